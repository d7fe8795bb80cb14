/*
 * Carries the fields of a question submission through plain getter and setter pairs. There is no
 * validation, conversion or logic, so whatever a caller sets is exactly what a reader gets back.
 */
package com.ixdevia.personal.engine.data.model.request;

public class AddQuestion {
   /**
    * Primitive int, so an instance that never had it set reads 0, and nothing here tells that 0
    * apart from a real id.
    */
   private int question_id;
   private String title;
    /**
     * Held as one String rather than a list. This class neither splits nor checks it, and the same
     * holds for image_paths, expert_ids and tags.
     */
    private String category_ids;
    private String description;
    private String image_paths;
    private String expert_ids;
    /**
     * Stored apart from point: setting has_reward leaves point untouched, and point keeps any
     * value, including 0 or a negative, whatever the flag says.
     */
    private boolean has_reward;
    private int point ;
    private boolean anonymous;
    private String tags;

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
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

    public String getDescription() { return description; }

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

    public boolean isHas_reward() {
        return has_reward;
    }

    public void setHas_reward(boolean has_reward) {
        this.has_reward = has_reward;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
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
}
