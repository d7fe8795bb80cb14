/*
 * Carries one banner's data in mutable fields, each reached through a getter and setter that do no
 * checking, plus fixed integer codes kept as public constants. No constructor is declared, so a
 * new instance has every int at 0 and every String at null until the setters run. Nothing in this
 * class reads the constants, so any meaning they have comes from code that compares them with
 * other values.
 */
package com.ixdevia.personal.engine.data.model;

public class BannerItem {

    /**
     * These four codes run from 38 to 41. All eight codes up to 45 are distinct, so a single int
     * can be matched against them without ambiguity.
     */
    public static final int INDEX_BANNER = 38;
    public static final int INDEX_BANNER_AD = 39;
    public static final int INDEX_KNOWLEDGE_AD = 40;
    public static final int INDEX_EXHIBITION_AD = 41;

    /**
     * A second run, 42 to 45, follows directly after the first, so the two groups never collide.
     */
    public static final int KNOWLEGDE_AD = 42;
    public static final int EXHIBITION_AD = 43;
    public static final int EXPERT_AD = 44;
    public static final int QUESTION_AD = 45;

    private int banner_id;
    private int banner_type_id;
    private String banner_type_name;
    private String title;
    private String image_path;
    private String video_path;
    private String oss_image_path;
    private String link_path;
    private String content;
    /**
     * Both dates are kept as raw strings. Nothing here parses them, checks their format or checks
     * that the start date comes before the end date, so any text passed in is returned unchanged.
     */
    private String date_from;
    private String date_to;
    private int redirect_id;
    private String wxa_app_id;
    private String ext;
    private String app_key;
    /**
     * The value is held as a plain int and is not checked against the constants above.
     */
    private int position_id;
    private int sequence;


    /**
     * These fields default to 0 until set, so reading back 0 cannot tell an unset value from one
     * that was set to 0.
     */
    private int group_id;
    private int client_id;

    private int shop_id;


    public int getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(int banner_id) {
        this.banner_id = banner_id;
    }

    public int getBanner_type_id() {
        return banner_type_id;
    }

    public void setBanner_type_id(int banner_type_id) {
        this.banner_type_id = banner_type_id;
    }

    public String getBanner_type_name() {
        return banner_type_name;
    }

    public void setBanner_type_name(String banner_type_name) {
        this.banner_type_name = banner_type_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getOss_image_path() {
        return oss_image_path;
    }

    public void setOss_image_path(String oss_image_path) {
        this.oss_image_path = oss_image_path;
    }

    public String getLink_path() {
        return link_path;
    }

    public void setLink_path(String link_path) {
        this.link_path = link_path;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate_from() {
        return date_from;
    }

    public void setDate_from(String date_from) {
        this.date_from = date_from;
    }

    public String getDate_to() {
        return date_to;
    }

    public void setDate_to(String date_to) {
        this.date_to = date_to;
    }

    public int getRedirect_id() {
        return redirect_id;
    }

    public void setRedirect_id(int redirect_id) {
        this.redirect_id = redirect_id;
    }

    public String getWxa_app_id() {
        return wxa_app_id;
    }

    public void setWxa_app_id(String wxa_app_id) {
        this.wxa_app_id = wxa_app_id;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public int getPosition_id() {
        return position_id;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getClient_id() {
        return client_id;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }

    /**
     * This nested class holds two more int codes, 22 and 321. Because they are static final, they
     * are reached as BannerItem.BANNERTYPE.BANNER_TYPE_BROWSER and the like, without any instance.
     */
    public static final class BANNERTYPE {

        public static final int BANNER_TYPE_BROWSER = 22;
        public static final int BANNER_TYPE_ACTION = 321;

    }


}
