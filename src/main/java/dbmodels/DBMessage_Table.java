/*
 * Maps DBMessage objects to and from rows of the SQLite table `DBMessage` as a DBFlow
 * ModelAdapter, with one column for each of 39 public model fields. The static Property fields
 * give typed column handles for building queries, and getProperty resolves a column name to one of
 * them. Writes go through bindToInsertValues or bindToInsertStatement, which bind every column
 * except `id`, or through bindToContentValues and bindToStatement, which first bind `id` and then
 * delegate to those two. Reads go through loadFromCursor. Blob columns convert between raw byte
 * arrays in SQLite and Blob wrappers on the model, and boolean fields are stored as INTEGER 1 or
 * 0. The column order in ALL_COLUMN_PROPERTIES, the CREATE TABLE text, the two INSERT strings and
 * the positional binds must all agree.
 */
package dbmodels;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.WrapperProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stateless except for the static column handles, so one adapter instance can serve every
 * DBMessage row. Each method reads or writes the public fields of the DBMessage it is given.
 */
public final class DBMessage_Table extends ModelAdapter<DBMessage> {

  /**
   * Primary key column, filled by SQLite through AUTOINCREMENT. It is the only column used in
   * getPrimaryConditionClause and exists.
   */
  public static final Property<Long> id = new Property<>(DBMessage.class, "id");

  public static final Property<Integer> chat_type_id = new Property<>(DBMessage.class, "chat_type_id");

  public static final Property<String> date_created = new Property<>(DBMessage.class, "date_created");

  /**
   * Typed as Boolean even though the name starts with date_. Like the other boolean columns it is
   * stored as INTEGER 1 or 0 and read back by loadFromCursor as true only when the stored value
   * equals 1.
   */
  public static final Property<Boolean> date_palyed = new Property<>(DBMessage.class, "date_palyed");

  public static final Property<Boolean> date_read = new Property<>(DBMessage.class, "date_read");

  public static final Property<Boolean> date_received = new Property<>(DBMessage.class, "date_received");

  public static final Property<Boolean> failed = new Property<>(DBMessage.class, "failed");

  public static final Property<Integer> height = new Property<>(DBMessage.class, "height");

  public static final Property<String> location_address = new Property<>(DBMessage.class, "location_address");

  public static final Property<String> location_latitude = new Property<>(DBMessage.class, "location_latitude");

  public static final Property<String> location_longitude = new Property<>(DBMessage.class, "location_longitude");

  /**
   * A WrapperProperty holds byte[] as the column type and Blob as the model type. The same pattern
   * is used for photo_data, zoom_photo_data and voice_data, the four BLOB columns in
   * getCreationQuery.
   */
  public static final WrapperProperty<byte[], Blob> location_map_data = new WrapperProperty<>(DBMessage.class, "location_map_data");

  public static final Property<String> location_map_path = new Property<>(DBMessage.class, "location_map_path");

  public static final Property<Long> login_user_id = new Property<>(DBMessage.class, "login_user_id");

  public static final Property<Long> message_id = new Property<>(DBMessage.class, "message_id");

  public static final Property<Long> message_sort_id = new Property<>(DBMessage.class, "message_sort_id");

  public static final Property<Integer> message_type_group_id = new Property<>(DBMessage.class, "message_type_group_id");

  public static final Property<Integer> message_type_id = new Property<>(DBMessage.class, "message_type_id");

  public static final Property<String> note = new Property<>(DBMessage.class, "note");

  public static final WrapperProperty<byte[], Blob> photo_data = new WrapperProperty<>(DBMessage.class, "photo_data");

  public static final WrapperProperty<byte[], Blob> zoom_photo_data = new WrapperProperty<>(DBMessage.class, "zoom_photo_data");

  public static final Property<String> photo_path = new Property<>(DBMessage.class, "photo_path");

  public static final Property<Integer> photo_size = new Property<>(DBMessage.class, "photo_size");

  public static final Property<Long> receiver_user_id = new Property<>(DBMessage.class, "receiver_user_id");

  public static final Property<Long> redirect_id = new Property<>(DBMessage.class, "redirect_id");

  public static final Property<String> sender_head_image_path = new Property<>(DBMessage.class, "sender_head_image_path");

  public static final Property<Long> sender_user_id = new Property<>(DBMessage.class, "sender_user_id");

  public static final Property<String> sender_user_name = new Property<>(DBMessage.class, "sender_user_name");

  public static final Property<Boolean> show_time = new Property<>(DBMessage.class, "show_time");

