/*
 * Carries one chat message as the server's JSON filled it in. Only the target user's id, name and
 * head image and the login user id can be changed afterwards through setters. A new value replaces
 * whatever the JSON carried. login_user_id, note, ext, date_created, redirect_id, voice_length,
 * photo_size and location_address have no getter here, so they can be reached only by field name.
 */
package models;

import java.io.Serializable;

/**
 * A message as the server sends it (SignalR "onReceived" and /message/get_unreceived_message_list).
 * The field names are the JSON names; MessageHelper copies them into a DBMessage by name.
 */
public class Message implements Serializable {
    /**
     * A field that is never filled keeps Java's default, 0 for numbers and null for strings, so
     * callers cannot tell an id of 0 from a missing one.
     */
    private long message_id;
    private int message_type_id;
    private int message_type_group_id;
    private int chat_type_id;
    private long sender_user_id;
    private long receiver_user_id;
    private long target_user_id;
    private long login_user_id;
    private String sender_user_name;
    private String sender_head_image_path;
    private String target_user_name;
    private String target_head_image_path;
    private String title;
    private String sub_title;
    private String note;
    private String ext;
    /**
     * Kept as the raw string the server sent; nothing here parses it into a date.
     */
    private String date_created;
    private long redirect_id;
    private String voice_path;
    private int voice_length;
    private String photo_path;
    private int photo_size;
    private String location_map_path;
    private String location_address;
    /**
     * Latitude and longitude are kept as strings and must be parsed before use; an absent value
     * stays null.
     */
    private String location_latitude;
    private String location_longitude;

    public long getMessage_id() {
        return message_id;
    }

    public int getMessage_type_id() {
        return message_type_id;
    }

    public int getMessage_type_group_id() {
        return message_type_group_id;
    }

    public int getChat_type_id() {
        return chat_type_id;
    }

    public long getSender_user_id() {
        return sender_user_id;
    }

    public long getReceiver_user_id() {
        return receiver_user_id;
    }

    public long getTarget_user_id() {
        return target_user_id;
    }

    /**
     * A new id replaces the one parsed from the JSON; the name and head image setters below work
     * the same way.
     */
    public void setTarget_user_id(long target_user_id) {
        this.target_user_id = target_user_id;
    }

    public void setLogin_user_id(long login_user_id) {
        this.login_user_id = login_user_id;
    }

    public String getSender_user_name() {
        return sender_user_name;
    }

    public String getSender_head_image_path() {
        return sender_head_image_path;
    }

    public String getTarget_user_name() {
        return target_user_name;
    }

    public void setTarget_user_name(String target_user_name) {
        this.target_user_name = target_user_name;
    }

    public String getTarget_head_image_path() {
        return target_head_image_path;
    }

    public void setTarget_head_image_path(String target_head_image_path) {
        this.target_head_image_path = target_head_image_path;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getVoice_path() {
        return voice_path;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public String getLocation_map_path() {
        return location_map_path;
    }

    public String getLocation_latitude() {
        return location_latitude;
    }

    public String getLocation_longitude() {
        return location_longitude;
    }
}
