/*
 * Maps DBMessageList objects to and from the DBMessageList SQLite table for DBFlow. Static
 * Property objects name each column for building queries. The bind methods copy fields into
 * ContentValues or prepared-statement slots, loadFromCursor copies a row back, and the query
 * strings define the table and its two insert statements. Slots are bound by position, so column
 * order must agree across ALL_COLUMN_PROPERTIES, the bind methods and both INSERT strings. SQLite
 * assigns message_list_id on plain inserts, and the id is written back through
 * updateAutoIncrement.
 */
package dbmodels;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * This is generated code. Please do not modify
 */
public final class DBMessageList_Table extends ModelAdapter<DBMessageList> {


  /**
   * Each Property names one column and carries the field's boxed type, so a query condition such
   * as unread_count.eq(0) is type-checked against the field.
   */
  public static final Property<Long> message_list_id = new Property<>(DBMessageList.class, "message_list_id");

  public static final Property<String> date_created = new Property<>(DBMessageList.class, "date_created");

  public static final Property<Long> login_user_id = new Property<>(DBMessageList.class, "login_user_id");

  public static final Property<Long> message_id = new Property<>(DBMessageList.class, "message_id");

  public static final Property<Integer> message_type_group_id = new Property<>(DBMessageList.class, "message_type_group_id");

  public static final Property<Integer> message_type_id = new Property<>(DBMessageList.class, "message_type_id");

  public static final Property<Long> receiver_user_id = new Property<>(DBMessageList.class, "receiver_user_id");

  public static final Property<Long> redirect_id = new Property<>(DBMessageList.class, "redirect_id");

  public static final Property<Long> sender_user_id = new Property<>(DBMessageList.class, "sender_user_id");

  public static final Property<String> sub_title = new Property<>(DBMessageList.class, "sub_title");

  public static final Property<String> target_head_image_path = new Property<>(DBMessageList.class, "target_head_image_path");

  public static final Property<Long> target_user_id = new Property<>(DBMessageList.class, "target_user_id");

  public static final Property<String> target_user_name = new Property<>(DBMessageList.class, "target_user_name");

  public static final Property<String> title = new Property<>(DBMessageList.class, "title");

  public static final Property<Integer> unread_count = new Property<>(DBMessageList.class, "unread_count");

