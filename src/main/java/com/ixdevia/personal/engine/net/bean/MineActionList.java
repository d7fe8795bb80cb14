/*
 * Gives a read-only view of one page of results: the class has no setters, so its fields get their
 * values only when the object is built from the JSON answer, and each getter hands back its field
 * unchanged.
 */
package com.ixdevia.personal.engine.net.bean;

import java.util.List;

/**
 * One page of the user's own activity registrations (activity/get_my_activity_list).
 */
public class MineActionList {
    /**
     * Marks the final page, so a caller paging through the list can stop requesting more once this
     * is true.
     */
    private boolean last_page;
    private int total_count;
    /**
     * Stays null, not empty, when the answer carries no list, since the field has no default
     * value.
     */
    private List<ListBean> list;

    public boolean isLast_page() {
        return last_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One registration: the activity, its sign-up dates and the user's application status.
     */
    public static class ListBean {
        private int activity_id;
        private String title;
        private String image_path;
        /**
         * Sign-up dates are kept as the server's display text and are not parsed into dates here.
         */
        private String date_join_from_str;
        private String date_join_to_str;
        private int user_apply_status_id;
        private String user_apply_status_name;
        private String confirmation_letter_image_path;

        public int getActivity_id() {
            return activity_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getDate_join_from_str() {
            return date_join_from_str;
        }

        public String getDate_join_to_str() {
            return date_join_to_str;
        }

        public int getUser_apply_status_id() {
            return user_apply_status_id;
        }

        public String getUser_apply_status_name() {
            return user_apply_status_name;
        }

        public String getConfirmation_letter_image_path() {
            return confirmation_letter_image_path;
        }
    }
}
