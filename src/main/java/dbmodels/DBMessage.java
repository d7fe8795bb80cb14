/*
 * Defines one stored chat message as a DBFlow table row in AppDatabase. It holds ids for the
 * sender, receiver, target and login user, text and title fields, location, photo and voice
 * details, read and play flags, a status, and four Blob columns for binary media. Each public
 * field marked with @Column maps to a column of the same name, so renaming a field renames its
 * column.
 */
package dbmodels;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDatabase.class)
public class DBMessage extends BaseModel {
    /**
     * The key is 0 until DBFlow inserts the row and writes the assigned id back into this field.
     */
    @PrimaryKey(autoincrement = true)
    public long id;

    @Column
    public long message_sort_id;

    @Column
    public String date_created;

    @Column
    public boolean date_read;

    @Column
    public boolean date_received;

    @Column
    public String note;

    @Column
    public String location_longitude;

    @Column
    public String location_address;

    @Column
    public String location_latitude;

    @Column
    public String location_map_path;

    @Column
    public String photo_path;

    @Column
    public long  login_user_id;

    @Column
    public long message_id;

    @Column
    public long receiver_user_id;

    @Column
    public long sender_user_id;

    @Column
    public int message_type_group_id;

    @Column
    public int message_type_id;

    @Column
    public String sub_title;

    @Column
    public String target_head_image_path;

    @Column
    public long target_user_id;

    @Column
    public String target_user_name;

    @Column
    public String title;


    @Column
    public long redirect_id;


    @Column
    public int chat_type_id;

    @Column
    public String ext;

    @Column
    public boolean date_palyed;

    @Column
    public boolean failed;

    @Column
    public int message_status;


    @Column
    public int voice_length;
    @Column
    public String voice_path;

    @Column
    public String sender_user_name;
    @Column
    public String sender_head_image_path;

    @Column
    public int photo_size;

    @Column
    public boolean show_time;


    @Column
    public int height;

    /**
     * Blob columns keep raw bytes inside the row itself, so stored media adds to every query that
     * selects all columns.
     */
    @Column
    public Blob location_map_data;

    @Column
    public Blob photo_data;

    @Column
    public Blob voice_data;

    @Column
    public Blob zoom_photo_data;
}
