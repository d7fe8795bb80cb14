/*
 * Carries the full detail of one activity: description and address text, hotel and bank payment
 * details, join and activity date strings, status ids and a list of per-identity prices. It is a
 * plain bean whose field names double as snake_case JSON keys for name-based mapping. The nested
 * ActivityApplyPriceEntity describes one entry of the price list. Its listing fields repeat those
 * of ActivityItem with the same names and types, and ActionJoinDetail embeds one instance under
 * activity_detail.
 */
package com.ixdevia.personal.engine.data.model;

import java.util.List;

public class ActionDetail {


    /**
     * activity_id : 0
     * cover_path : string
     * address : string
     * description : string
     * apply_remark : string
     * hotel_title : string
     * hotel_image_paths : string
     * hotel_detail : string
     * bank_name : string
     * bank_account_name : string
     * bank_account_number : string
     * pay_code_path : string
     * activity_type_id : 0
     * title : string
     * image_path : string
     * intro : string
     * date_join_from_str : string
     * date_join_to_str : string
     * review_status_id : 0
     * activity_status : 0
     * activity_apply_price : [{"identity_type_name":"string","price":0,"rate":1}]
     */

    private int activity_id;
    private String cover_path;
    private String address;
    private String description;
    private String apply_remark;
    /**
     * pay_remark, price, join_count, the two date_activity strings and activity_group_id are not
     * in the key list above, but they map by field name the same way.
     */
    private String pay_remark;
    private String hotel_title;
    /**
     * A single String, not a list; this class does no splitting into separate paths.
     */
    private String hotel_image_paths;
    private String hotel_detail;
    private String bank_name;
    private String bank_account_name;
    private String bank_account_number;
    private String pay_code_path;
    /**
     * The activity-level price, separate from the per-identity prices in activity_apply_price. It
     * is a double, so it reads 0.0 when absent.
     */
    private double price;
    private int join_count;
    /**
     * Date values are kept as the strings received; nothing in this class parses them.
     */
    private String date_activity_from_str;
    private String date_activity_to_str;
    private int activity_type_id;
    private String title;
    private String image_path;
    private String intro;
    private String date_join_from_str;
    private String date_join_to_str;
    /**
     * Both status fields are ints that default to 0 when absent, and the class checks neither
     * against any range.
     */
    private int review_status_id;
    private int activity_status;
    private int activity_group_id;
    /**
     * Null rather than empty when the key is missing, so callers iterating it need a null check.
     */
    private List<ActivityApplyPriceEntity> activity_apply_price;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The accessor pair is spelled Desription while the field is description. Callers must use
     * that spelling, while a field-based JSON mapper still uses the key description.
     */
    public String getDesription() {
        return description;
    }

    public void setDesription(String description) {
        this.description = description;
    }

    public String getApply_remark() {
        return apply_remark;
    }

    public void setApply_remark(String apply_remark) {
        this.apply_remark = apply_remark;
    }

    public String getPay_remark() {
        return pay_remark;
    }

    public void setPay_remark(String pay_remark) {
        this.pay_remark = pay_remark;
    }

    public String getCover_path() {
        return cover_path;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public String getHotel_title() {
        return hotel_title;
    }

    public void setHotel_title(String hotel_title) {
        this.hotel_title = hotel_title;
    }

    public String getHotel_image_paths() {
        return hotel_image_paths;
    }

    public void setHotel_image_paths(String hotel_image_paths) {
        this.hotel_image_paths = hotel_image_paths;
    }

    public String getHotel_detail() {
        return hotel_detail;
    }

    public void setHotel_detail(String hotel_detail) {
        this.hotel_detail = hotel_detail;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }

    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }

    public String getPay_code_path() {
        return pay_code_path;
    }

    public void setPay_code_path(String pay_code_path) {
        this.pay_code_path = pay_code_path;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getJoin_count() {
        return join_count;
    }

    public void setJoin_count(int join_count) {
        this.join_count = join_count;
    }

    public String getDate_activity_from_str() {
        return date_activity_from_str;
    }

    public void setDate_activity_from_str(String date_activity_from_str) {
        this.date_activity_from_str = date_activity_from_str;
    }

    public String getDate_activity_to_str() {
        return date_activity_to_str;
    }

    public void setDate_activity_to_str(String date_activity_to_str) {
        this.date_activity_to_str = date_activity_to_str;
    }

    /**
     * The getters and setters only read or assign their field; their order does not follow the
     * field order.
     */
    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public int getActivity_type_id() {
        return activity_type_id;
    }

    public void setActivity_type_id(int activity_type_id) {
        this.activity_type_id = activity_type_id;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDate_join_from_str() {
        return date_join_from_str;
    }

    public void setDate_join_from_str(String date_join_from_str) {
        this.date_join_from_str = date_join_from_str;
    }

    public String getDate_join_to_str() {
        return date_join_to_str;
    }

    public void setDate_join_to_str(String date_join_to_str) {
        this.date_join_to_str = date_join_to_str;
    }

    public int getReview_status_id() {
        return review_status_id;
    }

    public void setReview_status_id(int review_status_id) {
        this.review_status_id = review_status_id;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this object.
     */
    public List<ActivityApplyPriceEntity> getActivity_apply_price() {
        return activity_apply_price;
    }

    public void setActivity_apply_price(List<ActivityApplyPriceEntity> activity_apply_price) {
        this.activity_apply_price = activity_apply_price;
    }

    public int getActivity_group_id() {
        return activity_group_id;
    }

    public void setActivity_group_id(int activity_group_id) {
        this.activity_group_id = activity_group_id;
    }

    /**
     * One entry of activity_apply_price: an identity type name with its own price and rate, both
     * doubles. The example in the key list has price 0 and rate 1.
     */
    public static class ActivityApplyPriceEntity {
        /**
         * identity_type_name : string
         * price : 0
         * rate : 1
         */

        private String identity_type_name;
        private double price;
        /**
         * Stored as given; this class never combines rate with price, so how the two relate is
         * left to callers.
         */
        private double rate;

        public String getIdentity_type_name() {
            return identity_type_name;
        }

        public void setIdentity_type_name(String identity_type_name) {
            this.identity_type_name = identity_type_name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }
    }
}
