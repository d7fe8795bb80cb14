package com.ixdevia.personal.engine.data.model;

/**
 * One activity type from activity/activity_types; each type is a tab of the activity list.
 */
public class ActionType {

    private int activity_type_id;
    private String activity_type_name;

    public int getActivity_type_id() {
        return activity_type_id;
    }

    public String getActivity_type_name() {
        return activity_type_name;
    }
}
