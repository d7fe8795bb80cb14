/*
 * Implements the AppDatabase schema on top of Room's open-helper classes. It defines two tables,
 * MyRegion keyed by region_id and UserExt keyed by user_id, and supplies the hooks RoomOpenHelper
 * calls when the file is created, opened or migrated. onOpen stores the connection and starts
 * invalidation tracking over the same two tables that createInvalidationTracker names. The DAO
 * accessors lazily build one RegionDao_Impl and one UserDao_Impl, each handed this database
 * instance. clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.ixdevia.personal.engine.data.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, created on the first call to regionDao(). It is volatile so a thread that reads it
   * as non-null outside the lock also sees a fully built object.
   */
  private volatile RegionDao _regionDao;

  /**
   * Lazily cached in the same volatile way as _regionDao, for userDao().
   */
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given schema version 2. The first trailing string is the identity hash that
    // createAllTables also writes into room_master_table, and RoomOpenHelper compares the stored
    // value with it when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and nullability here must stay in step with validateMigration and
        // with the bind and read code in RegionDao_Impl. region_id is the only primary-key column,
        // so REPLACE inserts overwrite rows by region_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyRegion` (`area_region_id` INTEGER NOT NULL, `descend` INTEGER NOT NULL, `domain_prefix` TEXT, `domestic` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `indentation` INTEGER NOT NULL, `letter` TEXT, `name` TEXT, `open` INTEGER NOT NULL, `parent_region_id` INTEGER NOT NULL, `pin_yin` TEXT, `region_id` INTEGER NOT NULL, `region_type_id` INTEGER NOT NULL, `region_type_name` TEXT, `root_region_id` INTEGER NOT NULL, `sms_region_code` TEXT, PRIMARY KEY(`region_id`))");
        // UserExt has 25 columns keyed by user_id. Its TEXT columns allow NULL and its INTEGER
        // columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserExt` (`has_attention` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `head_image_path` TEXT, `email` TEXT, `user_type_id` INTEGER NOT NULL, `user_name` TEXT, `possie` TEXT, `total_article_count` INTEGER NOT NULL, `total_question_count` INTEGER NOT NULL, `total_answer_count` INTEGER NOT NULL, `total_attention_count` INTEGER NOT NULL, `total_fans_count` INTEGER NOT NULL, `total_video_count` INTEGER NOT NULL, `professional_title_id` INTEGER NOT NULL, `vip_level` INTEGER NOT NULL, `mobile` TEXT, `sub_title` TEXT, `user_points` INTEGER NOT NULL, `user_status_id` INTEGER NOT NULL, `membership_number` TEXT, `date_expired_str` TEXT, `date_unfreezed_str` TEXT, `date_created_str` TEXT, `has_valid` INTEGER NOT NULL, `scan_qr_code` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The bookkeeping table keeps a single row with id 42. INSERT OR REPLACE keeps it a single
        // row if table creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"77fbd20c86da65c60b50f4969954a212\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. room_master_table survives, and its row is
        // overwritten the next time createAllTables runs.
        _db.execSQL("DROP TABLE IF EXISTS `MyRegion`");
        _db.execSQL("DROP TABLE IF EXISTS `UserExt`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were supplied. Otherwise each callback is notified
        // in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and invalidation tracking is initialised before user callbacks
        // run. A callback that queries through this database therefore finds it set and tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of MyRegion after a migration. Each Column takes a name, an SQL type, a
        // NOT NULL flag and a primary-key position, where 0 means not in the key. For example,
        // region_id is INTEGER, NOT NULL, key position 1.
        final HashMap<String, TableInfo.Column> _columnsMyRegion = new HashMap<String, TableInfo.Column>(16);
        _columnsMyRegion.put("area_region_id", new TableInfo.Column("area_region_id", "INTEGER", true, 0));
        _columnsMyRegion.put("descend", new TableInfo.Column("descend", "INTEGER", true, 0));
        _columnsMyRegion.put("domain_prefix", new TableInfo.Column("domain_prefix", "TEXT", false, 0));
        _columnsMyRegion.put("domestic", new TableInfo.Column("domestic", "INTEGER", true, 0));
        _columnsMyRegion.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0));
        _columnsMyRegion.put("indentation", new TableInfo.Column("indentation", "INTEGER", true, 0));
        _columnsMyRegion.put("letter", new TableInfo.Column("letter", "TEXT", false, 0));
        _columnsMyRegion.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMyRegion.put("open", new TableInfo.Column("open", "INTEGER", true, 0));
        _columnsMyRegion.put("parent_region_id", new TableInfo.Column("parent_region_id", "INTEGER", true, 0));
        _columnsMyRegion.put("pin_yin", new TableInfo.Column("pin_yin", "TEXT", false, 0));
        _columnsMyRegion.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 1));
        _columnsMyRegion.put("region_type_id", new TableInfo.Column("region_type_id", "INTEGER", true, 0));
        _columnsMyRegion.put("region_type_name", new TableInfo.Column("region_type_name", "TEXT", false, 0));
        _columnsMyRegion.put("root_region_id", new TableInfo.Column("root_region_id", "INTEGER", true, 0));
        _columnsMyRegion.put("sms_region_code", new TableInfo.Column("sms_region_code", "TEXT", false, 0));
        // No foreign keys or indices are expected, so a migrated table that has either fails the
        // comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyRegion = new TableInfo("MyRegion", _columnsMyRegion, _foreignKeysMyRegion, _indicesMyRegion);
        // Reads the live schema from the open database. A mismatch with the expected TableInfo
        // aborts the open, and the message prints both descriptions for diagnosis.
        final TableInfo _existingMyRegion = TableInfo.read(_db, "MyRegion");
        if (!_infoMyRegion.equals(_existingMyRegion)) {
          throw new IllegalStateException("Migration didn't properly handle MyRegion(com.ixdevia.personal.engine.data.model.MyRegion).\n"
                  + " Expected:\n" + _infoMyRegion + "\n"
                  + " Found:\n" + _existingMyRegion);
        }
        // The same check for UserExt, presized for its 25 columns. user_id is the only key column,
        // at position 1.
        final HashMap<String, TableInfo.Column> _columnsUserExt = new HashMap<String, TableInfo.Column>(25);
        _columnsUserExt.put("has_attention", new TableInfo.Column("has_attention", "INTEGER", true, 0));
        _columnsUserExt.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1));
        _columnsUserExt.put("head_image_path", new TableInfo.Column("head_image_path", "TEXT", false, 0));
        _columnsUserExt.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserExt.put("user_type_id", new TableInfo.Column("user_type_id", "INTEGER", true, 0));
        _columnsUserExt.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsUserExt.put("possie", new TableInfo.Column("possie", "TEXT", false, 0));
        _columnsUserExt.put("total_article_count", new TableInfo.Column("total_article_count", "INTEGER", true, 0));
        _columnsUserExt.put("total_question_count", new TableInfo.Column("total_question_count", "INTEGER", true, 0));
        _columnsUserExt.put("total_answer_count", new TableInfo.Column("total_answer_count", "INTEGER", true, 0));
        _columnsUserExt.put("total_attention_count", new TableInfo.Column("total_attention_count", "INTEGER", true, 0));
        _columnsUserExt.put("total_fans_count", new TableInfo.Column("total_fans_count", "INTEGER", true, 0));
        _columnsUserExt.put("total_video_count", new TableInfo.Column("total_video_count", "INTEGER", true, 0));
        _columnsUserExt.put("professional_title_id", new TableInfo.Column("professional_title_id", "INTEGER", true, 0));
        _columnsUserExt.put("vip_level", new TableInfo.Column("vip_level", "INTEGER", true, 0));
        _columnsUserExt.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
        _columnsUserExt.put("sub_title", new TableInfo.Column("sub_title", "TEXT", false, 0));
        _columnsUserExt.put("user_points", new TableInfo.Column("user_points", "INTEGER", true, 0));
        _columnsUserExt.put("user_status_id", new TableInfo.Column("user_status_id", "INTEGER", true, 0));
        _columnsUserExt.put("membership_number", new TableInfo.Column("membership_number", "TEXT", false, 0));
        _columnsUserExt.put("date_expired_str", new TableInfo.Column("date_expired_str", "TEXT", false, 0));
        _columnsUserExt.put("date_unfreezed_str", new TableInfo.Column("date_unfreezed_str", "TEXT", false, 0));
        _columnsUserExt.put("date_created_str", new TableInfo.Column("date_created_str", "TEXT", false, 0));
        _columnsUserExt.put("has_valid", new TableInfo.Column("has_valid", "INTEGER", true, 0));
        _columnsUserExt.put("scan_qr_code", new TableInfo.Column("scan_qr_code", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserExt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserExt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserExt = new TableInfo("UserExt", _columnsUserExt, _foreignKeysUserExt, _indicesUserExt);
        final TableInfo _existingUserExt = TableInfo.read(_db, "UserExt");
        if (!_infoUserExt.equals(_existingUserExt)) {
          throw new IllegalStateException("Migration didn't properly handle UserExt(com.ixdevia.personal.engine.data.user.UserExt).\n"
                  + " Expected:\n" + _infoUserExt + "\n"
                  + " Found:\n" + _existingUserExt);
        }
      }
    }, "77fbd20c86da65c60b50f4969954a212", "c3e8679486ea0cd30dc8504a2cee01e9");
    // The helper opens the file named in the configuration, and a null name gives an in-memory
    // database. RoomOpenHelper is attached as the callback, so creation, migration and validation
    // happen when a connection is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks the same two tables the DAOs read, so observable queries can be re-run after writes
    // to them.
    return new InvalidationTracker(this, "MyRegion","UserExt");
  }

  @Override
  public void clearAllTables() {
    // The deletes run on the calling thread, so a call from the main thread is rejected before any
    // work is done.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so the two tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MyRegion`");
      _db.execSQL("DELETE FROM `UserExt`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is taken and its cursor is closed at
      // once. VACUUM runs only if no outer transaction is still open, because SQLite refuses
      // VACUUM inside a transaction. When clearAllTables is called within a caller's transaction,
      // the freed space is not reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RegionDao regionDao() {
    // Double-checked locking: the unlocked read is the fast path. The null check is repeated
    // inside the lock so that two racing threads still end up sharing one instance.
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDao_Impl(this);
        }
        return _regionDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // The same lazy single-instance pattern as regionDao().
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
