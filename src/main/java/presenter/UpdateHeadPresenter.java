/*
 * Lets the user replace their profile picture. A tap on the head image opens the camera or photo
 * album, either through a selection popup or directly. updateHead then uploads the chosen file and
 * gets back a server path, which it sends to the user-update API. Only after that call succeeds is
 * the image view reloaded from the path and the path stored on the BaseUser singleton.
 * OnRequestPermissions reopens the camera or album once the matching permission is granted.
 */
package presenter;

import activity.BaseActivity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import api.BaseResponseCallback;
import api.FilePathCallback;
import api.HttpHelper;

import businessLogic.BaseUserLogic;

import cn.net.ixdevia.R;

import constant.Constant;

import java.io.File;
import java.util.HashMap;

import library.ImageHelper;
import library.ToastHelper;

import models.BaseResponse;
import models.BaseUser;

import view.PopupPhotoSelectView;

/**
 * 修改头像
 */

public class UpdateHeadPresenter implements IPresenter, PermissionPresenter.OnRequestPermissionsListener {
    private BaseActivity baseActivity;
    private PopupPhotoSelectView popupPhotoSelectView;
    private ImageView headImageView;
    /**
     * Holds the File returned by ImageHelper.openCamera, whether the camera was opened from the
     * popup or from the permission callback.
     */
    private File picture;

    public UpdateHeadPresenter(BaseActivity baseActivity, ImageView view, LinearLayout parentLayout) {
        this.baseActivity = baseActivity;
        this.headImageView = view;
        headImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a parent layout the user picks camera or album from a popup. Without one
                // the album opens straight away with its own request code, 273, which differs from
                // the popup's album code, 13107.
                if (parentLayout != null) {
                    popupPhotoSelectView = new PopupPhotoSelectView(baseActivity, parentLayout, new PopupPhotoSelectView.OnSelectListener() {
                        @Override
                        public void selectCamera() {
                            popupPhotoSelectView.dismiss();
                            picture = ImageHelper.openCamera(baseActivity, 546);
                        }

                        @Override
                        public void selectPhoto() {
                            popupPhotoSelectView.dismiss();
                            ImageHelper.openPhotoAlbum(baseActivity, 13107);
                        }
                    });
                } else {
                    ImageHelper.openPhotoAlbum(baseActivity, 273);
                }
            }
        });
        onCreate();
    }

    public void updateHead(final File file) {
        baseActivity.loadProgressHUD.setLabel("正在上传头像...").show();
        HttpHelper.uploadFile(baseActivity, Constant.Token.Login, file, new FilePathCallback() {
            @Override
            public void onSuccess(String path) {
                // An empty path means the upload gave no usable location, so the user is warned
                // and no update request is sent.
                if (TextUtils.isEmpty(path)) {
                    ToastHelper.warning(baseActivity, "头像上传失败");
                    return;
                }
                HashMap<String, Object> data = new HashMap<>();
                data.put("head_image_path", path);
                BaseUserLogic.api_user_update_head_image(baseActivity, data, new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The view and the cached user path change only after the server accepts
                        // the new path. On failure the cached path keeps its old value, although
                        // the view still shows the local preview set below.
                        ImageHelper.displayImage(path, headImageView, R.drawable.default_head2x, true);
                        BaseUser.getInstance().setHead_image_path(path, baseActivity);
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        ToastHelper.failed(baseActivity, response.getMessage());
                    }
                });
            }
        });

        // Shows the local file as a preview right after the upload is started, without waiting for
        // any callback.
        Bitmap bitmap = ImageHelper.setImageView(file.getPath());
        headImageView.setImageBitmap(bitmap);
    }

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

    @Override
    public void OnRequestPermissions(int requestCode, int grantResults, int choice) {
        // Dismisses the popup first, so this callback expects a popup created by an earlier tap on
        // the head image.
        popupPhotoSelectView.dismiss();
        // grantResults follows Android's convention of 0 for granted and -1 for denied. Code 4
        // pairs with the camera and code 3 with the album, matching the actions taken when each is
        // granted.
        if (requestCode == 4 && grantResults == -1) {
            //提示：请打开权限
            ToastHelper.warning(baseActivity, "请打开权限");
        } else if (requestCode == 3 && grantResults == -1) {
            //提示：请打开权限
            ToastHelper.warning(baseActivity, "请打开权限");
        } else if (requestCode == 4 && grantResults == 0) {
            picture = ImageHelper.openCamera(baseActivity, 546);
        } else if (requestCode == 3 && grantResults == 0) {
            ImageHelper.openPhotoAlbum(baseActivity, 13107);
        }

    }
}
