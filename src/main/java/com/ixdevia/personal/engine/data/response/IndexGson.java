/*
 * Holds ten independent lists of model items, one per content section, each with a plain getter
 * and setter and no other logic. Nothing is set by construction, so a list that is never assigned
 * stays null and its getter returns null; callers need a null check before iterating. The lists
 * are not related to one another, and nothing here keeps their sizes or contents in step.
 */
package com.ixdevia.personal.engine.data.response;

import com.ixdevia.personal.engine.data.model.ActivityItem;
import com.ixdevia.personal.engine.data.model.ArticItem;
import com.ixdevia.personal.engine.data.model.BannerItem;
import com.ixdevia.personal.engine.data.model.ExhibitionItem;
import com.ixdevia.personal.engine.data.model.ExpertIItem;
import com.ixdevia.personal.engine.data.model.NewestMember;
import com.ixdevia.personal.engine.data.model.NewsAndTrend;
import com.ixdevia.personal.engine.data.model.NoticeItem;
import com.ixdevia.personal.engine.data.model.QuestionItem;
import com.ixdevia.personal.engine.data.model.VideoItem;

import java.util.List;

public class IndexGson {


    /**
     * Field names are snake case, and each accessor repeats the field name after get or set, so
     * the underscores carry through to getBanner_list and the rest.
     */
    private List<BannerItem> banner_list;
    private List<ArticItem> article_list;
    private List<QuestionItem> questions_list;
    private List<ExhibitionItem> exhibition_list;
    private List<VideoItem> video_list;
    private List<NewsAndTrend> news_and_trends;
    private List<NoticeItem> notice;
    private List<NewestMember> newest_member_list;
    /**
     * The element type is ExpertIItem, while the field and its accessors are named
     * person_commend_list; callers use the names exactly as written.
     */
    private List<ExpertIItem> person_commend_list;
    private List<ActivityItem> activity_list;

    public List<BannerItem> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerItem> banner_list) {
        // Setters store the given reference rather than a copy, so later changes to the caller's
        // list show through the getter, and passing null clears the section.
        this.banner_list = banner_list;
    }

    public List<ArticItem> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticItem> article_list) {
        this.article_list = article_list;
    }

    public List<QuestionItem> getQuestions_list() {
        return questions_list;
    }

    public void setQuestions_list(List<QuestionItem> questions_list) {
        this.questions_list = questions_list;
    }

    public List<ExhibitionItem> getExhibition_list() {
        return exhibition_list;
    }

    public void setExhibition_list(List<ExhibitionItem> exhibition_list) {
        this.exhibition_list = exhibition_list;
    }

    public List<VideoItem> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<VideoItem> video_list) {
        this.video_list = video_list;
    }

    public List<NewsAndTrend> getNews_and_trends() {
        return news_and_trends;
    }

    public void setNews_and_trends(List<NewsAndTrend> news_and_trends) {
        this.news_and_trends = news_and_trends;
    }

    public List<NoticeItem> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeItem> notice) {
        this.notice = notice;
    }

    public List<NewestMember> getNewest_member_list() {
        return newest_member_list;
    }

    public void setNewest_member_list(List<NewestMember> newest_member_list) {
        this.newest_member_list = newest_member_list;
    }

    public List<ExpertIItem> getPerson_commend_list() {
        return person_commend_list;
    }

    public void setPerson_commend_list(List<ExpertIItem> person_commend_list) {
        this.person_commend_list = person_commend_list;
    }

    public List<ActivityItem> getActivity_list() {
        return activity_list;
    }

    public void setActivity_list(List<ActivityItem> activity_list) {
        this.activity_list = activity_list;
    }
}
