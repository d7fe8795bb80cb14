package dbmodels;

/**
 * The server's answer to /message/send_text, send_photo, send_voice and send_location: the stored
 * message as BaseChatActivity copies it into its local DBMessage.
 */
public class MessageResult {
    private long message_id;
    private int message_type_id;
    private int message_type_group_id;
    private String target_user_name;
    private String target_head_image_path;
    private String photo_path;
    private String voice_path;
    private String location_map_path;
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

    public String getTarget_user_name() {
        return target_user_name;
    }

    public String getTarget_head_image_path() {
        return target_head_image_path;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public String getVoice_path() {
        return voice_path;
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