  /**
   * Lists the key first and then the other columns in alphabetical order, which is the same order
   * as getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{message_list_id,date_created,login_user_id,message_id,message_type_group_id,message_type_id,receiver_user_id,redirect_id,sender_user_id,sub_title,target_head_image_path,target_user_id,target_user_name,title,unread_count};

  /**
   * The holder argument is unused, and only the database definition reaches the superclass.
   */
  public DBMessageList_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DBMessageList> getModelClass() {
    return DBMessageList.class;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks and leaves an already quoted name as it is, so
    // title and `title` reach the same case. Despite the variable name, the case of the letters is
    // not changed, so Title matches nothing and throws.
    String upperCase = QueryBuilder.quoteIfNeeded(name);
    switch (upperCase) {
      case "`message_list_id`": {
        return message_list_id;
      }
      case "`date_created`": {
        return date_created;
      }
      case "`login_user_id`": {
        return login_user_id;
      }
      case "`message_id`": {
        return message_id;
      }
      case "`message_type_group_id`": {
        return message_type_group_id;
      }
      case "`message_type_id`": {
        return message_type_id;
      }
      case "`receiver_user_id`": {
        return receiver_user_id;
      }
      case "`redirect_id`": {
        return redirect_id;
      }
      case "`sender_user_id`": {
        return sender_user_id;
      }
      case "`sub_title`": {
        return sub_title;
      }
      case "`target_head_image_path`": {
        return target_head_image_path;
      }
      case "`target_user_id`": {
        return target_user_id;
      }
      case "`target_user_name`": {
        return target_user_name;
      }
      case "`title`": {
        return title;
      }
      case "`unread_count`": {
        return unread_count;
      }
      // Any name outside these fifteen columns ends here, including one that differs only in
      // letter case.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(DBMessageList model, Number id) {
    model.message_list_id = id.longValue();
  }

  /**
   * Returns the boxed key, where 0 means the object was never inserted, which is the same test
   * exists makes.
   */
  @Override
  public final Number getAutoIncrementingId(DBMessageList model) {
    return model.message_list_id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "message_list_id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final DBMessageList newInstance() {
    return new DBMessageList();
  }

  /**
   * The key is left out so that SQLite assigns it on insert. Unset strings go in as null, but ints
   * and longs always go in as numbers, so an unset count is stored as 0 rather than NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, DBMessageList model) {
    values.put("`date_created`", model.date_created != null ? model.date_created : null);
    values.put("`login_user_id`", model.login_user_id);
    values.put("`message_id`", model.message_id);
    values.put("`message_type_group_id`", model.message_type_group_id);
    values.put("`message_type_id`", model.message_type_id);
    values.put("`receiver_user_id`", model.receiver_user_id);
    values.put("`redirect_id`", model.redirect_id);
    values.put("`sender_user_id`", model.sender_user_id);
    values.put("`sub_title`", model.sub_title != null ? model.sub_title : null);
    values.put("`target_head_image_path`", model.target_head_image_path != null ? model.target_head_image_path : null);
    values.put("`target_user_id`", model.target_user_id);
    values.put("`target_user_name`", model.target_user_name != null ? model.target_user_name : null);
    values.put("`title`", model.title != null ? model.title : null);
    values.put("`unread_count`", model.unread_count);
  }

  @Override
  public final void bindToContentValues(ContentValues values, DBMessageList model) {
    // Adds the key ahead of the shared insert fields, for writes such as updates that must target
    // an existing id.
    values.put("`message_list_id`", model.message_list_id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DBMessageList model, int start) {
    // Each slot number is start plus the column's position in getInsertStatementQuery. With start
    // 0, date_created binds to slot 1 and unread_count to slot 14. With start 1, as
    // bindToStatement passes, they shift to slots 2 and 15. Null strings get bindNull, and
    // bindLong widens the int fields to long.
    if (model.date_created != null) {
      statement.bindString(start + 1, model.date_created);
    } else {
      statement.bindNull(start + 1);
    }
    statement.bindLong(start + 2, model.login_user_id);
    statement.bindLong(start + 3, model.message_id);
    statement.bindLong(start + 4, model.message_type_group_id);
    statement.bindLong(start + 5, model.message_type_id);
    statement.bindLong(start + 6, model.receiver_user_id);
    statement.bindLong(start + 7, model.redirect_id);
    statement.bindLong(start + 8, model.sender_user_id);
    if (model.sub_title != null) {
      statement.bindString(start + 9, model.sub_title);
    } else {
      statement.bindNull(start + 9);
    }
    if (model.target_head_image_path != null) {
      statement.bindString(start + 10, model.target_head_image_path);
    } else {
      statement.bindNull(start + 10);
    }
    statement.bindLong(start + 11, model.target_user_id);
    if (model.target_user_name != null) {
      statement.bindString(start + 12, model.target_user_name);
    } else {
      statement.bindNull(start + 12);
    }
    if (model.title != null) {
      statement.bindString(start + 13, model.title);
    } else {
      statement.bindNull(start + 13);
    }
    statement.bindLong(start + 14, model.unread_count);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DBMessageList model) {
    // Slot 1 takes the key to match the first placeholder of getCompiledStatementQuery. The offset
    // of 1 then pushes the other fourteen columns into slots 2 to 15.
    statement.bindLong(1, model.message_list_id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, DBMessageList model) {
    // getColumnIndex returns -1 when the cursor lacks a column, as when only some columns are
    // selected. That case and a SQL NULL both reset the field to 0 or null, so a reused model
    // object keeps no stale values.
    int index_message_list_id = cursor.getColumnIndex("message_list_id");
    if(index_message_list_id != -1 && !cursor.isNull(index_message_list_id)) {
      model.message_list_id = cursor.getLong(index_message_list_id);
    } else {
      model.message_list_id = 0;
    }
    int index_date_created = cursor.getColumnIndex("date_created");
    if(index_date_created != -1 && !cursor.isNull(index_date_created)) {
      model.date_created = cursor.getString(index_date_created);
    } else {
      model.date_created = null;
    }
    int index_login_user_id = cursor.getColumnIndex("login_user_id");
    if(index_login_user_id != -1 && !cursor.isNull(index_login_user_id)) {
      model.login_user_id = cursor.getLong(index_login_user_id);
    } else {
      model.login_user_id = 0;
    }
    int index_message_id = cursor.getColumnIndex("message_id");
    if(index_message_id != -1 && !cursor.isNull(index_message_id)) {
      model.message_id = cursor.getLong(index_message_id);
    } else {
      model.message_id = 0;
    }
    int index_message_type_group_id = cursor.getColumnIndex("message_type_group_id");
    if(index_message_type_group_id != -1 && !cursor.isNull(index_message_type_group_id)) {
      model.message_type_group_id = cursor.getInt(index_message_type_group_id);
    } else {
      model.message_type_group_id = 0;
    }
    int index_message_type_id = cursor.getColumnIndex("message_type_id");
    if(index_message_type_id != -1 && !cursor.isNull(index_message_type_id)) {
      model.message_type_id = cursor.getInt(index_message_type_id);
    } else {
      model.message_type_id = 0;
    }
    int index_receiver_user_id = cursor.getColumnIndex("receiver_user_id");
    if(index_receiver_user_id != -1 && !cursor.isNull(index_receiver_user_id)) {
      model.receiver_user_id = cursor.getLong(index_receiver_user_id);
    } else {
      model.receiver_user_id = 0;
    }
    int index_redirect_id = cursor.getColumnIndex("redirect_id");
    if(index_redirect_id != -1 && !cursor.isNull(index_redirect_id)) {
      model.redirect_id = cursor.getLong(index_redirect_id);
    } else {
      model.redirect_id = 0;
    }
    int index_sender_user_id = cursor.getColumnIndex("sender_user_id");
    if(index_sender_user_id != -1 && !cursor.isNull(index_sender_user_id)) {
      model.sender_user_id = cursor.getLong(index_sender_user_id);
    } else {
      model.sender_user_id = 0;
    }
    int index_sub_title = cursor.getColumnIndex("sub_title");
    if(index_sub_title != -1 && !cursor.isNull(index_sub_title)) {
      model.sub_title = cursor.getString(index_sub_title);
    } else {
      model.sub_title = null;
    }
    int index_target_head_image_path = cursor.getColumnIndex("target_head_image_path");
    if(index_target_head_image_path != -1 && !cursor.isNull(index_target_head_image_path)) {
      model.target_head_image_path = cursor.getString(index_target_head_image_path);
    } else {
      model.target_head_image_path = null;
    }
    int index_target_user_id = cursor.getColumnIndex("target_user_id");
    if(index_target_user_id != -1 && !cursor.isNull(index_target_user_id)) {
      model.target_user_id = cursor.getLong(index_target_user_id);
    } else {
      model.target_user_id = 0;
    }
    int index_target_user_name = cursor.getColumnIndex("target_user_name");
    if(index_target_user_name != -1 && !cursor.isNull(index_target_user_name)) {
      model.target_user_name = cursor.getString(index_target_user_name);
    } else {
      model.target_user_name = null;
    }
    int index_title = cursor.getColumnIndex("title");
    if(index_title != -1 && !cursor.isNull(index_title)) {
      model.title = cursor.getString(index_title);
    } else {
      model.title = null;
    }
    int index_unread_count = cursor.getColumnIndex("unread_count");
    // A row whose unread_count is NULL reads back as 0, the same as a real zero.
    if(index_unread_count != -1 && !cursor.isNull(index_unread_count)) {
      model.unread_count = cursor.getInt(index_unread_count);
    } else {
      model.unread_count = 0;
    }
  }

  @Override
  public final boolean exists(DBMessageList model, DatabaseWrapper wrapper) {
    // The id > 0 test returns false at once for an object never inserted and so skips the query.
    // Otherwise the method counts rows that match getPrimaryConditionClause.
    return model.message_list_id > 0 && SQLite.selectCountOf().from(DBMessageList.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DBMessageList model) {
    // Matches on the key alone, so two objects with equal ids count as the same row whatever their
    // other fields hold.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(message_list_id.eq(model.message_list_id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has fourteen placeholders with the key omitted, and with start 0 the slots in
    // bindToInsertStatement follow this column list.
    return "INSERT INTO `DBMessageList`(`date_created`,`login_user_id`,`message_id`,`message_type_group_id`,`message_type_id`,`receiver_user_id`,`redirect_id`,`sender_user_id`,`sub_title`,`target_head_image_path`,`target_user_id`,`target_user_name`,`title`,`unread_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has fifteen placeholders with the key first, and bindToStatement fills them.
    return "INSERT INTO `DBMessageList`(`message_list_id`,`date_created`,`login_user_id`,`message_id`,`message_type_group_id`,`message_type_id`,`receiver_user_id`,`redirect_id`,`sender_user_id`,`sub_title`,`target_head_image_path`,`target_user_id`,`target_user_name`,`title`,`unread_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. No other column has a NOT
    // NULL or default clause, so a missing value is stored as NULL and reads back as 0 or null.
    return "CREATE TABLE IF NOT EXISTS `DBMessageList`(`message_list_id` INTEGER PRIMARY KEY AUTOINCREMENT,`date_created` TEXT,`login_user_id` INTEGER,`message_id` INTEGER,`message_type_group_id` INTEGER,`message_type_id` INTEGER,`receiver_user_id` INTEGER,`redirect_id` INTEGER,`sender_user_id` INTEGER,`sub_title` TEXT,`target_head_image_path` TEXT,`target_user_id` INTEGER,`target_user_name` TEXT,`title` TEXT,`unread_count` INTEGER);";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, so it can be placed straight into SQL text.
    return "`DBMessageList`";
  }
}
