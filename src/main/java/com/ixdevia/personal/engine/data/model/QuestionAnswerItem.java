/*
 * Carries one answer to a question, its flags, and name, image path, type codes and counters for
 * the user who wrote it, all as plain mutable fields. Setters store values unchecked, and a fresh
 * instance has zero ids and counts, false flags and null strings.
 */
package com.ixdevia.personal.engine.data.model;

public class QuestionAnswerItem {
    /**
     * These ids are plain ints, so an unset instance reports 0 and callers cannot tell an unset id
     * from a stored 0 by value alone.
     */
    private int answer_id;

    private int question_id;

    private int user_id;

    private String description;

    /**
     * image_paths is one String rather than a collection, so any splitting into separate paths
     * happens outside this class.
     */
    private String image_paths;

    /**
     * accept and anonymous are independent booleans that default to false; nothing here ties
     * anonymous to hiding user_name or head_image_path, so both are carried regardless.
     */
    private boolean accept;

    private boolean anonymous;

    /**
     * Both dates are carried as text, unparsed and unvalidated; a null or empty date_deleted_str
     * is not interpreted by this class.
     */
    private String date_deleted_str;

    private String date_created_str;

    private boolean has_like;//是否赞过

    private boolean has_attention;//是否关注

    /**
     * The setters accept any int for these counters, so a negative value passes through unchanged,
     * and they wrap past 2147483647 like any Java int.
     */
    private int total_like_count;//赞的总数

    private int total_question_count;//提问总数

    private int total_comment_count;//评论总数

    private int total_answer_count;//回答总数

    private int total_fans_count;//粉丝数

    /**
     * These strings are stored exactly as set, including null or empty, with no trimming.
     */
    private String sub_title;

    private String user_name;

    private String head_image_path;

    private int user_type_id;//用户类型

    /**
     * professional_title_id and vip_level are raw int codes; this class maps none of them to
     * names.
     */
    private int professional_title_id;

    private int vip_level;

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
    }

    public int getProfessional_title_id() {
        return professional_title_id;
    }

    public void setProfessional_title_id(int professional_title_id) {
        this.professional_title_id = professional_title_id;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }



    public int getTotal_like_count() {
        return total_like_count;
    }

    public void setTotal_like_count(int total_like_count) {
        this.total_like_count = total_like_count;
    }

    public int getTotal_question_count() {
        return total_question_count;
    }

    public void setTotal_question_count(int total_question_count) {
        this.total_question_count = total_question_count;
    }

    public int getTotal_comment_count() {
        return total_comment_count;
    }

    public void setTotal_comment_count(int total_comment_count) {
        this.total_comment_count = total_comment_count;
    }

    public int getTotal_answer_count() {
        return total_answer_count;
    }

    public void setTotal_answer_count(int total_answer_count) {
        this.total_answer_count = total_answer_count;
    }

    public int getTotal_fans_count() {
        return total_fans_count;
    }

    public void setTotal_fans_count(int total_fans_count) {
        this.total_fans_count = total_fans_count;
    }

    /**
     * Boolean getters use the is prefix, so JavaBeans introspection reads them as properties named
     * has_like, accept and so on.
     */
    public boolean isHas_like() {
        return has_like;
    }

    public void setHas_like(boolean has_like) {
        this.has_like = has_like;
    }

    public boolean isHas_attention() {
        return has_attention;
    }

    public void setHas_attention(boolean has_attention) {
        this.has_attention = has_attention;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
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

    public boolean isAccept() {
        return accept;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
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
}
