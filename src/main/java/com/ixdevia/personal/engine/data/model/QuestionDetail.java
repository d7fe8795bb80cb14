/*
 * Gathers one question in one object: its own fields, flags such as has_collection and bought, the
 * asker's name, image path, type and VIP level, a UserExt, a list of related QuestionItem objects
 * and a list of QuestionAnswerItem answers. It repeats the scalar fields of QuestionItem rather
 * than extending it, so a field added to one class must be added to the other by hand to keep them
 * in step. All state is plain and mutable, setters store without checks, and the two lists and
 * userExt are null until set.
 */
package com.ixdevia.personal.engine.data.model;

import com.ixdevia.personal.engine.data.user.UserExt;

import java.util.List;

/**
 * 问题详情
 */
public class QuestionDetail {

    /**
     * has_answer and answered are separate flags with no rule here linking them to each other or
     * to total_answer_count; each is set on its own and defaults to false.
     */
    private boolean has_answer;
    private boolean answered;
    /**
     * accept_answer_user_id and collection_id are 0 on a fresh instance, the same as an explicitly
     * stored 0.
     */
    private int accept_answer_user_id;
    private boolean has_collection;
    private int collection_id;
    private int question_id;

    private int user_id;

    private String title;

    /**
     * category_ids and category_names are two independent Strings; nothing here keeps their
     * contents aligned.
     */
    private String category_ids;

    private String category_names;

    private String description;

    private String image_paths;

    /**
     * expert_ids and tags are single Strings rather than lists, so any splitting is done by
     * callers.
     */
    private String expert_ids;

    private int total_browse_count;

    private int total_answer_count;

    private boolean home_page_listing;

    private boolean digest;

    /**
     * point and answer_point are independent ints; no relation between them, or with bought, is
     * computed or checked here.
     */
    private int point;

    private int answer_point;

    private boolean show_answer;

    private boolean anonymous;

    private String tags;

    private String date_deleted_str;

    private String date_created_str;

    private String user_name;

    private String head_image_path;

    private int user_type_id;//用户类型

    private int vip_level;//VIP等级

    /**
     * bought defaults to false and only setBought changes it.
     */
    private boolean bought;

    public boolean isBought() {
        return bought;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    public int getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public boolean isHas_answer() {
        return has_answer;
    }

    public void setHas_answer(boolean has_answer) {
        this.has_answer = has_answer;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public int getAccept_answer_user_id() {
        return accept_answer_user_id;
    }

    public void setAccept_answer_user_id(int accept_answer_user_id) {
        this.accept_answer_user_id = accept_answer_user_id;
    }

    public boolean isHas_collection() {
        return has_collection;
    }

    public void setHas_collection(boolean has_collection) {
        this.has_collection = has_collection;
    }

    public int getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage_paths() {
        return image_paths;
    }

    public void setImage_paths(String image_paths) {
        this.image_paths = image_paths;
    }

    public String getExpert_ids() {
        return expert_ids;
    }

    public void setExpert_ids(String expert_ids) {
        this.expert_ids = expert_ids;
    }

    public int getTotal_browse_count() {
        return total_browse_count;
    }

    public void setTotal_browse_count(int total_browse_count) {
        this.total_browse_count = total_browse_count;
    }

    public int getTotal_answer_count() {
        return total_answer_count;
    }

    public void setTotal_answer_count(int total_answer_count) {
        this.total_answer_count = total_answer_count;
    }

    public boolean isHome_page_listing() {
        return home_page_listing;
    }

    public void setHome_page_listing(boolean home_page_listing) {
        this.home_page_listing = home_page_listing;
    }

    public boolean isDigest() {
        return digest;
    }

    public void setDigest(boolean digest) {
        this.digest = digest;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getAnswer_point() {
        return answer_point;
    }

    public void setAnswer_point(int answer_point) {
        this.answer_point = answer_point;
    }

    public boolean isShow_answer() {
        return show_answer;
    }

    public void setShow_answer(boolean show_answer) {
        this.show_answer = show_answer;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDate_deleted_str() {
        return date_deleted_str;
    }

    public void setDate_deleted_str(String date_deleted_str) {
        this.date_deleted_str = date_deleted_str;
    }

    public String getDate_created_str() {
        return date_created_str;
    }

    public void setDate_created_str(String date_created_str) {
        this.date_created_str = date_created_str;
    }

    public String getCategory_names() {
        return category_names;
    }

    public void setCategory_names(String category_names) {
        this.category_names = category_names;
    }

    /**
     * Returns the list object itself, not a copy, so changes a caller makes to it are visible
     * through this instance; it is null until setRelated_questions is called.
     */
    public List<QuestionItem> getRelated_questions() {
        return related_questions;
    }

    public void setRelated_questions(List<QuestionItem> related_questions) {
        this.related_questions = related_questions;
    }

    public List<QuestionAnswerItem> getQuestion_answers() {
        return question_answers;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here as well.
     */
    public void setQuestion_answers(List<QuestionAnswerItem> question_answers) {
        this.question_answers = question_answers;
    }

    /**
     * These fields sit below their accessors; Java lets methods use fields declared later in the
     * class body, so moving them changes nothing.
     */
    private List<QuestionItem> related_questions;

    private List<QuestionAnswerItem> question_answers;

    /**
     * userExt is held by reference alongside the flat user_name, head_image_path, user_type_id and
     * vip_level fields, and nothing here keeps the two in agreement.
     */
    private UserExt userExt;

    public UserExt getUserExt() {
        return userExt;
    }

    public void setUserExt(UserExt userExt) {
        this.userExt = userExt;
    }
}