  public static final Property<String> sub_title = new Property<>(DBMessage.class, "sub_title");

  public static final Property<String> target_head_image_path = new Property<>(DBMessage.class, "target_head_image_path");

  public static final Property<Long> target_user_id = new Property<>(DBMessage.class, "target_user_id");

  public static final Property<String> target_user_name = new Property<>(DBMessage.class, "target_user_name");

  public static final Property<String> title = new Property<>(DBMessage.class, "title");

  public static final Property<String> voice_path = new Property<>(DBMessage.class, "voice_path");

  public static final WrapperProperty<byte[], Blob> voice_data = new WrapperProperty<>(DBMessage.class, "voice_data");

  public static final Property<Integer> voice_length = new Property<>(DBMessage.class, "voice_length");

  public static final Property<Integer> message_status = new Property<>(DBMessage.class, "message_status");

  public static final Property<String> ext = new Property<>(DBMessage.class, "ext");

  /**
   * Lists all 39 columns in the same order as getCreationQuery and getCompiledStatementQuery, with
   * id first. DBFlow uses this array for full-row selects, so a column added to the model needs an
   * entry here as well as in every bind method and query string below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,chat_type_id,date_created,date_palyed,date_read,date_received,failed,height,location_address,location_latitude,location_longitude,location_map_data,location_map_path,login_user_id,message_id,message_sort_id,message_type_group_id,message_type_id,note,photo_data,zoom_photo_data,photo_path,photo_size,receiver_user_id,redirect_id,sender_head_image_path,sender_user_id,sender_user_name,show_time,sub_title,target_head_image_path,target_user_id,target_user_name,title,voice_path,voice_data,voice_length,message_status,ext};

  /**
   * The holder argument is not used. Only the database definition is handed to ModelAdapter.
   */
  public DBMessage_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DBMessage> getModelClass() {
    return DBMessage.class;
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so the name can go straight into SQL text. The query strings further
    // down hard-code the same quoted name.
    return "`DBMessage`";
  }

