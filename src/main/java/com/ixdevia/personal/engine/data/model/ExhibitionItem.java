/*
 * Holds one exhibition listing together with the user fields user_id, name and head_image_path and
 * an attached BannerItem, in mutable fields behind getters and setters that only store and return.
 * Fields are declared in several places between the methods, but all are ordinary instance fields.
 * No constructor is declared, so ints start at 0, strings and the banner at null, and the three
 * booleans at false.
 */
package com.ixdevia.personal.engine.data.model;

public class ExhibitionItem {

    private int user_id;
    /**
     * This int defaults to 0 and is stored without any check against allowed values.
     */
    private int verify_id;
    private int date_range_id;
    private String name;
    private String head_image_path;
    private int user_type_id;
    /**
     * Category names are kept as one string next to category_ids. Neither is split or checked
     * against the other here, so the two can list different categories if they are set separately.
     */
    private String category_names;
    private int exhibition_id;
    private String title;
    private String exhibition_type_name;
    private String category_ids;
    private int exhibition_type_id;
    private int collection_id;
    /**
     * The field holds a reference to a BannerItem, not a copy. Changes made through that object
     * after setBannerItem are therefore visible through getBannerItem, and null is stored and
     * returned as is.
     */
    private BannerItem bannerItem;
    /**
     * The expiry date is stored as text. Nothing here compares it with the current date, so this
     * class does not detect an expired listing.
     */
    private String date_expired_str;

    /**
     * As a primitive boolean, false is both the default and an explicit "not listed" value. The
     * accessor is named isHome_page_listing rather than get, following the JavaBean rule for
     * boolean properties.
     */
    private boolean home_page_listing;


    public boolean isHome_page_listing() {
        return home_page_listing;
    }

    public void setHome_page_listing(boolean home_page_listing) {
        this.home_page_listing = home_page_listing;
    }

    private String date_created_str;

    public String getDate_created_str() {
        return date_created_str;
    }

    public void setDate_created_str(String date_created_str) {
        this.date_created_str = date_created_str;
    }

    public String getDate_expired_str() {
        return date_expired_str;
    }

    public void setDate_expired_str(String date_expired_str) {
        this.date_expired_str = date_expired_str;
    }

    public BannerItem getBannerItem() {
        return bannerItem;
    }

    public void setBannerItem(BannerItem bannerItem) {
        this.bannerItem = bannerItem;
    }

    public int getVerify_id() {
        return verify_id;
    }

    public void setVerify_id(int verify_id) {
        this.verify_id = verify_id;
    }

    public int getDate_range_id() {
        return date_range_id;
    }

    public void setDate_range_id(int date_range_id) {
        this.date_range_id = date_range_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getExhibition_type_name() {
        return exhibition_type_name;
    }

    public void setExhibition_type_name(String exhibition_type_name) {
        this.exhibition_type_name = exhibition_type_name;
    }

    public String getCategory_names() {
        return category_names;
    }

    public void setCategory_names(String category_names) {
        this.category_names = category_names;
    }

    public int getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }

    public int getExhibition_id() {
        return exhibition_id;
    }

    public void setExhibition_id(int exhibition_id) {
        this.exhibition_id = exhibition_id;
    }

    public int getExhibition_type_id() {
        return exhibition_type_id;
    }

    public void setExhibition_type_id(int exhibition_type_id) {
        this.exhibition_type_id = exhibition_type_id;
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

    private String manufacturer;
    /**
     * Contact details are stored without format checks, so any string, including an empty one, is
     * kept.
     */
    private String contact_phone;
    private String email;

    /**
     * This is one string that may hold several paths; no splitting happens here.
     */
    private String image_paths;
    private String intro;
    private String description;

    /**
     * Both flags are primitive booleans that start as false. Nothing in this class orders or
     * filters listings by them.
     */
    private boolean stick_top;
    private boolean star;

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage_paths() {
        return image_paths;
    }

    public void setImage_paths(String image_paths) {
        this.image_paths = image_paths;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isStick_top() {
        return stick_top;
    }

    public void setStick_top(boolean stick_top) {
        this.stick_top = stick_top;
    }

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
