/*
 * Implements UserDao on a RoomDatabase by mapping each UserExt to and from the 25 columns of the
 * userext table. Writes go through two objects built in the constructor, and each write runs
 * inside its own transaction. The first is an insertion adapter that binds entity fields to a
 * replacing INSERT; the second is a shared DELETE statement. Reads acquire a pooled query, walk
 * the cursor and copy every column into a new UserExt through its setters, then close the cursor
 * and release the query in finally blocks. The row count is exposed as a Flowable that runs its
 * query again whenever the userext table changes.
 */
package com.ixdevia.personal.engine.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixdevia.personal.engine.data.user.UserExt;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Every method in this class opens its transactions and queries on this database.
   */
  private final RoomDatabase __db;

  /**
   * Created once and reused by every insertUser call; it takes its SQL from createQuery and fills
   * the placeholders through bind for each entity.
   */
  private final EntityInsertionAdapter<UserExt> __insertionAdapterOfUserExt;

  /**
   * deleteAll borrows this single DELETE statement with acquire and must hand it back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The constructor only builds the adapter and the shared statement; no SQL is compiled or run
   * until a DAO method first uses them.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserExt = new EntityInsertionAdapter<UserExt>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes the placeholder numbers used in bind: 1 is
        // has_attention, 2 is user_id, and so on up to 25 for scan_qr_code. OR REPLACE lets a row
        // that clashes on a unique key overwrite the old one instead of failing the whole batch.
        return "INSERT OR REPLACE INTO `UserExt`(`has_attention`,`user_id`,`head_image_path`,`email`,`user_type_id`,`user_name`,`possie`,`total_article_count`,`total_question_count`,`total_answer_count`,`total_attention_count`,`total_fans_count`,`total_video_count`,`professional_title_id`,`vip_level`,`mobile`,`sub_title`,`user_points`,`user_status_id`,`membership_number`,`date_expired_str`,`date_unfreezed_str`,`date_created_str`,`has_valid`,`scan_qr_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserExt value) {
        // Booleans are stored as integers, so true binds 1 and false binds 0; the read paths below
        // turn any nonzero value back into true.
        stmt.bindLong(1, value.isHas_attention() ? 1 : 0);
        stmt.bindLong(2, value.getUser_id());
        // bindString does not accept null, so a null field is bound as SQL NULL instead; the same
        // pattern repeats for every String column below.
        if (value.getHead_image_path() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHead_image_path());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        stmt.bindLong(5, value.getUser_type_id());
        if (value.getUser_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUser_name());
        }
        if (value.getPossie() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPossie());
        }
        // The count, id and level fields are int getters, widened to long for bindLong and bound
        // without null checks.
        stmt.bindLong(8, value.getTotal_article_count());
        stmt.bindLong(9, value.getTotal_question_count());
        stmt.bindLong(10, value.getTotal_answer_count());
        stmt.bindLong(11, value.getTotal_attention_count());
        stmt.bindLong(12, value.getTotal_fans_count());
        stmt.bindLong(13, value.getTotal_video_count());
        stmt.bindLong(14, value.getProfessional_title_id());
        stmt.bindLong(15, value.getVip_level());
        if (value.getMobile() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMobile());
        }
        if (value.getSub_title() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSub_title());
        }
        stmt.bindLong(18, value.getUser_points());
        stmt.bindLong(19, value.getUser_status_id());
        if (value.getMembership_number() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMembership_number());
        }
        if (value.getDate_expired_str() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDate_expired_str());
        }
        if (value.getDate_unfreezed_str() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDate_unfreezed_str());
        }
        if (value.getDate_created_str() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDate_created_str());
        }
        // Placeholders 24 and 25 close the list; bind has to cover all 25 indices in the same
        // order as the column list, or values land in the wrong columns.
        stmt.bindLong(24, value.isHas_valid() ? 1 : 0);
        stmt.bindLong(25, value.isScan_qr_code() ? 1 : 0);
      }
    };
    // createQuery supplies the SQL when the statement is compiled; later acquire calls can hand
    // back that compiled instance while no other call holds it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userext";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(UserExt... users) {
    // All users passed in one call share a single transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch.
    // For example, inserting three users where the third fails leaves none of the three stored.
    __db.beginTransaction();
    try {
      // Each varargs element is bound and executed in order; an empty call inserts nothing but
      // still opens and commits the transaction.
      __insertionAdapterOfUserExt.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally whether or not the insert succeeded, so the transaction is never left
      // open.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and released only after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of userext; the affected-row count this call returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement goes back for reuse only once the
      // delete has committed or rolled back. Without it, later calls would find the statement
      // still held and compile a fresh one each time.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UserExt> getUserExt() {
    // Reads the whole table on every call; the returned list is a snapshot that later writes do
    // not update.
    final String _sql = "select * from userext ";
    // Zero bind arguments, because the query has no placeholders; the pooled query object is
    // returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs synchronously on the calling thread, with no transaction around the read.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, so select * may return
      // columns in any order; a missing column throws IllegalArgumentException here, before any
      // row is read.
      final int _cursorIndexOfHasAttention = _cursor.getColumnIndexOrThrow("has_attention");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfHeadImagePath = _cursor.getColumnIndexOrThrow("head_image_path");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfUserTypeId = _cursor.getColumnIndexOrThrow("user_type_id");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfPossie = _cursor.getColumnIndexOrThrow("possie");
      final int _cursorIndexOfTotalArticleCount = _cursor.getColumnIndexOrThrow("total_article_count");
      final int _cursorIndexOfTotalQuestionCount = _cursor.getColumnIndexOrThrow("total_question_count");
      final int _cursorIndexOfTotalAnswerCount = _cursor.getColumnIndexOrThrow("total_answer_count");
      final int _cursorIndexOfTotalAttentionCount = _cursor.getColumnIndexOrThrow("total_attention_count");
      final int _cursorIndexOfTotalFansCount = _cursor.getColumnIndexOrThrow("total_fans_count");
      final int _cursorIndexOfTotalVideoCount = _cursor.getColumnIndexOrThrow("total_video_count");
      final int _cursorIndexOfProfessionalTitleId = _cursor.getColumnIndexOrThrow("professional_title_id");
      final int _cursorIndexOfVipLevel = _cursor.getColumnIndexOrThrow("vip_level");
      final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
      final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("sub_title");
      final int _cursorIndexOfUserPoints = _cursor.getColumnIndexOrThrow("user_points");
      final int _cursorIndexOfUserStatusId = _cursor.getColumnIndexOrThrow("user_status_id");
      final int _cursorIndexOfMembershipNumber = _cursor.getColumnIndexOrThrow("membership_number");
      final int _cursorIndexOfDateExpiredStr = _cursor.getColumnIndexOrThrow("date_expired_str");
      final int _cursorIndexOfDateUnfreezedStr = _cursor.getColumnIndexOrThrow("date_unfreezed_str");
      final int _cursorIndexOfDateCreatedStr = _cursor.getColumnIndexOrThrow("date_created_str");
      final int _cursorIndexOfHasValid = _cursor.getColumnIndexOrThrow("has_valid");
      final int _cursorIndexOfScanQrCode = _cursor.getColumnIndexOrThrow("scan_qr_code");
      // The list capacity is preset to the row count; an empty table gives an empty list, never
      // null.
      final List<UserExt> _result = new ArrayList<UserExt>(_cursor.getCount());
      // Each row becomes a fresh UserExt, filled field by field through setters in the same order
      // as the INSERT column list.
      while(_cursor.moveToNext()) {
        final UserExt _item;
        _item = new UserExt();
        final boolean _tmpHas_attention;
        // Any nonzero integer reads as true, so the 1 stored by bind comes back as true and 0 as
        // false.
        _tmpHas_attention = _cursor.getInt(_cursorIndexOfHasAttention) != 0;
        _item.setHas_attention(_tmpHas_attention);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpHead_image_path;
        _tmpHead_image_path = _cursor.getString(_cursorIndexOfHeadImagePath);
        _item.setHead_image_path(_tmpHead_image_path);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final int _tmpUser_type_id;
        _tmpUser_type_id = _cursor.getInt(_cursorIndexOfUserTypeId);
        _item.setUser_type_id(_tmpUser_type_id);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        final String _tmpPossie;
        _tmpPossie = _cursor.getString(_cursorIndexOfPossie);
        _item.setPossie(_tmpPossie);
        final int _tmpTotal_article_count;
        _tmpTotal_article_count = _cursor.getInt(_cursorIndexOfTotalArticleCount);
        _item.setTotal_article_count(_tmpTotal_article_count);
        final int _tmpTotal_question_count;
        _tmpTotal_question_count = _cursor.getInt(_cursorIndexOfTotalQuestionCount);
        _item.setTotal_question_count(_tmpTotal_question_count);
        final int _tmpTotal_answer_count;
        _tmpTotal_answer_count = _cursor.getInt(_cursorIndexOfTotalAnswerCount);
        _item.setTotal_answer_count(_tmpTotal_answer_count);
        final int _tmpTotal_attention_count;
        _tmpTotal_attention_count = _cursor.getInt(_cursorIndexOfTotalAttentionCount);
        _item.setTotal_attention_count(_tmpTotal_attention_count);
        final int _tmpTotal_fans_count;
        _tmpTotal_fans_count = _cursor.getInt(_cursorIndexOfTotalFansCount);
        _item.setTotal_fans_count(_tmpTotal_fans_count);
        final int _tmpTotal_video_count;
        _tmpTotal_video_count = _cursor.getInt(_cursorIndexOfTotalVideoCount);
        _item.setTotal_video_count(_tmpTotal_video_count);
        final int _tmpProfessional_title_id;
        _tmpProfessional_title_id = _cursor.getInt(_cursorIndexOfProfessionalTitleId);
        _item.setProfessional_title_id(_tmpProfessional_title_id);
        final int _tmpVip_level;
        _tmpVip_level = _cursor.getInt(_cursorIndexOfVipLevel);
        _item.setVip_level(_tmpVip_level);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _item.setMobile(_tmpMobile);
        final String _tmpSub_title;
        _tmpSub_title = _cursor.getString(_cursorIndexOfSubTitle);
        _item.setSub_title(_tmpSub_title);
        final int _tmpUser_points;
        _tmpUser_points = _cursor.getInt(_cursorIndexOfUserPoints);
        _item.setUser_points(_tmpUser_points);
        final int _tmpUser_status_id;
        _tmpUser_status_id = _cursor.getInt(_cursorIndexOfUserStatusId);
        _item.setUser_status_id(_tmpUser_status_id);
        final String _tmpMembership_number;
        _tmpMembership_number = _cursor.getString(_cursorIndexOfMembershipNumber);
        _item.setMembership_number(_tmpMembership_number);
        final String _tmpDate_expired_str;
        _tmpDate_expired_str = _cursor.getString(_cursorIndexOfDateExpiredStr);
        _item.setDate_expired_str(_tmpDate_expired_str);
        final String _tmpDate_unfreezed_str;
        _tmpDate_unfreezed_str = _cursor.getString(_cursorIndexOfDateUnfreezedStr);
        _item.setDate_unfreezed_str(_tmpDate_unfreezed_str);
        final String _tmpDate_created_str;
        _tmpDate_created_str = _cursor.getString(_cursorIndexOfDateCreatedStr);
        _item.setDate_created_str(_tmpDate_created_str);
        final boolean _tmpHas_valid;
        _tmpHas_valid = _cursor.getInt(_cursorIndexOfHasValid) != 0;
        _item.setHas_valid(_tmpHas_valid);
        final boolean _tmpScan_qr_code;
        _tmpScan_qr_code = _cursor.getInt(_cursorIndexOfScanQrCode) != 0;
        _item.setScan_qr_code(_tmpScan_qr_code);
        // Rows are appended in cursor order; the query has no ORDER BY, so that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when a column lookup throws, so
      // neither is left held after a failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<Integer> getUserCount() {
    // The statement is acquired once per getUserCount call, outside the callable, and every run of
    // the query for this Flowable reuses it.
    final String _sql = "select count(*) from userext  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom watches the userext table. The callable runs on subscription and again each time that
    // table is invalidated, such as after insertUser or deleteAll commits, so subscribers receive
    // the new count.
    return RxRoom.createFlowable(__db, new String[]{"userext"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each run opens a new cursor on the shared statement and closes it before returning.
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // An empty result or a NULL first cell both give null; otherwise the first column is
          // returned as the count. For example, three rows in userext give 3.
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
        // The pooled statement is released only when the garbage collector finalizes the callable,
        // because every run of the query needs it for as long as the Flowable is in use.
        _statement.release();
      }
    });
  }

  @Override
  public UserExt getUserExt(int id) {
    final String _sql = "select * from userext where user_id == ?  ";
    // One bind argument, for the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite argument indices start at 1, so the id goes into index 1; for id 42 the query matches
    // rows whose user_id equals 42.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfHasAttention = _cursor.getColumnIndexOrThrow("has_attention");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfHeadImagePath = _cursor.getColumnIndexOrThrow("head_image_path");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfUserTypeId = _cursor.getColumnIndexOrThrow("user_type_id");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfPossie = _cursor.getColumnIndexOrThrow("possie");
      final int _cursorIndexOfTotalArticleCount = _cursor.getColumnIndexOrThrow("total_article_count");
      final int _cursorIndexOfTotalQuestionCount = _cursor.getColumnIndexOrThrow("total_question_count");
      final int _cursorIndexOfTotalAnswerCount = _cursor.getColumnIndexOrThrow("total_answer_count");
      final int _cursorIndexOfTotalAttentionCount = _cursor.getColumnIndexOrThrow("total_attention_count");
      final int _cursorIndexOfTotalFansCount = _cursor.getColumnIndexOrThrow("total_fans_count");
      final int _cursorIndexOfTotalVideoCount = _cursor.getColumnIndexOrThrow("total_video_count");
      final int _cursorIndexOfProfessionalTitleId = _cursor.getColumnIndexOrThrow("professional_title_id");
      final int _cursorIndexOfVipLevel = _cursor.getColumnIndexOrThrow("vip_level");
      final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
      final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("sub_title");
      final int _cursorIndexOfUserPoints = _cursor.getColumnIndexOrThrow("user_points");
      final int _cursorIndexOfUserStatusId = _cursor.getColumnIndexOrThrow("user_status_id");
      final int _cursorIndexOfMembershipNumber = _cursor.getColumnIndexOrThrow("membership_number");
      final int _cursorIndexOfDateExpiredStr = _cursor.getColumnIndexOrThrow("date_expired_str");
      final int _cursorIndexOfDateUnfreezedStr = _cursor.getColumnIndexOrThrow("date_unfreezed_str");
      final int _cursorIndexOfDateCreatedStr = _cursor.getColumnIndexOrThrow("date_created_str");
      final int _cursorIndexOfHasValid = _cursor.getColumnIndexOrThrow("has_valid");
      final int _cursorIndexOfScanQrCode = _cursor.getColumnIndexOrThrow("scan_qr_code");
      final UserExt _result;
      // Only the first matching row is mapped; any further rows with the same user_id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new UserExt();
        final boolean _tmpHas_attention;
        _tmpHas_attention = _cursor.getInt(_cursorIndexOfHasAttention) != 0;
        _result.setHas_attention(_tmpHas_attention);
        final int _tmpUser_id;
        _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final String _tmpHead_image_path;
        _tmpHead_image_path = _cursor.getString(_cursorIndexOfHeadImagePath);
        _result.setHead_image_path(_tmpHead_image_path);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final int _tmpUser_type_id;
        _tmpUser_type_id = _cursor.getInt(_cursorIndexOfUserTypeId);
        _result.setUser_type_id(_tmpUser_type_id);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _result.setUser_name(_tmpUser_name);
        final String _tmpPossie;
        _tmpPossie = _cursor.getString(_cursorIndexOfPossie);
        _result.setPossie(_tmpPossie);
        final int _tmpTotal_article_count;
        _tmpTotal_article_count = _cursor.getInt(_cursorIndexOfTotalArticleCount);
        _result.setTotal_article_count(_tmpTotal_article_count);
        final int _tmpTotal_question_count;
        _tmpTotal_question_count = _cursor.getInt(_cursorIndexOfTotalQuestionCount);
        _result.setTotal_question_count(_tmpTotal_question_count);
        final int _tmpTotal_answer_count;
        _tmpTotal_answer_count = _cursor.getInt(_cursorIndexOfTotalAnswerCount);
        _result.setTotal_answer_count(_tmpTotal_answer_count);
        final int _tmpTotal_attention_count;
        _tmpTotal_attention_count = _cursor.getInt(_cursorIndexOfTotalAttentionCount);
        _result.setTotal_attention_count(_tmpTotal_attention_count);
        final int _tmpTotal_fans_count;
        _tmpTotal_fans_count = _cursor.getInt(_cursorIndexOfTotalFansCount);
        _result.setTotal_fans_count(_tmpTotal_fans_count);
        final int _tmpTotal_video_count;
        _tmpTotal_video_count = _cursor.getInt(_cursorIndexOfTotalVideoCount);
        _result.setTotal_video_count(_tmpTotal_video_count);
        final int _tmpProfessional_title_id;
        _tmpProfessional_title_id = _cursor.getInt(_cursorIndexOfProfessionalTitleId);
        _result.setProfessional_title_id(_tmpProfessional_title_id);
        final int _tmpVip_level;
        _tmpVip_level = _cursor.getInt(_cursorIndexOfVipLevel);
        _result.setVip_level(_tmpVip_level);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _result.setMobile(_tmpMobile);
        final String _tmpSub_title;
        _tmpSub_title = _cursor.getString(_cursorIndexOfSubTitle);
        _result.setSub_title(_tmpSub_title);
        final int _tmpUser_points;
        _tmpUser_points = _cursor.getInt(_cursorIndexOfUserPoints);
        _result.setUser_points(_tmpUser_points);
        final int _tmpUser_status_id;
        _tmpUser_status_id = _cursor.getInt(_cursorIndexOfUserStatusId);
        _result.setUser_status_id(_tmpUser_status_id);
        final String _tmpMembership_number;
        _tmpMembership_number = _cursor.getString(_cursorIndexOfMembershipNumber);
        _result.setMembership_number(_tmpMembership_number);
        final String _tmpDate_expired_str;
        _tmpDate_expired_str = _cursor.getString(_cursorIndexOfDateExpiredStr);
        _result.setDate_expired_str(_tmpDate_expired_str);
        final String _tmpDate_unfreezed_str;
        _tmpDate_unfreezed_str = _cursor.getString(_cursorIndexOfDateUnfreezedStr);
        _result.setDate_unfreezed_str(_tmpDate_unfreezed_str);
        final String _tmpDate_created_str;
        _tmpDate_created_str = _cursor.getString(_cursorIndexOfDateCreatedStr);
        _result.setDate_created_str(_tmpDate_created_str);
        final boolean _tmpHas_valid;
        _tmpHas_valid = _cursor.getInt(_cursorIndexOfHasValid) != 0;
        _result.setHas_valid(_tmpHas_valid);
        final boolean _tmpScan_qr_code;
        _tmpScan_qr_code = _cursor.getInt(_cursorIndexOfScanQrCode) != 0;
        _result.setScan_qr_code(_tmpScan_qr_code);
      } else {
        // With no matching row the method returns null rather than throwing, so callers have to
        // check for null.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup matches the list query: the cursor is closed and the query released whether
      // mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