  /**
   * Turns a column name into its typed Property, for example when DBFlow needs a handle for a name
   * given as a string.
   */
  @Override
  public final Property getProperty(String columnName) {
    // Adds backticks only when they are missing, so "note" and "`note`" both reach the `note` case
    // below. Every case label must therefore be written in its quoted form.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
         case  "`id`":  {
           return id;
         }
         case  "`chat_type_id`":  {
           return chat_type_id;
         }
         case  "`date_created`":  {
           return date_created;
         }
         case  "`date_palyed`":  {
           return date_palyed;
         }
         case  "`date_read`":  {
           return date_read;
         }
         case  "`date_received`":  {
           return date_received;
         }
         case  "`failed`":  {
           return failed;
         }
         case  "`height`":  {
           return height;
         }
         case  "`location_address`":  {
           return location_address;
         }
         case  "`location_latitude`":  {
           return location_latitude;
         }
         case  "`location_longitude`":  {
           return location_longitude;
         }
         case  "`location_map_data`":  {
           return location_map_data;
         }
         case  "`location_map_path`":  {
           return location_map_path;
         }
         case  "`login_user_id`":  {
           return login_user_id;
         }
         case  "`message_id`":  {
           return message_id;
         }
         case  "`message_sort_id`":  {
           return message_sort_id;
         }
         case  "`message_type_group_id`":  {
           return message_type_group_id;
         }
         case  "`message_type_id`":  {
           return message_type_id;
         }
         case  "`note`":  {
           return note;
         }
         case  "`photo_data`":  {
           return photo_data;
         }
         case  "`zoom_photo_data`":  {
           return zoom_photo_data;
         }
         case  "`photo_path`":  {
           return photo_path;
         }
         case  "`photo_size`":  {
           return photo_size;
         }
         case  "`receiver_user_id`":  {
           return receiver_user_id;
         }
         case  "`redirect_id`":  {
           return redirect_id;
         }
         case  "`sender_head_image_path`":  {
           return sender_head_image_path;
         }
         case  "`sender_user_id`":  {
           return sender_user_id;
         }
         case  "`sender_user_name`":  {
           return sender_user_name;
         }
         case  "`show_time`":  {
           return show_time;
         }
         case  "`sub_title`":  {
           return sub_title;
         }
         case  "`target_head_image_path`":  {
           return target_head_image_path;
         }
         case  "`target_user_id`":  {
           return target_user_id;
         }
         case  "`target_user_name`":  {
           return target_user_name;
         }
         case  "`title`":  {
           return title;
         }
         case  "`voice_path`":  {
           return voice_path;
         }
         case  "`voice_data`":  {
           return voice_data;
         }
         case  "`voice_length`":  {
           return voice_length;
         }
         case  "`message_status`":  {
           return message_status;
         }
         case  "`ext`":  {
           return ext;
         }
         // Any name outside these 39 columns throws IllegalArgumentException instead of returning
         // null, so a wrong or misspelled column fails at the call site.
         default:  {
           throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
         }
    }
  }

  /**
   * Stores the row id SQLite assigned after an insert back onto the model. Later updates, deletes
   * and exists checks depend on that id. If the Number passed in is null, calling longValue throws
   * a NullPointerException.
   */
  @Override
  public final void updateAutoIncrement(DBMessage model, Number id) {
    model.id = id.longValue();
  }

  /**
   * Returns the model's current id, which is 0 on a model that was never saved or loaded. exists
   * treats that as "not in the table".
   */
  @Override
  public final Number getAutoIncrementingId(DBMessage model) {
    return model.id;
  }

  /**
   * Unquoted and lower case, unlike the backtick-quoted names elsewhere in this adapter.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Creates the empty model that loadFromCursor fills. DBMessage needs a no-argument constructor
   * for this to compile.
   */
  @Override
  public final DBMessage newInstance() {
    return new DBMessage();
  }

  /**
   * Fills ContentValues for an insert with every column except `id`, so that AUTOINCREMENT chooses
   * the key. Keys are backtick-quoted to match getTableName. bindToContentValues reuses this
   * method after adding `id`.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, DBMessage model) {
    // Numeric fields are put as they are, so an unset int or long is written as 0, not as NULL.
    values.put("`chat_type_id`", model.chat_type_id);
    // A null String is put as a null value, which ContentValues writes as SQL NULL. loadFromCursor
    // reads SQL NULL back as null, so text columns round-trip null.
    values.put("`date_created`", model.date_created != null ? model.date_created : null);
    // Booleans become 1 or 0. loadFromCursor compares with 1, so true becomes 1 and reads back as
    // true.
    values.put("`date_palyed`", model.date_palyed ? 1 : 0);
    values.put("`date_read`", model.date_read ? 1 : 0);
    values.put("`date_received`", model.date_received ? 1 : 0);
    values.put("`failed`", model.failed ? 1 : 0);
    values.put("`height`", model.height);
    values.put("`location_address`", model.location_address != null ? model.location_address : null);
    values.put("`location_latitude`", model.location_latitude != null ? model.location_latitude : null);
    values.put("`location_longitude`", model.location_longitude != null ? model.location_longitude : null);
    // Puts the Blob's byte array, or null when either the Blob or its bytes are null. The nested
    // conditional calls getBlob up to twice, and both calls return the same value.
    values.put("`location_map_data`", (model.location_map_data != null ? model.location_map_data.getBlob() : null) != null ? (model.location_map_data != null ? model.location_map_data.getBlob() : null) : null);
    values.put("`location_map_path`", model.location_map_path != null ? model.location_map_path : null);
    values.put("`login_user_id`", model.login_user_id);
    values.put("`message_id`", model.message_id);
    values.put("`message_sort_id`", model.message_sort_id);
    values.put("`message_type_group_id`", model.message_type_group_id);
    values.put("`message_type_id`", model.message_type_id);
    values.put("`note`", model.note != null ? model.note : null);
    // Same null handling as location_map_data. A model with no photo gets SQL NULL in
    // `photo_data`.
    values.put("`photo_data`", (model.photo_data != null ? model.photo_data.getBlob() : null) != null ? (model.photo_data != null ? model.photo_data.getBlob() : null) : null);
    values.put("`zoom_photo_data`", (model.zoom_photo_data != null ? model.zoom_photo_data.getBlob() : null) != null ? (model.zoom_photo_data != null ? model.zoom_photo_data.getBlob() : null) : null);
    values.put("`photo_path`", model.photo_path != null ? model.photo_path : null);
    values.put("`photo_size`", model.photo_size);
    values.put("`receiver_user_id`", model.receiver_user_id);
    values.put("`redirect_id`", model.redirect_id);
    values.put("`sender_head_image_path`", model.sender_head_image_path != null ? model.sender_head_image_path : null);
    values.put("`sender_user_id`", model.sender_user_id);
    values.put("`sender_user_name`", model.sender_user_name != null ? model.sender_user_name : null);
    values.put("`show_time`", model.show_time ? 1 : 0);
    values.put("`sub_title`", model.sub_title != null ? model.sub_title : null);
    values.put("`target_head_image_path`", model.target_head_image_path != null ? model.target_head_image_path : null);
    values.put("`target_user_id`", model.target_user_id);
    values.put("`target_user_name`", model.target_user_name != null ? model.target_user_name : null);
    values.put("`title`", model.title != null ? model.title : null);
    values.put("`voice_path`", model.voice_path != null ? model.voice_path : null);
    // Same handling as the other blobs. Voice bytes, when present, are stored inside this row.
    values.put("`voice_data`", (model.voice_data != null ? model.voice_data.getBlob() : null) != null ? (model.voice_data != null ? model.voice_data.getBlob() : null) : null);
    values.put("`voice_length`", model.voice_length);
    values.put("`message_status`", model.message_status);
    values.put("`ext`", model.ext != null ? model.ext : null);
  }

  /**
   * Used for updates and other full-row writes. It puts `id` first and then all the other columns
   * through bindToInsertValues, so the key in an update matches the row being written.
   */
  @Override
  public final void bindToContentValues(ContentValues values, DBMessage model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Binds the 38 non-id columns by position. A column's index is its position in
   * getInsertStatementQuery plus start. With start = 0, chat_type_id goes to placeholder 1 and ext
   * goes to placeholder 38. With start = 1, as in bindToStatement, they go to 2 and 39, after `id`
   * at 1. Reordering a bind without also changing both INSERT strings puts values into the wrong
   * columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DBMessage model, int start) {
    statement.bindLong(1 + start, model.chat_type_id);
    // Each nullable String uses bindNull, because a null String cannot be passed to bindString.
    // The same check repeats for every text column below.
    if (model.date_created != null) {
      statement.bindString(2 + start, model.date_created);
    } else {
      statement.bindNull(2 + start);
    }
    // Booleans are bound as 1L or 0L, matching the 1 or 0 that bindToInsertValues writes through
    // ContentValues.
    statement.bindLong(3 + start, model.date_palyed ? 1L : 0L);
    statement.bindLong(4 + start, model.date_read ? 1L : 0L);
    statement.bindLong(5 + start, model.date_received ? 1L : 0L);
    statement.bindLong(6 + start, model.failed ? 1L : 0L);
    // An int field is widened to long for bindLong. For example, height 480 is stored as INTEGER
    // 480.
    statement.bindLong(7 + start, model.height);
    if (model.location_address != null) {
      statement.bindString(8 + start, model.location_address);
    } else {
      statement.bindNull(8 + start);
    }
    if (model.location_latitude != null) {
      statement.bindString(9 + start, model.location_latitude);
    } else {
      statement.bindNull(9 + start);
    }
    if (model.location_longitude != null) {
      statement.bindString(10 + start, model.location_longitude);
    } else {
      statement.bindNull(10 + start);
    }
    // Reads the Blob's bytes once into a local so that the null test and the bind use the same
    // array. A null Blob or null bytes both become SQL NULL.
    byte[] data_map_data = model.location_map_data != null ? model.location_map_data.getBlob() : null;
    if (data_map_data != null) {
      statement.bindBlob(11 + start, data_map_data);
    } else {
      statement.bindNull(11 + start);
    }
    if (model.location_map_path != null) {
      statement.bindString(12 + start, model.location_map_path);
    } else {
      statement.bindNull(12 + start);
    }
    // Numeric id fields such as login_user_id are always bound, so 0 is stored rather than NULL
    // when the field was never set.
    statement.bindLong(13 + start, model.login_user_id);
    statement.bindLong(14 + start, model.message_id);
    statement.bindLong(15 + start, model.message_sort_id);
    statement.bindLong(16 + start, model.message_type_group_id);
    statement.bindLong(17 + start, model.message_type_id);
    if (model.note != null) {
      statement.bindString(18 + start, model.note);
    } else {
      statement.bindNull(18 + start);
    }
    // Same blob pattern at placeholder 19 + start. zoom_photo_data follows right after at 20 +
    // start, matching the column order in the INSERT strings.
    byte[] data_photo_data = model.photo_data != null ? model.photo_data.getBlob() : null;
    if (data_photo_data != null) {
      statement.bindBlob(19 + start, data_photo_data);
    } else {
      statement.bindNull(19 + start);
    }
    byte[] data_zoom_photo_data = model.zoom_photo_data != null ? model.zoom_photo_data.getBlob() : null;
    if (data_zoom_photo_data != null) {
      statement.bindBlob(20 + start, data_zoom_photo_data);
    } else {
      statement.bindNull(20 + start);
    }
    if (model.photo_path != null) {
      statement.bindString(21 + start, model.photo_path);
    } else {
      statement.bindNull(21 + start);
    }
    statement.bindLong(22 + start, model.photo_size);
    statement.bindLong(23 + start, model.receiver_user_id);
    statement.bindLong(24 + start, model.redirect_id);
    if (model.sender_head_image_path != null) {
      statement.bindString(25 + start, model.sender_head_image_path);
    } else {
      statement.bindNull(25 + start);
    }
    statement.bindLong(26 + start, model.sender_user_id);
    if (model.sender_user_name != null) {
      statement.bindString(27 + start, model.sender_user_name);
    } else {
      statement.bindNull(27 + start);
    }
    statement.bindLong(28 + start, model.show_time ? 1L : 0L);
    if (model.sub_title != null) {
      statement.bindString(29 + start, model.sub_title);
    } else {
      statement.bindNull(29 + start);
    }
    if (model.target_head_image_path != null) {
      statement.bindString(30 + start, model.target_head_image_path);
    } else {
      statement.bindNull(30 + start);
    }
    statement.bindLong(31 + start, model.target_user_id);
    if (model.target_user_name != null) {
      statement.bindString(32 + start, model.target_user_name);
    } else {
      statement.bindNull(32 + start);
    }
    if (model.title != null) {
      statement.bindString(33 + start, model.title);
    } else {
      statement.bindNull(33 + start);
    }
    if (model.voice_path != null) {
      statement.bindString(34 + start, model.voice_path);
    } else {
      statement.bindNull(34 + start);
    }
    // The last blob, at position 35 + start. voice_length and message_status follow at 36 and 37,
    // and ext closes the statement at 38 + start.
    byte[] data_voice_data = model.voice_data != null ? model.voice_data.getBlob() : null;
    if (data_voice_data != null) {
      statement.bindBlob(35 + start, data_voice_data);
    } else {
      statement.bindNull(35 + start);
    }
    statement.bindLong(36 + start, model.voice_length);
    statement.bindLong(37 + start, model.message_status);
    if (model.ext != null) {
      statement.bindString(38 + start, model.ext);
    } else {
      statement.bindNull(38 + start);
    }
  }

  /**
   * Fills getCompiledStatementQuery, which has 39 placeholders. `id` takes placeholder 1, and the
   * call with start 1 shifts every other column one place to the right.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, DBMessage model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Fills the model from the current cursor row by looking up each column by name, so the column
   * order in the cursor does not matter. When a column is missing from the projection,
   * getColumnIndex returns -1. In that case, and also when the value is SQL NULL, the field is
   * reset to 0, false or null. A reused model therefore keeps none of its earlier values, and a
   * select of only some columns leaves the others at these defaults.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, DBMessage model) {
    int index_id = cursor.getColumnIndex("id");
    // When the id column is absent, the model gets id 0. exists then reports false for it without
    // running a query.
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_chat_type_id = cursor.getColumnIndex("chat_type_id");
    if (index_chat_type_id != -1 && !cursor.isNull(index_chat_type_id)) {
      model.chat_type_id = cursor.getInt(index_chat_type_id);
    } else {
      model.chat_type_id = 0;
    }
    int index_date_created = cursor.getColumnIndex("date_created");
    if (index_date_created != -1 && !cursor.isNull(index_date_created)) {
      model.date_created = cursor.getString(index_date_created);
    } else {
      model.date_created = null;
    }
    int index_date_palyed = cursor.getColumnIndex("date_palyed");
    if (index_date_palyed != -1 && !cursor.isNull(index_date_palyed)) {
      // Only exactly 1 becomes true. A stored 2 or -1 reads as false, even though the write paths
      // here only ever store 1 or 0.
      model.date_palyed = cursor.getInt(index_date_palyed) == 1;
    } else {
      model.date_palyed = false;
    }
    int index_date_read = cursor.getColumnIndex("date_read");
    if (index_date_read != -1 && !cursor.isNull(index_date_read)) {
      model.date_read = cursor.getInt(index_date_read) == 1;
    } else {
      model.date_read = false;
    }
    int index_date_received = cursor.getColumnIndex("date_received");
    if (index_date_received != -1 && !cursor.isNull(index_date_received)) {
      model.date_received = cursor.getInt(index_date_received) == 1;
    } else {
      model.date_received = false;
    }
    int index_failed = cursor.getColumnIndex("failed");
    if (index_failed != -1 && !cursor.isNull(index_failed)) {
      model.failed = cursor.getInt(index_failed) == 1;
    } else {
      model.failed = false;
    }
    int index_height = cursor.getColumnIndex("height");
    if (index_height != -1 && !cursor.isNull(index_height)) {
      model.height = cursor.getInt(index_height);
    } else {
      model.height = 0;
    }
    int index_location_address = cursor.getColumnIndex("location_address");
    if (index_location_address != -1 && !cursor.isNull(index_location_address)) {
      model.location_address = cursor.getString(index_location_address);
    } else {
      model.location_address = null;
    }
    int index_location_latitude = cursor.getColumnIndex("location_latitude");
    if (index_location_latitude != -1 && !cursor.isNull(index_location_latitude)) {
      model.location_latitude = cursor.getString(index_location_latitude);
    } else {
      model.location_latitude = null;
    }
    int index_location_longitude = cursor.getColumnIndex("location_longitude");
    if (index_location_longitude != -1 && !cursor.isNull(index_location_longitude)) {
      model.location_longitude = cursor.getString(index_location_longitude);
    } else {
      model.location_longitude = null;
    }
    int index_location_map_data = cursor.getColumnIndex("location_map_data");
    if (index_location_map_data != -1 && !cursor.isNull(index_location_map_data)) {
      // Wraps the cursor's bytes in a new Blob. SQL NULL gives a null Blob, not an empty one, so
      // callers must check the field for null before calling getBlob.
      model.location_map_data = new Blob(cursor.getBlob(index_location_map_data));
    } else {
      model.location_map_data = null;
    }
    int index_location_map_path = cursor.getColumnIndex("location_map_path");
    if (index_location_map_path != -1 && !cursor.isNull(index_location_map_path)) {
      model.location_map_path = cursor.getString(index_location_map_path);
    } else {
      model.location_map_path = null;
    }
    int index_login_user_id = cursor.getColumnIndex("login_user_id");
    if (index_login_user_id != -1 && !cursor.isNull(index_login_user_id)) {
      model.login_user_id = cursor.getLong(index_login_user_id);
    } else {
      model.login_user_id = 0;
    }
    // A NULL message_id reads as 0, the same value as an unset id. NULL and 0 cannot be told apart
    // after loading.
    int index_message_id = cursor.getColumnIndex("message_id");
    if (index_message_id != -1 && !cursor.isNull(index_message_id)) {
      model.message_id = cursor.getLong(index_message_id);
    } else {
      model.message_id = 0;
    }
    int index_message_sort_id = cursor.getColumnIndex("message_sort_id");
    if (index_message_sort_id != -1 && !cursor.isNull(index_message_sort_id)) {
      model.message_sort_id = cursor.getLong(index_message_sort_id);
    } else {
      model.message_sort_id = 0;
    }
    int index_message_type_group_id = cursor.getColumnIndex("message_type_group_id");
    if (index_message_type_group_id != -1 && !cursor.isNull(index_message_type_group_id)) {
      model.message_type_group_id = cursor.getInt(index_message_type_group_id);
    } else {
      model.message_type_group_id = 0;
    }
    int index_message_type_id = cursor.getColumnIndex("message_type_id");
    if (index_message_type_id != -1 && !cursor.isNull(index_message_type_id)) {
      model.message_type_id = cursor.getInt(index_message_type_id);
    } else {
      model.message_type_id = 0;
    }
    int index_note = cursor.getColumnIndex("note");
    if (index_note != -1 && !cursor.isNull(index_note)) {
      model.note = cursor.getString(index_note);
    } else {
      model.note = null;
    }
    int index_photo_data = cursor.getColumnIndex("photo_data");
    if (index_photo_data != -1 && !cursor.isNull(index_photo_data)) {
      model.photo_data = new Blob(cursor.getBlob(index_photo_data));
    } else {
      model.photo_data = null;
    }
    int index_zoom_photo_data = cursor.getColumnIndex("zoom_photo_data");
    if (index_zoom_photo_data != -1 && !cursor.isNull(index_zoom_photo_data)) {
      model.zoom_photo_data = new Blob(cursor.getBlob(index_zoom_photo_data));
    } else {
      model.zoom_photo_data = null;
    }
    int index_photo_path = cursor.getColumnIndex("photo_path");
    if (index_photo_path != -1 && !cursor.isNull(index_photo_path)) {
      model.photo_path = cursor.getString(index_photo_path);
    } else {
      model.photo_path = null;
    }
    int index_photo_size = cursor.getColumnIndex("photo_size");
    if (index_photo_size != -1 && !cursor.isNull(index_photo_size)) {
      model.photo_size = cursor.getInt(index_photo_size);
    } else {
      model.photo_size = 0;
    }
    int index_receiver_user_id = cursor.getColumnIndex("receiver_user_id");
    if (index_receiver_user_id != -1 && !cursor.isNull(index_receiver_user_id)) {
      model.receiver_user_id = cursor.getLong(index_receiver_user_id);
    } else {
      model.receiver_user_id = 0;
    }
    int index_redirect_id = cursor.getColumnIndex("redirect_id");
    if (index_redirect_id != -1 && !cursor.isNull(index_redirect_id)) {
      model.redirect_id = cursor.getLong(index_redirect_id);
    } else {
      model.redirect_id = 0;
    }
    int index_sender_head_image_path = cursor.getColumnIndex("sender_head_image_path");
    if (index_sender_head_image_path != -1 && !cursor.isNull(index_sender_head_image_path)) {
      model.sender_head_image_path = cursor.getString(index_sender_head_image_path);
    } else {
      model.sender_head_image_path = null;
    }
    int index_sender_user_id = cursor.getColumnIndex("sender_user_id");
    if (index_sender_user_id != -1 && !cursor.isNull(index_sender_user_id)) {
      model.sender_user_id = cursor.getLong(index_sender_user_id);
    } else {
      model.sender_user_id = 0;
    }
    int index_sender_user_name = cursor.getColumnIndex("sender_user_name");
    if (index_sender_user_name != -1 && !cursor.isNull(index_sender_user_name)) {
      model.sender_user_name = cursor.getString(index_sender_user_name);
    } else {
      model.sender_user_name = null;
    }
    int index_show_time = cursor.getColumnIndex("show_time");
    if (index_show_time != -1 && !cursor.isNull(index_show_time)) {
      // Same 1-means-true rule as the other boolean columns.
      model.show_time = cursor.getInt(index_show_time) == 1;
    } else {
      model.show_time = false;
    }
    int index_sub_title = cursor.getColumnIndex("sub_title");
    if (index_sub_title != -1 && !cursor.isNull(index_sub_title)) {
      model.sub_title = cursor.getString(index_sub_title);
    } else {
      model.sub_title = null;
    }
    int index_target_head_image_path = cursor.getColumnIndex("target_head_image_path");
    if (index_target_head_image_path != -1 && !cursor.isNull(index_target_head_image_path)) {
      model.target_head_image_path = cursor.getString(index_target_head_image_path);
    } else {
      model.target_head_image_path = null;
    }
    int index_target_user_id = cursor.getColumnIndex("target_user_id");
    if (index_target_user_id != -1 && !cursor.isNull(index_target_user_id)) {
      model.target_user_id = cursor.getLong(index_target_user_id);
    } else {
      model.target_user_id = 0;
    }
    int index_target_user_name = cursor.getColumnIndex("target_user_name");
    if (index_target_user_name != -1 && !cursor.isNull(index_target_user_name)) {
      model.target_user_name = cursor.getString(index_target_user_name);
    } else {
      model.target_user_name = null;
    }
    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.title = cursor.getString(index_title);
    } else {
      model.title = null;
    }
    int index_voice_path = cursor.getColumnIndex("voice_path");
    if (index_voice_path != -1 && !cursor.isNull(index_voice_path)) {
      model.voice_path = cursor.getString(index_voice_path);
    } else {
      model.voice_path = null;
    }
    int index_voice_data = cursor.getColumnIndex("voice_data");
    if (index_voice_data != -1 && !cursor.isNull(index_voice_data)) {
      // Voice bytes come back in a Blob on the same row load, so every full-row select carries all
      // four blob columns.
      model.voice_data = new Blob(cursor.getBlob(index_voice_data));
    } else {
      model.voice_data = null;
    }
    int index_voice_length = cursor.getColumnIndex("voice_length");
    if (index_voice_length != -1 && !cursor.isNull(index_voice_length)) {
      model.voice_length = cursor.getInt(index_voice_length);
    } else {
      model.voice_length = 0;
    }
    int index_message_status = cursor.getColumnIndex("message_status");
    if (index_message_status != -1 && !cursor.isNull(index_message_status)) {
      model.message_status = cursor.getInt(index_message_status);
    } else {
      model.message_status = 0;
    }
    // ext is the last column read. Like every other text column, it reads SQL NULL as null.
    int index_ext = cursor.getColumnIndex("ext");
    if (index_ext != -1 && !cursor.isNull(index_ext)) {
      model.ext = cursor.getString(index_ext);
    } else {
      model.ext = null;
    }
  }

  /**
   * Short-circuits on id <= 0, so a model that has not been inserted returns false with no
   * database access. Otherwise it runs a SELECT COUNT restricted by getPrimaryConditionClause and
   * returns whether that query has data. For example, a model with id 0 gives false at once, while
   * one with id 12 asks the database whether a row with `id` = 12 exists.
   */
  @Override
  public final boolean exists(DBMessage model, DatabaseWrapper wrapper) {
    return model.id > 0 && SQLite.selectCountOf()
    .from(DBMessage.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Identifies a row by `id` alone. Updates, deletes and exists all match rows through this
   * clause, so two models with the same id refer to the same row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(DBMessage model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  /**
   * IF NOT EXISTS makes this safe to run on every open. It also means a column added to this text
   * is not added to a table that already exists.
   */
  @Override
  public final String getCreationQuery() {
    // Boolean fields use INTEGER, and only `id` carries a constraint: PRIMARY KEY AUTOINCREMENT.
    return "CREATE TABLE IF NOT EXISTS `DBMessage`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`chat_type_id` INTEGER,`date_created` TEXT,`date_palyed` INTEGER,`date_read` INTEGER,`date_received` INTEGER,`failed` INTEGER,`height` INTEGER,`location_address` TEXT,`location_latitude` TEXT,`location_longitude` TEXT,`location_map_data` BLOB,`location_map_path` TEXT,`login_user_id` INTEGER,`message_id` INTEGER,`message_sort_id` INTEGER,`message_type_group_id` INTEGER,`message_type_id` INTEGER,`note` TEXT,`photo_data` BLOB,`zoom_photo_data` BLOB,`photo_path` TEXT,`photo_size` INTEGER,`receiver_user_id` INTEGER,`redirect_id` INTEGER,`sender_head_image_path` TEXT,`sender_user_id` INTEGER,`sender_user_name` TEXT,`show_time` INTEGER,`sub_title` TEXT,`target_head_image_path` TEXT,`target_user_id` INTEGER,`target_user_name` TEXT,`title` TEXT,`voice_path` TEXT,`voice_data` BLOB,`voice_length` INTEGER,`message_status` INTEGER,`ext` TEXT);";
  }

  /**
   * Leaves out `id` so SQLite assigns it. Its 38 placeholders are filled by bindToInsertStatement
   * with start 0, in the same column order as the binds.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DBMessage`(`chat_type_id`,`date_created`,`date_palyed`,`date_read`,`date_received`,`failed`,`height`,`location_address`,`location_latitude`,`location_longitude`,`location_map_data`,`location_map_path`,`login_user_id`,`message_id`,`message_sort_id`,`message_type_group_id`,`message_type_id`,`note`,`photo_data`,`zoom_photo_data`,`photo_path`,`photo_size`,`receiver_user_id`,`redirect_id`,`sender_head_image_path`,`sender_user_id`,`sender_user_name`,`show_time`,`sub_title`,`target_head_image_path`,`target_user_id`,`target_user_name`,`title`,`voice_path`,`voice_data`,`voice_length`,`message_status`,`ext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Same as the insert query but with `id` first and 39 placeholders. It pairs with
   * bindToStatement, which binds `id` at position 1 and shifts the other columns by one.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DBMessage`(`id`,`chat_type_id`,`date_created`,`date_palyed`,`date_read`,`date_received`,`failed`,`height`,`location_address`,`location_latitude`,`location_longitude`,`location_map_data`,`location_map_path`,`login_user_id`,`message_id`,`message_sort_id`,`message_type_group_id`,`message_type_id`,`note`,`photo_data`,`zoom_photo_data`,`photo_path`,`photo_size`,`receiver_user_id`,`redirect_id`,`sender_head_image_path`,`sender_user_id`,`sender_user_name`,`show_time`,`sub_title`,`target_head_image_path`,`target_user_id`,`target_user_name`,`title`,`voice_path`,`voice_data`,`voice_length`,`message_status`,`ext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
