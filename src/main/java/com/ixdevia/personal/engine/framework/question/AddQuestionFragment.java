/*
 * A form for creating a question or editing an existing one, with a title and description that
 * show live length counters, a category chosen in CategoryActivity, an anonymity switch, a reward
 * picked from labels 100 to 500, and a horizontal image strip. When id is positive,
 * onActivityCreated asks the presenter for the question, and showDetail fills the form and appends
 * the stored images. subContent validates the form and fills addQuestion; if local images are
 * present it starts an upload and stops, and subImageSuccess merges the paths and calls toNext.
 * Otherwise it calls toNext directly, which sends addQuestion as JSON to the next screen. paths is
 * shared by the strip adapter, the picker limit and submission.
 */
package com.ixdevia.personal.engine.framework.question;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.PictureSelectorConfig;
import com.ixdevia.personal.engine.common.adapter.CommonAdapter;
import com.ixdevia.personal.engine.common.adapter.ViewHolder;
import com.ixdevia.personal.engine.common.utils.StringUtil;
import com.ixdevia.personal.engine.data.model.QuestionDetail;
import com.ixdevia.personal.engine.data.model.request.AddQuestion;
import com.ixdevia.personal.engine.framework.BaseFragment;
import com.ixdevia.personal.engine.framework.common.CategoryActivity;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddQuestionFragment extends BaseFragment {


    @BindView(R.id.rel_select_major)
    RelativeLayout relSelectMajor;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.user_real_switch_button)
    SwitchButton userRealSwitchButton;
    @BindView(R.id.image_recycleview)
    RecyclerView imageRecycleview;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.item_add_question_edit_title)
    EditText itemAddQuestionEditTitle;
    @BindView(R.id.item_title_tv_count)
    TextView itemTitleTvCount;

    @BindView(R.id.item_add_question_introduce)
    EditText itemAddQuestionIntroduce;
    @BindView(R.id.item_content_tv_count)
    TextView itemContentTvCount;
    CommonAdapter<String> adapter;
    AddQuestionPresenter mPresenter;
    /**
     * Backs the image strip; index 0 starts as null, which the adapter draws as the add-photo
     * tile, and the other entries are local file paths or URLs that begin with http.
     */
    ArrayList<String> paths;
    /**
     * 0 means a new question; a positive value makes onActivityCreated load that question and
     * makes toNext write it into question_id.
     */
    private int id;
    /**
     * invited and username are not used by the form itself; toNext forwards them as userId and
     * username.
     */
    private int invited;
    private String username;

    public void setId(int id) {
        this.id = id;
    }

    public void setInvited(int invited ,String username) {
        this.invited = invited;
        this.username = username;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.add_my_question, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();

        // init runs first so that paths, the adapter and the views exist before any loaded
        // question is shown; mPresenter must already be set through setPresenter.
        if (id>0){
            mPresenter.getData(id);
        }
    }

    public void setPresenter(AddQuestionPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * When the list reaches 10 entries, index 0 is removed, e.g. the null tile plus 8 images is 9
     * entries, and adding one gives 10, so the tile is dropped and 9 images remain.
     */
    public void addImage(String path){
        paths.add(path);
        if (paths.size()>=10){
            paths.remove(0);
        }
        adapter.notifyDataSetChanged();
    }

    private void init(){
        // The list is created only when absent, so a repeated onActivityCreated keeps the images
        // already in it.
        if (paths == null){
            paths = new ArrayList<>();
            paths.add(null);
        }
        adapter = new CommonAdapter<String>(getActivity() , R.layout.item_event_image , paths) {
            @Override
            public void convert(ViewHolder holder, String path , int position) {
                // null draws the add-photo drawable, a string starting with http loads from the
                // network with a gray placeholder, and any other string is read as a local file.
                if (path != null){
                    if (path.startsWith("http")){
                        holder.setAllImageFromNet(R.id.animal_image , path, R.color.gray);
                    }else {
                        holder.setFileImage(R.id.animal_image , new File(path));
                    }
                }else {
                    holder.setImageResource(R.id.animal_image ,R.mipmap.img_addphotos);
                }
                // The adapter position equals the index in paths, so clickImage receives the
                // tapped entry and its index.
                holder.setOnClickListener(R.id.animal_image, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickImage(path ,position);
                    }
                });

            }

            @Override
            public void footConvert(ViewHolder holder) {

            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecycleview.setLayoutManager(linearLayoutManager);
        imageRecycleview.setAdapter(adapter);
        // The reward labels are ordered so that the index equals value / 100 - 1; showDetail
        // relies on this to reselect a stored reward, and subContent parses the selected text back
        // into the point.
        ArrayList<String> datas = new ArrayList<>();
        datas.add("100");
        datas.add("200");
        datas.add("300");
        datas.add("400");
        datas.add("500");
        labels.setLabels(datas);
        itemAddQuestionEditTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length out of 50, e.g. a 12-character title shows 12/50.
                String content = s.toString();
                itemTitleTvCount.setText(content.length() + "/50");
            }
        });
        itemAddQuestionIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The same counter for the description, out of 500.
                String content = s.toString();
                itemContentTvCount.setText(content.length() + "/500");
            }
        });
    }

    @SuppressLint("CheckResult")
    private void clickImage(String path, int position) {
        // The null tile opens the multi-picker once camera and both storage permissions are
        // granted. The limit is 10 minus the size of paths, which includes the tile, so the tile
        // plus 3 images allows 6 more.
        if (path == null){
           RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.request(Manifest.permission.CAMERA ,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            PictureSelectorConfig.initMultiConfig(getActivity() ,  10-paths.size());
                        } else {
                            Toast.makeText(getActivity(), R.string.error_permission, Toast.LENGTH_LONG).show();
                        }

                    });
        }else {
            Bundle toBundle = new Bundle();
            toBundle.putStringArrayList("items" , paths);
            toBundle.putInt("position" , position);
        }

    }

    @OnClick(R.id.rel_select_major)
    public void onViewClicked() {
        // The tag holds the currently selected category ids, or an empty string, and is passed
        // under tag.
        String tag = StringUtil.NullToKong(tvMajor.getTag());
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        Intent mIntent = new Intent(getActivity() , CategoryActivity.class).putExtras(bundle);
        startActivityForResult(mIntent , 205);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 204 for request 205 is handled, and data is read without a null check,
        // so that result must carry the name and ids extras; the text shows the names and the tag
        // keeps the ids that subContent sends as category_ids.
        if (requestCode == 205 && resultCode == 204) {
            String names = data.getExtras().getString("name");
            String ids = data.getExtras().getString("ids");
            tvMajor.setText(names);
            tvMajor.setTag(ids);
        }
    }

    public static AddQuestionFragment newInstance() {
        return new AddQuestionFragment();
    }

    /**
     * Holds the stored, server-relative image paths of an edited question, split from image_paths
     * in showDetail; subImageSuccess appends them after whatever the buffer already holds.
     */
    List<String> sourceImaes;
    /**
     * Posts to the UI thread, so it may be called from any thread. Entries of sourceImaes are
     * appended with any Config.picUrl prefix removed.
     */
    public void subImageSuccess(StringBuffer netpaths) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                misDialog("");
                if (sourceImaes!=null && sourceImaes.size()>0){
                    for (String image: sourceImaes){
                        if (image!=null && !image.equals("")){
                            String imagepath = image.replace(Config.picUrl ,"");
                            netpaths.append(imagepath).append(",");
                        }
                    }
                }
                // Each appended entry ends with a comma, and the last character is then deleted,
                // e.g. an empty buffer plus the old images a.jpg and b.jpg gives a.jpg,b.jpg. An
                // empty buffer with no old images leaves image_paths untouched. addQuestion was
                // created by subContent before it called unPhotoOss.
                if (netpaths.length() > 0){
                    netpaths.deleteCharAt(netpaths.length() - 1);
                    addQuestion.setImage_paths(netpaths.toString());
                }
                toNext();
            }
        });

    }

    public void showDetail(QuestionDetail questionDetail){
        misDialog("");
        if (questionDetail!=null){
            // addQuestion is rebuilt from the loaded question, keeping its expert ids, question id
            // and tags, which the form has no fields for.
            addQuestion = new AddQuestion();
            addQuestion.setExpert_ids(StringUtil.NullToKong(questionDetail.getExpert_ids()));
            addQuestion.setQuestion_id(questionDetail.getQuestion_id());
            addQuestion.setTags(questionDetail.getTags());

            itemAddQuestionEditTitle.setText(questionDetail.getTitle());
            tvMajor.setText(questionDetail.getCategory_names());
            tvMajor.setTag(questionDetail.getCategory_ids());
            userRealSwitchButton.setChecked(questionDetail.isAnonymous());
            itemAddQuestionIntroduce.setText(questionDetail.getDescription());
            // The stored point maps back to a label index, e.g. 300 / 100 = 3 selects index 2, the
            // 300 label; a point below 100 gives 0, and then no label is selected and has_reward
            // is left as it was.
            int points = questionDetail.getPoint() / 100;
            if (points!=0){
                addQuestion.setHas_reward(true);
                labels.setSelects(new int[]{points-1});
            }

            // Each comma-separated path goes into sourceImaes as stored and into paths with
            // Config.picUrl prepended; when that prefix begins with http, the strip loads the
            // image from the network and subContent does not upload it again.
            String url = questionDetail.getImage_paths();
            if (url!=null && !url.equals("")){
                sourceImaes = new ArrayList<>();
                String splits [] = url.split(",");
                sourceImaes.addAll(Arrays.asList(splits));
                for (int i=0 ;i <  splits.length ;i++){
                    paths.add(Config.picUrl + splits[i]);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The request being built. It stays null until showDetail or subContent creates it and is then
     * reused, so fields set by showDetail carry over into submission.
     */
    AddQuestion addQuestion;

    public void subContent(){
        String title = itemAddQuestionEditTitle.getText().toString();
        String contents = itemAddQuestionIntroduce.getText().toString();
        String major = StringUtil.NullToKong(tvMajor.getTag());
        // The checks run in the order title, description, category, and only the first empty field
        // is reported; text made only of whitespace passes.
        if (title.equals("")) {
            showToast("标题不能为空");
            return;
        }
        if (contents.equals("")) {
            showToast("描述不能为空");
            return;
        }
        if (major.equals("")) {
            showToast("请选择类别");
            return;
        }
        // The point is the first selected label parsed as an int, or 0 when none is selected, and
        // has_reward follows from it, e.g. selecting 200 gives point 200 and has_reward true.
        int point = 0;
        List<String> numbers = labels.getSelectLabelDatas();
        if (numbers!=null && numbers.size() > 0){
            point = Integer.parseInt(numbers.get(0));
        }


        if (addQuestion == null){
            addQuestion = new AddQuestion();
        }
        addQuestion.setTitle(title);
        addQuestion.setDescription(contents);
        if (point !=0){
            addQuestion.setHas_reward(true);
        }else {
            addQuestion.setHas_reward(false);
        }
        addQuestion.setAnonymous(userRealSwitchButton.isChecked());
        addQuestion.setPoint(point);
        addQuestion.setCategory_ids(major);

        // More than one entry means there is something besides the tile. Only non-null entries
        // that do not start with http are uploaded. If none are local, toNext runs at once;
        // otherwise this method ends after starting the upload, and subImageSuccess calls toNext.
        if (paths.size() > 1){
            List<String> sub_photoPath = new ArrayList<>();
            for (String image : paths){
                if (image!=null && !image.startsWith("http")){
                    sub_photoPath.add(image);
                }
            }
            if (sub_photoPath.size() > 0){
                mPresenter.unPhotoOss(sub_photoPath);
            }else {
                toNext();
            }
        }else {
            toNext();
        }
    }
    private void toNext(){
        Bundle mBundle = new Bundle();
        // A nonzero id marks an edit and overrides any question_id set earlier.
        if (id!=0){
            addQuestion.setQuestion_id(id);
        }
        // The next screen receives addQuestion serialized as JSON under jsondata, together with
        // userId and username.
        mBundle.putString("jsondata" ,new Gson().toJson(addQuestion))  ;
        mBundle.putInt("userId",invited);
        mBundle.putString("username", StringUtil.NullToKong(username));
        // Only a new question with a reward goes to SearchExpertActivity; edits and unrewarded
        // questions go to SearchTagActivity.
        if (id==0 && addQuestion.isHas_reward()){//有悬赏
            startActivity(new Intent(getActivity(), SearchExpertActivity.class).putExtras(mBundle));
        }else {
            startActivity(new Intent(getActivity(), SearchTagActivity.class).putExtras(mBundle));
        }
    }

}
