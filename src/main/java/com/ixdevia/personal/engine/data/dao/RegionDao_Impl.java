/*
 * Implements RegionDao over the MyRegion table. Writes go through an INSERT OR REPLACE adapter or
 * a reused DELETE statement, and each is wrapped in a transaction on the shared database. Reads
 * bind the caller's id into SQL, then copy each cursor row into a MyRegion by column name.
 * Booleans are stored as 1 or 0, and any nonzero value reads back as true. The two Flowable
 * queries keep their bound statement for as long as their callable lives and re-run it on table
 * changes, while count and getRegionbyId run once on the calling thread and release their
 * statement immediately.
 */
package com.ixdevia.personal.engine.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixdevia.personal.engine.data.model.MyRegion;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RegionDao_Impl implements RegionDao {
  /**
   * The database on which every statement, query and transaction in this class runs.
   */
  private final RoomDatabase __db;

  /**
   * Compiled insert for MyRegion rows. It binds each entity into the 16 placeholders in the column
   * order given by createQuery.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMyRegion;

  /**
   * A single DELETE statement, reused across deleteAll calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RegionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyRegion = new EntityInsertionAdapter<MyRegion>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match the bind indices below: slot 1 is area_region_id, slot
        // 12 is region_id and slot 16 is sms_region_code.
        return "INSERT OR REPLACE INTO `MyRegion`(`area_region_id`,`descend`,`domain_prefix`,`domestic`,`enabled`,`indentation`,`letter`,`name`,`open`,`parent_region_id`,`pin_yin`,`region_id`,`region_type_id`,`region_type_name`,`root_region_id`,`sms_region_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyRegion value) {
        stmt.bindLong(1, value.getArea_region_id());
        stmt.bindLong(2, value.getDescend());
        // Each nullable TEXT field is bound with bindNull when its getter returns null, otherwise
        // as a string. The schema allows NULL in these columns.
        if (value.getDomain_prefix() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDomain_prefix());
        }
        final int _tmp;
        // Booleans go into NOT NULL INTEGER columns as 1 for true and 0 for false.
        _tmp = value.isDomestic() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getIndentation());
        if (value.getLetter() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLetter());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        final int _tmp_2;
        _tmp_2 = value.isOpen() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        stmt.bindLong(10, value.getParent_region_id());
        if (value.getPin_yin() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPin_yin());
        }
        // region_id, the primary key, is bound to slot 12. With OR REPLACE, an existing row with
        // the same region_id is removed before the new row is written.
        stmt.bindLong(12, value.getRegion_id());
        stmt.bindLong(13, value.getRegion_type_id());
        if (value.getRegion_type_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRegion_type_name());
        }
        stmt.bindLong(15, value.getRoot_region_id());
        if (value.getSms_region_code() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSms_region_code());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM myregion";
        return _query;
      }
    };
  }

  @Override
  public void insertRegion(final MyRegion... myRegion) {
    // The batch and the commit share one transaction, so an exception on any row rolls back the
    // whole batch. An empty array inserts no rows. If the same region_id appears twice in the
    // batch, the later element is the one that remains.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyRegion.insert(myRegion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<MyRegion> regionList) {
    // The same transactional batch as insertRegion, but for a List. Rows are written in iteration
    // order, so among duplicates the last region_id wins.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyRegion.insert(regionList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to its owner even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<MyRegion>> getChildRegion(int pid) {
    // The statement is bound once, here, with pid. Every later re-query reuses this value rather
    // than binding again.
    final String _sql = "select * from myregion where parent_region_id == ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    // RxRoom calls this callable again whenever the myregion table is reported as changed, so
    // subscribers receive a fresh list after inserts or deletes through this database.
    return RxRoom.createFlowable(__db, new String[]{"myregion"}, new Callable<List<MyRegion>>() {
      @Override
      public List<MyRegion> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indices are looked up by name because select * does not fix the column order. If a
          // column is missing, getColumnIndexOrThrow throws IllegalArgumentException.
          final int _cursorIndexOfAreaRegionId = _cursor.getColumnIndexOrThrow("area_region_id");
          final int _cursorIndexOfDescend = _cursor.getColumnIndexOrThrow("descend");
          final int _cursorIndexOfDomainPrefix = _cursor.getColumnIndexOrThrow("domain_prefix");
          final int _cursorIndexOfDomestic = _cursor.getColumnIndexOrThrow("domestic");
          final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("enabled");
          final int _cursorIndexOfIndentation = _cursor.getColumnIndexOrThrow("indentation");
          final int _cursorIndexOfLetter = _cursor.getColumnIndexOrThrow("letter");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfOpen = _cursor.getColumnIndexOrThrow("open");
          final int _cursorIndexOfParentRegionId = _cursor.getColumnIndexOrThrow("parent_region_id");
          final int _cursorIndexOfPinYin = _cursor.getColumnIndexOrThrow("pin_yin");
          final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
          final int _cursorIndexOfRegionTypeId = _cursor.getColumnIndexOrThrow("region_type_id");
          final int _cursorIndexOfRegionTypeName = _cursor.getColumnIndexOrThrow("region_type_name");
          final int _cursorIndexOfRootRegionId = _cursor.getColumnIndexOrThrow("root_region_id");
          final int _cursorIndexOfSmsRegionCode = _cursor.getColumnIndexOrThrow("sms_region_code");
          // The list is presized to the cursor's row count. With no children it stays empty rather
          // than null.
          final List<MyRegion> _result = new ArrayList<MyRegion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyRegion _item;
            _item = new MyRegion();
            final int _tmpArea_region_id;
            _tmpArea_region_id = _cursor.getInt(_cursorIndexOfAreaRegionId);
            _item.setArea_region_id(_tmpArea_region_id);
            final int _tmpDescend;
            _tmpDescend = _cursor.getInt(_cursorIndexOfDescend);
            _item.setDescend(_tmpDescend);
            final String _tmpDomain_prefix;
            // getString returns null for a NULL column, so missing TEXT values stay null on the
            // entity.
            _tmpDomain_prefix = _cursor.getString(_cursorIndexOfDomainPrefix);
            _item.setDomain_prefix(_tmpDomain_prefix);
            final boolean _tmpDomestic;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDomestic);
            // Any nonzero stored value reads as true: 1 or 2 gives true and 0 gives false.
            _tmpDomestic = _tmp != 0;
            _item.setDomestic(_tmpDomestic);
            final boolean _tmpEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_1 != 0;
            _item.setEnabled(_tmpEnabled);
            final int _tmpIndentation;
            _tmpIndentation = _cursor.getInt(_cursorIndexOfIndentation);
            _item.setIndentation(_tmpIndentation);
            final String _tmpLetter;
            _tmpLetter = _cursor.getString(_cursorIndexOfLetter);
            _item.setLetter(_tmpLetter);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final boolean _tmpOpen;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOpen);
            _tmpOpen = _tmp_2 != 0;
            _item.setOpen(_tmpOpen);
            final int _tmpParent_region_id;
            _tmpParent_region_id = _cursor.getInt(_cursorIndexOfParentRegionId);
            _item.setParent_region_id(_tmpParent_region_id);
            final String _tmpPin_yin;
            _tmpPin_yin = _cursor.getString(_cursorIndexOfPinYin);
            _item.setPin_yin(_tmpPin_yin);
            final int _tmpRegion_id;
            _tmpRegion_id = _cursor.getInt(_cursorIndexOfRegionId);
            _item.setRegion_id(_tmpRegion_id);
            final int _tmpRegion_type_id;
            _tmpRegion_type_id = _cursor.getInt(_cursorIndexOfRegionTypeId);
            _item.setRegion_type_id(_tmpRegion_type_id);
            final String _tmpRegion_type_name;
            _tmpRegion_type_name = _cursor.getString(_cursorIndexOfRegionTypeName);
            _item.setRegion_type_name(_tmpRegion_type_name);
            final int _tmpRoot_region_id;
            _tmpRoot_region_id = _cursor.getInt(_cursorIndexOfRootRegionId);
            _item.setRoot_region_id(_tmpRoot_region_id);
            final String _tmpSms_region_code;
            _tmpSms_region_code = _cursor.getString(_cursorIndexOfSmsRegionCode);
            _item.setSms_region_code(_tmpSms_region_code);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor, but the statement stays bound for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when the callable is finalized, because every
        // re-query until then needs it.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> getChildCount(int pid) {
    // Works like getChildRegion, but emits the number of rows whose parent_region_id equals pid.
    // For example, a pid with no children gives 0.
    final String _sql = "select count(*) from myregion where parent_region_id == ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    return RxRoom.createFlowable(__db, new String[]{"myregion"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each emission opens a new cursor over the same bound statement.
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // count(*) with no GROUP BY yields exactly one row, so the first row holds the count.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int count() {
    // count(region_id) skips NULLs, but region_id is NOT NULL, so the result equals the table's
    // row count.
    final String _sql = "select count(region_id) from myregion ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the caller's thread, unlike the Flowable queries above.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement returns to the pool only after the cursor over it has been closed.
      _statement.release();
    }
  }

  @Override
  public MyRegion getRegionbyId(int id) {
    // region_id is the primary key, so at most one row matches and only the first row is read.
    final String _sql = "select * from myregion where region_id ==? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAreaRegionId = _cursor.getColumnIndexOrThrow("area_region_id");
      final int _cursorIndexOfDescend = _cursor.getColumnIndexOrThrow("descend");
      final int _cursorIndexOfDomainPrefix = _cursor.getColumnIndexOrThrow("domain_prefix");
      final int _cursorIndexOfDomestic = _cursor.getColumnIndexOrThrow("domestic");
      final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("enabled");
      final int _cursorIndexOfIndentation = _cursor.getColumnIndexOrThrow("indentation");
      final int _cursorIndexOfLetter = _cursor.getColumnIndexOrThrow("letter");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfOpen = _cursor.getColumnIndexOrThrow("open");
      final int _cursorIndexOfParentRegionId = _cursor.getColumnIndexOrThrow("parent_region_id");
      final int _cursorIndexOfPinYin = _cursor.getColumnIndexOrThrow("pin_yin");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfRegionTypeId = _cursor.getColumnIndexOrThrow("region_type_id");
      final int _cursorIndexOfRegionTypeName = _cursor.getColumnIndexOrThrow("region_type_name");
      final int _cursorIndexOfRootRegionId = _cursor.getColumnIndexOrThrow("root_region_id");
      final int _cursorIndexOfSmsRegionCode = _cursor.getColumnIndexOrThrow("sms_region_code");
      final MyRegion _result;
      if(_cursor.moveToFirst()) {
        _result = new MyRegion();
        final int _tmpArea_region_id;
        _tmpArea_region_id = _cursor.getInt(_cursorIndexOfAreaRegionId);
        _result.setArea_region_id(_tmpArea_region_id);
        final int _tmpDescend;
        _tmpDescend = _cursor.getInt(_cursorIndexOfDescend);
        _result.setDescend(_tmpDescend);
        final String _tmpDomain_prefix;
        _tmpDomain_prefix = _cursor.getString(_cursorIndexOfDomainPrefix);
        _result.setDomain_prefix(_tmpDomain_prefix);
        final boolean _tmpDomestic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDomestic);
        _tmpDomestic = _tmp != 0;
        _result.setDomestic(_tmpDomestic);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        _result.setEnabled(_tmpEnabled);
        final int _tmpIndentation;
        _tmpIndentation = _cursor.getInt(_cursorIndexOfIndentation);
        _result.setIndentation(_tmpIndentation);
        final String _tmpLetter;
        _tmpLetter = _cursor.getString(_cursorIndexOfLetter);
        _result.setLetter(_tmpLetter);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final boolean _tmpOpen;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfOpen);
        _tmpOpen = _tmp_2 != 0;
        _result.setOpen(_tmpOpen);
        final int _tmpParent_region_id;
        _tmpParent_region_id = _cursor.getInt(_cursorIndexOfParentRegionId);
        _result.setParent_region_id(_tmpParent_region_id);
        final String _tmpPin_yin;
        _tmpPin_yin = _cursor.getString(_cursorIndexOfPinYin);
        _result.setPin_yin(_tmpPin_yin);
        final int _tmpRegion_id;
        _tmpRegion_id = _cursor.getInt(_cursorIndexOfRegionId);
        _result.setRegion_id(_tmpRegion_id);
        final int _tmpRegion_type_id;
        _tmpRegion_type_id = _cursor.getInt(_cursorIndexOfRegionTypeId);
        _result.setRegion_type_id(_tmpRegion_type_id);
        final String _tmpRegion_type_name;
        _tmpRegion_type_name = _cursor.getString(_cursorIndexOfRegionTypeName);
        _result.setRegion_type_name(_tmpRegion_type_name);
        final int _tmpRoot_region_id;
        _tmpRoot_region_id = _cursor.getInt(_cursorIndexOfRootRegionId);
        _result.setRoot_region_id(_tmpRoot_region_id);
        final String _tmpSms_region_code;
        _tmpSms_region_code = _cursor.getString(_cursorIndexOfSmsRegionCode);
        _result.setSms_region_code(_tmpSms_region_code);
      } else {
        // Returns null rather than an empty entity when no region has this id, so callers must
        // check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
