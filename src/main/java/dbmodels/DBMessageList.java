/*
 * Defines one row of a message list table in AppDatabase. It holds participant ids, type ids,
 * title text, the target user's name and image path, and unread_count. DBMessageList_Table maps
 * each public field to a column of the same name.
 */
package dbmodels;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@Table(database = AppDatabase.class)
public class DBMessageList  extends BaseModel implements Serializable {
    /**
     * The key starts at 0, the adapter fills it after an insert, and exists treats 0 as not yet
     * stored.
     */
    @PrimaryKey(autoincrement = true)
    public long message_list_id;

    @Column
    public String date_created;

    @Column
    public long login_user_id;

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
    public int unread_count;
}
