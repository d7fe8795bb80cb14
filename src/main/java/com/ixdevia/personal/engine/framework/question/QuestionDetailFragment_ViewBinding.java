/*
 * Binds the question-detail fragment's view fields to views inside a given root view, and later
 * releases them. The constructor looks up every field by its resource id within `source`, checks
 * it against the expected widget type and stores it on the fragment. `unbind()` reverses this by
 * setting each field back to null and forgetting the fragment. The constructor must run once,
 * after the fragment's layout exists, and `unbind()` may be called at most once afterwards.
 */
package com.ixdevia.personal.engine.framework.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.ixdevia.personal.engine.R;
import com.ixdevia.personal.engine.common.view.MyListView;

public class QuestionDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. It stays set from the constructor until `unbind()`,
     * and null here means the bindings were already cleared.
     */
    private QuestionDetailFragment target;

    @UiThread
    public QuestionDetailFragment_ViewBinding(QuestionDetailFragment target, View source) {
        this.target = target;

        // `findRequiredViewAsType` throws an IllegalStateException that names the quoted field
        // when the id is absent from `source` or the view is not of the given class. A layout
        // change that drops or retypes any of these ids therefore fails here at bind time rather
        // than later as a null or cast error.
        target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
        target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
        target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
        target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.relAddAnswer = Utils.findRequiredViewAsType(source, R.id.rel_add_answer, "field 'relAddAnswer'", RelativeLayout.class);
        target.tvDelMyquestion = Utils.findRequiredViewAsType(source, R.id.tv_del_myquestion, "field 'tvDelMyquestion'", TextView.class);
        target.collectImage = Utils.findRequiredViewAsType(source, R.id.collect_image, "field 'collectImage'", ImageView.class);
        target.linAddCollect = Utils.findRequiredViewAsType(source, R.id.lin_add_collect, "field 'linAddCollect'", LinearLayout.class);
        target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", ImageView.class);
        target.linAddShare = Utils.findRequiredViewAsType(source, R.id.lin_add_share, "field 'linAddShare'", LinearLayout.class);
        target.reportImage = Utils.findRequiredViewAsType(source, R.id.report_image, "field 'reportImage'", ImageView.class);
        target.linAddReport = Utils.findRequiredViewAsType(source, R.id.lin_add_report, "field 'linAddReport'", LinearLayout.class);
        target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
        // The answer, other-question and ad lists are bound as the project's `MyListView` type, so
        // the layout must declare that class for these ids, not a plain ListView.
        target.allAnswerList = Utils.findRequiredViewAsType(source, R.id.all_answer_list, "field 'allAnswerList'", MyListView.class);
        target.relGetMoreAnswer = Utils.findRequiredViewAsType(source, R.id.rel_get_more_answer, "field 'relGetMoreAnswer'", RelativeLayout.class);
        target.linNoMyanswer = Utils.findRequiredViewAsType(source, R.id.lin_no_myanswer, "field 'linNoMyanswer'", LinearLayout.class);
        target.tvOtherNum = Utils.findRequiredViewAsType(source, R.id.tv_other_num, "field 'tvOtherNum'", TextView.class);
        target.otherAnswerList = Utils.findRequiredViewAsType(source, R.id.other_answer_list, "field 'otherAnswerList'", MyListView.class);
        target.linOtherAnswer = Utils.findRequiredViewAsType(source, R.id.lin_other_answer, "field 'linOtherAnswer'", LinearLayout.class);
        target.otherQuestionList = Utils.findRequiredViewAsType(source, R.id.other_question_list, "field 'otherQuestionList'", MyListView.class);
        target.linOtherQuestion = Utils.findRequiredViewAsType(source, R.id.lin_other_question, "field 'linOtherQuestion'", LinearLayout.class);
        target.adList = Utils.findRequiredViewAsType(source, R.id.ad_list, "field 'adList'", MyListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionDetailFragment target = this.target;
        // A second call finds `target` null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are nulled, so even a partial pass leaves this
        // binding marked as used.
        this.target = null;

        // Each field assigned in the constructor is reset here. A field added to the constructor
        // needs a matching line below, or the fragment keeps holding that view.
        target.labels = null;
        target.tvQuestionTitle = null;
        target.tvQuestionContent = null;
        target.imageList = null;
        target.tvUserName = null;
        target.tvTime = null;
        target.tvCategoryName = null;
        target.tvAnswer = null;
        target.relAddAnswer = null;
        target.tvDelMyquestion = null;
        target.collectImage = null;
        target.linAddCollect = null;
        target.shareImage = null;
        target.linAddShare = null;
        target.reportImage = null;
        target.linAddReport = null;
        target.tvAnswerNum = null;
        target.allAnswerList = null;
        target.relGetMoreAnswer = null;
        target.linNoMyanswer = null;
        target.tvOtherNum = null;
        target.otherAnswerList = null;
        target.linOtherAnswer = null;
        target.otherQuestionList = null;
        target.linOtherQuestion = null;
        target.adList = null;
    }
}
