package com.ixdevia.personal.engine.net.bean;

import com.ixdevia.personal.engine.net.bean.body.ActionBaseInfoBody;

import java.util.List;

/**
 * What the joining form needs for one activity (activity/get_activity_apply_info): the attendee
 * categories, meeting places and guest types to choose from, whether hotels are offered, the
 * customer-service contacts, and base_info, the user's earlier application (null on a first one).
 */
public class ActionApplyInfo {
    private boolean has_hotel;
    private String customer_service_phone;
    private String customer_service_email;
    private List<UserCategoriesBean> user_categories;
    private List<MeetingPlacesBean> meeting_places;
    private List<GuestsTypesBean> guests_types;
    private ActionBaseInfoBody base_info;

    public boolean isHas_hotel() {
        return has_hotel;
    }

    public String getCustomer_service_phone() {
        return customer_service_phone;
    }

    public String getCustomer_service_email() {
        return customer_service_email;
    }

    public List<UserCategoriesBean> getUser_categories() {
        return user_categories;
    }

    public List<MeetingPlacesBean> getMeeting_places() {
        return meeting_places;
    }

    public List<GuestsTypesBean> getGuests_types() {
        return guests_types;
    }

    public ActionBaseInfoBody getBase_info() {
        return base_info;
    }

    /**
     * An attendee category. Students fill in school and major instead of unit, position and
     * department; a category with a certificate_name needs that certificate's image.
     */
    public static class UserCategoriesBean {
        private int user_category_id;
        private String user_category_name;
        private boolean is_student;
        private String certificate_name;

        public int getUser_category_id() {
            return user_category_id;
        }

        public String getUser_category_name() {
            return user_category_name;
        }

        public boolean isIs_student() {
            return is_student;
        }

        public String getCertificate_name() {
            return certificate_name;
        }
    }

    /**
     * A meeting place of the activity.
     */
    public static class MeetingPlacesBean {
        private int meeting_place_id;
        private String meeting_place_name;

        public int getMeeting_place_id() {
            return meeting_place_id;
        }

        public String getMeeting_place_name() {
            return meeting_place_name;
        }
    }

    /**
     * A guest type (for example speaker or attendee).
     */
    public static class GuestsTypesBean {
        private int guests_type_id;
        private String guests_type_name;

        public int getGuests_type_id() {
            return guests_type_id;
        }

        public String getGuests_type_name() {
            return guests_type_name;
        }
    }
}
