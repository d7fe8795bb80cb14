/*
 * Drives a feedback form. A tap on the image view opens a camera-or-album popup, or the album
 * directly when no parent layout is given, and an optional counter shows how many of 200
 * characters remain. uploadFile sends a chosen file through HttpHelper; once a path comes back, it
 * adds the path to the collected paths and submits at once. Submission posts the text, the
 * optional model and the paths through BaseUserLogic. On success it shows a toast and finishes the
 * activity; on failure it warns with the server message.
 */
package presenter;

import activity.BaseActivity;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.BaseResponseCallback;
import api.FilePathCallback;
import api.HttpHelper;
import api.ToastCallback;

import businessLogic.BaseUserLogic;

import constant.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.ImageHelper;
import library.ToastHelper;

import models.BaseResponse;

import timber.log.Timber;

import view.PopupPhotoSelectView;

/**
 * Description: 意见反馈提交
 */
public class FeedbackPresenter implements IPresenter {
    private final BaseActivity baseActivity;

    private final EditText editTextFeedback;
    private final EditText editTextModel;
    /**
     * Upload paths collected over this presenter's life. Each successful upload adds one and
     * nothing here removes them, so a later submit sends every earlier path too.
     */
    private List<String> listImagePaths;
    private File file;
    private Bitmap bitmap;
    private ImageView imageView;
    private PopupPhotoSelectView popupPhotoSelectView;


    public FeedbackPresenter(final BaseActivity baseActivity, EditText editTextFeedback, final TextView textViewLength, EditText editTextModel, ImageView imageView, TextView submit, final LinearLayout parentLayout){
        this.baseActivity = baseActivity;
        this.editTextFeedback = editTextFeedback;
        this.editTextModel = editTextModel;
        this.imageView = imageView;
        imageView.bringToFront();


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup needs a parent layout to attach to; without one the album opens
                // directly.
                if(parentLayout!= null){
                    popupPhotoSelectView = new PopupPhotoSelectView(baseActivity,parentLayout,new PopupPhotoSelectView.OnSelectListener() {
                        @Override
                        public void selectCamera() {
                            // Each popup choice dismisses the popup before launching its picker.
                            popupPhotoSelectView.dismiss();
                            ImageHelper.openCamera(baseActivity,546);

                        }

                        @Override
                        public void selectPhoto() {
                            popupPhotoSelectView.dismiss();

                            ImageHelper.openPhotoAlbum(baseActivity, 273);
                        }
                    });
                }else{
                    ImageHelper.openPhotoAlbum(baseActivity,273);
                }

            }
        });



        listImagePaths = new ArrayList<>();
        // Without a counter view no watcher is added, so the remaining count is optional.
        if(textViewLength != null) {
            this.editTextFeedback.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shows 200 minus the current length: 15 characters show 185. Nothing here
                    // caps input, so 210 characters show -10.
                    textViewLength.setText("" + (200 - s.length()));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        onCreate();
    }



    /**
     * Sends the description, the model only when that field was given, and photo_paths. Two or
     * more paths are joined as "a,b"; one is sent as it is, and none as "".
     */
    public void onSubmitButtonClicked() {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("description", editTextFeedback.getText().toString());
        if(editTextModel != null)
            parameter.put("model", editTextModel.getText().toString());

        if(listImagePaths.size()>1){
            parameter.put("photo_paths", TextUtils.join(",",listImagePaths));
        }else{
            parameter.put("photo_paths", listImagePaths.isEmpty() ? "" : listImagePaths.get(0));
        }
        Timber.tag("photo_paths").d(listImagePaths.toString());
        baseActivity.loadProgressHUD.setLabel("提交中，请稍后").show();

        // The activity finishes only in the toast's completion callback, so the success toast is
        // shown before the screen closes.
        BaseUserLogic.api_user_feedback(baseActivity, parameter, new BaseResponseCallback() {
            @Override
            public void onSuccess(BaseResponse response) {

                ToastHelper.success(baseActivity, "提交成功", new ToastCallback() {
                    @Override
                    public void onComplete() {
                        baseActivity.finish();
                    }
                });
            }

            @Override
            public void onFail(BaseResponse response) {
                // The warning shows the message from the server's response, and the screen stays
                // open.
                ToastHelper.warning(baseActivity,response.getMessage());
            }
        });

    }


    /**
     * Submission is chained to the upload: the path returned by HttpHelper is appended and
     * onSubmitButtonClicked runs at once, so calling this also sends the form. Only exceptions
     * thrown while starting the upload reach the catch; the callback shown handles success only.
     */
    public void uploadFile(File file) {

        try{
            HttpHelper.uploadFile(baseActivity, Constant.Token.Login,  file, new FilePathCallback() {
                @Override
                public void onSuccess(String path) {
                    listImagePaths.add(path);
                    onSubmitButtonClicked();
                }
            });
        }catch (Exception e){
            Timber.e(e);
            ToastHelper.warning(baseActivity, "上传失败");
        }

    }

    /**
     * The lifecycle hooks are empty; the constructor calls onCreate regardless.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
