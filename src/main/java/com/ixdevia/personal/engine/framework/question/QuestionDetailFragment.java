/*
 * Shows one question's details, namely title, description, category, author, time and tags, and
 * switches the action bar between owner and visitor modes. showResult is the only method that
 * fills the views, and it closes the loading dialog first, so it must run after onCreateView has
 * bound them.
 */
package com.ixdevia.personal.engine.framework.question;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.MyListView;
import com.ixdevia.personal.engine.data.model.QuestionDetail;
import com.ixdevia.personal.engine.framework.BaseFragment;

import java.util.Arrays;

public class QuestionDetailFragment  extends BaseFragment implements QuestionContract.QuestionDetailView{

    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_question_content)
    TextView tvQuestionContent;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_del_myquestion)
    TextView tvDelMyquestion;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.lin_no_myanswer)
    LinearLayout linNoMyanswer;
    @BindView(R.id.ad_list)
    MyListView adList;
    @BindView(R.id.lin_other_answer)
    LinearLayout linOtherAnswer;
    @BindView(R.id.other_answer_list)
    MyListView otherAnswerList;
    @BindView(R.id.all_answer_list)
    MyListView allAnswerList;
    @BindView(R.id.rel_get_more_answer)
    RelativeLayout relGetMoreAnswer;
    @BindView(R.id.lin_other_question)
    LinearLayout linOtherQuestion;
    @BindView(R.id.other_question_list)
    MyListView otherQuestionList;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.collect_image)
    ImageView collectImage;
    @BindView(R.id.lin_add_collect)
    LinearLayout linAddCollect;
    @BindView(R.id.report_image)
    ImageView reportImage;
    @BindView(R.id.lin_add_report)
    LinearLayout linAddReport;
    @BindView(R.id.share_image)
    ImageView shareImage;
    @BindView(R.id.lin_add_share)
    LinearLayout linAddShare;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.rel_add_answer)
    RelativeLayout relAddAnswer;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.tv_other_num)
    TextView tvOtherNum;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.question_detail, container, false);
        ButterKnife.bind(this, view);



        return view;
    }

    public static QuestionDetailFragment newInstance(){
        QuestionDetailFragment fragment = new QuestionDetailFragment();
        return fragment;
    }

    @Override
    public void setPresenter(QuestionDetailPresenter presenter) {

    }

    @Override
    public void showResult(QuestionDetail questionDetail) {
        // The dialog is closed even when the detail is null, in which case the views keep their
        // previous content.
        misDialog("");
        if(questionDetail!=null){
            tvQuestionTitle.setText(questionDetail.getTitle());
            tvQuestionContent.setText(questionDetail.getDescription());
            tvCategoryName.setText(questionDetail.getCategory_names());
            tvUserName.setText(questionDetail.getUser_name());
            tvTime.setText(questionDetail.getDate_created_str());
            //标签
            if (questionDetail.getTags()!=null && !questionDetail.getTags().equals("")){
                String[] showLabels = questionDetail.getTags().split(",");
                labels.setLabels(Arrays.asList(showLabels));
            }
            //判断是否为自己的问题
            if(questionDetail.getUser_id() == questionDetail.getUserExt().getUser_id()){
                linAddReport.setVisibility(View.GONE);
                tvDelMyquestion.setVisibility(View.VISIBLE);
                tvAnswer.setText("补充问题");
            }else{
                linAddReport.setVisibility(View.VISIBLE);
                tvDelMyquestion.setVisibility(View.GONE);
                tvAnswer.setText("写回答");
            }

        }
       
    }
}
