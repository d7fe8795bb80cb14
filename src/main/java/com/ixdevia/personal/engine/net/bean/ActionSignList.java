/*
 * Holds one page of a list of activities: a flag telling whether this is the last page, a total
 * count, and the entries on this page, each with its own list of meeting places. Nested static
 * classes model the tree, from the page to ListBean to MeetingPlacesBean, and every class only
 * stores values through getters and setters with no logic of its own. Field names keep
 * underscores, matching snake_case keys, so changing a name changes the key it maps to.
 */
package com.ixdevia.personal.engine.net.bean;

import java.util.List;

public class ActionSignList {
    /**
     * last_page and total_count are held apart from list: nothing here checks that list holds no
     * more than total_count entries or how many it has on the last page.
     */
    private boolean last_page;
    private int total_count;
    /**
     * Null until set; the getter returns this same list, so edits made by a caller change the page
     * held here.
     */
    private List<ListBean> list;

    public boolean isLast_page() {
        return last_page;
    }

    public void setLast_page(boolean last_page) {
        this.last_page = last_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int activity_id;
        private String title;
        private String image_path;

        /**
         * Both dates stay as already formatted strings; nothing here parses or orders them, so a
         * from date later than the to date passes through unchanged.
         */
        private String date_activity_from_str;
        private String date_activity_to_str;
        /**
         * Each entry carries its own list of meeting places, which may be null or empty regardless
         * of the other entries.
         */
        private List<MeetingPlacesBean> meeting_places;

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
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

        public List<MeetingPlacesBean> getMeeting_places() {
            return meeting_places;
        }

        public void setMeeting_places(List<MeetingPlacesBean> meeting_places) {
            this.meeting_places = meeting_places;
        }

        /**
         * One meeting place of an activity; its activity_id repeats the parent entry's id, but
         * nothing here makes the two agree.
         */
        public static class MeetingPlacesBean {
            private int meeting_place_id;
            private int activity_id;
            private String meeting_place_name;
            /**
             * Capacity and current count sit side by side with no bound between them: with max 50
             * and current 48, the 2 free places exist only if a caller subtracts, since no method
             * computes that or stops current_quantity passing max_quantity.
             */
            private int max_quantity;
            private int current_quantity;
            private String date_created_name;

            public int getMeeting_place_id() {
                return meeting_place_id;
            }

            public void setMeeting_place_id(int meeting_place_id) {
                this.meeting_place_id = meeting_place_id;
            }

            public int getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }

            public String getMeeting_place_name() {
                return meeting_place_name;
            }

            public void setMeeting_place_name(String meeting_place_name) {
                this.meeting_place_name = meeting_place_name;
            }

            public int getMax_quantity() {
                return max_quantity;
            }

            public void setMax_quantity(int max_quantity) {
                this.max_quantity = max_quantity;
            }

            public int getCurrent_quantity() {
                return current_quantity;
            }

            public void setCurrent_quantity(int current_quantity) {
                this.current_quantity = current_quantity;
            }

            public String getDate_created_name() {
                return date_created_name;
            }

            public void setDate_created_name(String date_created_name) {
                this.date_created_name = date_created_name;
            }
        }
    }
}
