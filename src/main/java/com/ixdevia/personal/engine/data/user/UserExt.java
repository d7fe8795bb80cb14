/*
 * Room entity that holds one user's profile row: numeric ids, counters and levels, text fields
 * such as name, email and mobile, date values kept as strings, and four flags. No constructor is
 * declared, so Room builds each row with the implicit no-argument constructor, fills every column
 * through the matching setter, and reads values back through the getters. The class does no
 * validation or derivation, and every value is stored and returned exactly as set.
 */
package com.ixdevia.personal.engine.data.user;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * With no tableName given, Room names the table after the class, so renaming the class renames the
 * table and an existing database would need a migration.
 */
@Entity
public class UserExt  {

    @PrimaryKey
    private int user_id;
    /**
     * Each explicit column name matches its field name, so renaming a field alone leaves the
     * column unchanged, while changing a name here changes the stored schema.
     */
    @ColumnInfo(name = "user_type_id")
    private int user_type_id;
    @ColumnInfo(name = "user_name")
    private String user_name;
    @ColumnInfo(name = "head_image_path")
    private String head_image_path;
    @ColumnInfo(name = "email")
    private String email;
    /**
     * Room makes primitive int columns NOT NULL, and a freshly built object holds 0 in each of
     * them.
     */
    @ColumnInfo(name = "user_points")
    private int user_points;
    @ColumnInfo(name = "user_status_id")
    private int user_status_id;
    @ColumnInfo(name = "possie")
    private String possie;
    @ColumnInfo(name = "total_article_count")
    private int total_article_count;
    @ColumnInfo(name = "total_question_count")
    private int total_question_count;
    @ColumnInfo(name = "total_answer_count")
    private int total_answer_count;
    @ColumnInfo(name = "total_attention_count")
    private int total_attention_count;
    @ColumnInfo(name = "total_fans_count")
    private int total_fans_count;
    @ColumnInfo(name = "total_video_count")
    private int total_video_count;
    @ColumnInfo(name = "professional_title_id")
    private int professional_title_id;
    @ColumnInfo(name = "vip_level")
    private int vip_level;
    /**
     * String columns are nullable and stay null on a new object until a setter fills them.
     */
    @ColumnInfo(name = "mobile")
    private String mobile;
    @ColumnInfo(name = "sub_title")
    private String sub_title;
    @ColumnInfo(name = "membership_number")
    private String membership_number;
    /**
     * Dates are plain text, so Room needs no type converter for them, and nothing here parses or
     * checks their format.
     */
    @ColumnInfo(name = "date_expired_str")
    private String date_expired_str;
    @ColumnInfo(name = "date_unfreezed_str")
    private String date_unfreezed_str;
    /**
     * Room stores boolean fields as INTEGER, 0 for false and 1 for true.
     */
    @ColumnInfo(name = "has_valid")
    private boolean has_valid;
    @ColumnInfo(name = "has_attention")
    private boolean has_attention;
    @ColumnInfo(name = "date_created_str")
    private String date_created_str;
    @ColumnInfo(name = "scan_qr_code")
    private boolean scan_qr_code;

    /**
     * Room reads and writes these private fields only through accessors named after them, so every
     * field needs both a getter and a setter; dropping either one for a field stops Room from
     * mapping that column. The accessors are declared in a different order from the fields, which
     * has no effect on the table.
     */
    public boolean isScan_qr_code() {
        return scan_qr_code;
    }

    public void setScan_qr_code(boolean scan_qr_code) {
        this.scan_qr_code = scan_qr_code;
    }

    public boolean isHas_attention() {
        return has_attention;
    }

    public void setHas_attention(boolean has_attention) {
        this.has_attention = has_attention;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getHead_image_path() {
        return head_image_path;
    }

    public void setHead_image_path(String head_image_path) {
        this.head_image_path = head_image_path;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getPossie() {
        return possie;
    }

    public void setPossie(String possie) {
        this.possie = possie;
    }

    public int getTotal_article_count() {
        return total_article_count;
    }

    public void setTotal_article_count(int total_article_count) {
        this.total_article_count = total_article_count;
    }

    public int getTotal_question_count() {
        return total_question_count;
    }

    public void setTotal_question_count(int total_question_count) {
        this.total_question_count = total_question_count;
    }

    public int getTotal_answer_count() {
        return total_answer_count;
    }

    public void setTotal_answer_count(int total_answer_count) {
        this.total_answer_count = total_answer_count;
    }

    public int getTotal_attention_count() {
        return total_attention_count;
    }

    public void setTotal_attention_count(int total_attention_count) {
        this.total_attention_count = total_attention_count;
    }

    public int getTotal_fans_count() {
        return total_fans_count;
    }

    public void setTotal_fans_count(int total_fans_count) {
        this.total_fans_count = total_fans_count;
    }

    public int getTotal_video_count() {
        return total_video_count;
    }

    public void setTotal_video_count(int total_video_count) {
        this.total_video_count = total_video_count;
    }

    public int getProfessional_title_id() {
        return professional_title_id;
    }

    public void setProfessional_title_id(int professional_title_id) {
        this.professional_title_id = professional_title_id;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public int getUser_points() {
        return user_points;
    }

    public void setUser_points(int user_points) {
        this.user_points = user_points;
    }

    public int getUser_status_id() {
        return user_status_id;
    }

    public void setUser_status_id(int user_status_id) {
        this.user_status_id = user_status_id;
    }

    public String getMembership_number() {
        return membership_number;
    }

    public void setMembership_number(String membership_number) {
        this.membership_number = membership_number;
    }

    public String getDate_expired_str() {
        return date_expired_str;
    }

    public void setDate_expired_str(String date_expired_str) {
        this.date_expired_str = date_expired_str;
    }

    public String getDate_unfreezed_str() {
        return date_unfreezed_str;
    }

    public void setDate_unfreezed_str(String date_unfreezed_str) {
        this.date_unfreezed_str = date_unfreezed_str;
    }

    public boolean isHas_valid() {
        return has_valid;
    }

    public void setHas_valid(boolean has_valid) {
        this.has_valid = has_valid;
    }

    public String getDate_created_str() {
        return date_created_str;
    }

    public void setDate_created_str(String date_created_str) {
        this.date_created_str = date_created_str;
    }
}
