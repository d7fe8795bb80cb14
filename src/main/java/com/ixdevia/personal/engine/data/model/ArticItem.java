/*
 * Holds one article record: title and author fields, file and image paths, category and tag
 * strings, counters, the flags has_like and has_collection, point requirements and a nested
 * BannerItem. It is a plain bean with no logic, and its field names serve as snake_case JSON keys
 * for name-based mapping. The author block shares names and types with AttentionPerson. That block
 * is user_name, head_image_path, professional_title_id, sub_title, vip_level and user_type_id.
 */
package com.ixdevia.personal.engine.data.model;

public class ArticItem {


    /**
     * article_id : 0
     * title : string
     * article_type_id : 0
     * category_ids : string
     * category_names : string
     * user_id : 0
     * abstractX : string
     * pdf_path : string
     * image_path : string
     * txt_path : string
     * total_browse_count : 0
     * has_like : true
     * total_like_count : 0
     * total_download_count : 0
     * download_need_point : 0
     * has_collection : true
     * total_comment_count : 0
     * browse_need_point : 0
     * home_page_listing : true
     * hot_not_show : true
     * comment : true
     * verify_id : 0
     * date_deleted_str : string
     * date_created_str : string
     * collection_id : 0
     * bannerItem:
     * head_image_path:string
     * professional_title_id:0
     * user_name:string
     * sub_title:string
     * vip_level : 0
     */

    private String head_image_path;
    private String user_name;
    private String sub_title;
    /**
     * abstract is a reserved word in Java, so the field is called abstractX. Under name-based
     * mapping its JSON key is abstractX too, as in the key list.
     */
    private String abstractX;
    private int professional_title_id;
    private int article_id;
    private String title;
    private String source;//来源
    private String original_author;//原作者
    private String article_type_name;//文章类型名
    /**
     * This date string, tags, source, original_author, article_type_name, author_id and
     * user_type_id are not in the key list above, but they map by field name the same way.
     */
    private String date_published_str;
    /**
     * Tags and the two category fields are single Strings; this class never splits them into
     * separate values.
     */
    private String tags;
    private String category_ids;
    private String category_names;
    private String pdf_path;
    private String image_path;
    private String txt_path;
    private String date_deleted_str;
    private String date_created_str;
    /**
     * Nested object, null when its key is absent; its shape comes from BannerItem.
     */
    private BannerItem bannerItem;
    private int article_type_id;
    /**
     * user_id and author_id are separate ints, and nothing in this class links one to the other.
     */
    private int user_id;
    private int author_id;//原作者Id
    /**
     * Counters are plain ints with no range check: missing keys leave 0, and nothing here
     * increments them.
     */
    private int total_browse_count;
    /**
     * Booleans read as false when absent, so a missing has_like looks the same as an explicit
     * false.
     */
    private boolean has_like;
    private int total_like_count;
    private int total_download_count;
    /**
     * Point requirements for download and browsing read 0 when absent, and the class compares
     * neither with any balance.
     */
    private int download_need_point;
    private boolean has_collection;
    private int total_comment_count;
    private int browse_need_point;
    private boolean home_page_listing;
    private boolean hot_not_show;
    /**
     * A boolean flag, distinct from the total_comment_count counter; isComment reads this flag.
     */
    private boolean comment;
    private int verify_id;
    /**
     * An int separate from the has_collection flag; nothing here keeps the two in step.
     */
    private int collection_id;
    private int vip_level;
    private int user_type_id;

    public BannerItem getBannerItem() {
        return bannerItem;
    }

    public void setBannerItem(BannerItem bannerItem) {
        this.bannerItem = bannerItem;
    }

    /**
     * The boolean accessors add the is prefix to the full field name, giving isHas_like and
     * isHas_collection. Field-based JSON mapping is unaffected, so the keys stay has_like and
     * has_collection.
     */
    public boolean isHas_like() {
        return has_like;
    }

    public void setHas_like(boolean has_like) {
        this.has_like = has_like;
    }

    public boolean isHas_collection() {
        return has_collection;
    }

    public void setHas_collection(boolean has_collection) {
        this.has_collection = has_collection;
    }

    public String getArticle_type_name() {
        return article_type_name;
    }

    public void setArticle_type_name(String article_type_name) {
        this.article_type_name = article_type_name;
    }

    public int getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(int user_type_id) {
        this.user_type_id = user_type_id;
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

    public int getProfessional_title_id() {
        return professional_title_id;
    }

    public void setProfessional_title_id(int professional_title_id) {
        this.professional_title_id = professional_title_id;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(int collection_id) {
        this.collection_id = collection_id;
    }

    public int getVerify_id() {
        return verify_id;
    }

    public void setVerify_id(int verify_id) {
        this.verify_id = verify_id;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getArticle_type_id() {
        return article_type_id;
    }

    public void setArticle_type_id(int article_type_id) {
        this.article_type_id = article_type_id;
    }

    public String getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public String getCategory_names() {
        return category_names;
    }

    public void setCategory_names(String category_names) {
        this.category_names = category_names;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public String getPdf_path() {
        return pdf_path;
    }

    public void setPdf_path(String pdf_path) {
        this.pdf_path = pdf_path;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getTxt_path() {
        return txt_path;
    }

    public void setTxt_path(String txt_path) {
        this.txt_path = txt_path;
    }

    /**
     * Returns browse_need_point unchanged; this class performs no point check of its own.
     */
    public int getBrowse_need_point() {
        return browse_need_point;
    }

    public void setBrowse_need_point(int browse_need_point) {
        this.browse_need_point = browse_need_point;
    }

    public int getDownload_need_point() {
        return download_need_point;
    }

    public void setDownload_need_point(int download_need_point) {
        this.download_need_point = download_need_point;
    }

    /**
     * Returns the comment flag, not the comment count.
     */
    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOriginal_author() {
        return original_author;
    }

    public void setOriginal_author(String original_author) {
        this.original_author = original_author;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public String getDate_published_str() {
        return date_published_str;
    }

    public void setDate_published_str(String date_published_str) {
        this.date_published_str = date_published_str;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getTotal_browse_count() {
        return total_browse_count;
    }

    public void setTotal_browse_count(int total_browse_count) {
        this.total_browse_count = total_browse_count;
    }

    public int getTotal_like_count() {
        return total_like_count;
    }

    public void setTotal_like_count(int total_like_count) {
        this.total_like_count = total_like_count;
    }

    public int getTotal_download_count() {
        return total_download_count;
    }

    public void setTotal_download_count(int total_download_count) {
        this.total_download_count = total_download_count;
    }

    public int getTotal_comment_count() {
        return total_comment_count;
    }

    public void setTotal_comment_count(int total_comment_count) {
        this.total_comment_count = total_comment_count;
    }

    public boolean isHome_page_listing() {
        return home_page_listing;
    }

    public void setHome_page_listing(boolean home_page_listing) {
        this.home_page_listing = home_page_listing;
    }

    public boolean isHot_not_show() {
        return hot_not_show;
    }

    public void setHot_not_show(boolean hot_not_show) {
        this.hot_not_show = hot_not_show;
    }

    /**
     * Date strings come back exactly as stored, without parsing or formatting.
     */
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
