package com.oblera.pulse.tracker.internal.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class IdentityDao_Impl extends IdentityDao {
  private final RoomDatabase db;

  /**
   * Maps an Identity onto the INSERT placeholders in column order: id, change type, environment
   * id, user id, token, the two tracking values and the ready flag.
   */
  private final EntityInsertionAdapter __insertionAdapterOfIdentity;

  /**
   * Rewrites the row whose _id equals the Identity's own id, binding the same eight columns as the
   * insert adapter.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIdentity;

  /**
   * Reused compiled DELETE for deletePrevious, acquired and released on each call.
   */
  private final SharedSQLiteStatement deletePreviousStatement;

  public IdentityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfIdentity = new EntityInsertionAdapter<Identity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the Event insert, the id is bound as given with no nullif, so an id of 0 is
        // written as 0 and is not handed to SQLite to assign.
        return "INSERT OR REPLACE INTO `Identity`(`_id`,`change_type`,`environment_id`,`user_id`,`jwe_token`,`do_tracking_app`,`do_tracking_cis`,`ready`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Identity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.changeType);
        // Only the three text columns get a null check; the change type and both tracking values
        // are bound with bindLong directly.
        if (value.environmentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.environmentId);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        if (value.jweToken == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.jweToken);
        }
        stmt.bindLong(6, value.doTrackingApp);
        stmt.bindLong(7, value.doTrackingCis);
        final int _tmp;
        // Ready state is read through isReady() rather than a field. True is stored as 1 and false
        // as 0, which are the exact values that getLastReady and getOldestNotReady filter on.
        _tmp = value.isReady() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__updateAdapterOfIdentity = new EntityDeletionOrUpdateAdapter<Identity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new _id and once in WHERE, so an Identity whose id
        // has no row updates nothing. OR REPLACE removes a conflicting row instead of failing.
        return "UPDATE OR REPLACE `Identity` SET `_id` = ?,`change_type` = ?,`environment_id` = ?,`user_id` = ?,`jwe_token` = ?,`do_tracking_app` = ?,`do_tracking_cis` = ?,`ready` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Identity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.changeType);
        if (value.environmentId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.environmentId);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        if (value.jweToken == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.jweToken);
        }
        stmt.bindLong(6, value.doTrackingApp);
        stmt.bindLong(7, value.doTrackingCis);
        final int _tmp;
        _tmp = value.isReady() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.id);
      }
    };
    this.deletePreviousStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strictly less than: deletePrevious(5) on ids 1 to 7 deletes 1 to 4 and
        // keeps 5, 6 and 7.
        final String _query = "DELETE FROM Identity WHERE _id < ?";
        return _query;
      }
    };
  }

  @Override
  public void add(final Identity identity) {
    db.beginTransaction();
    try {
      __insertionAdapterOfIdentity.insert(identity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final Identity identity) {
    db.beginTransaction();
    try {
      // The count of changed rows from handle is discarded, so an update that matched no row is
      // not reported to the caller.
      __updateAdapterOfIdentity.handle(identity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deletePrevious(final long beforeId) {
    final SupportSQLiteStatement _stmt = deletePreviousStatement.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, beforeId);
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released in finally after the transaction ends, so the shared statement is returned even
      // when the delete throws.
      deletePreviousStatement.release(_stmt);
    }
  }

  @Override
  public Identity get(final long id) {
    // Filters on _id equality. Only the first row is mapped, since the cursor is read with
    // moveToFirst alone.
    final String _sql = "SELECT * FROM Identity WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfChangeType = _cursor.getColumnIndexOrThrow("change_type");
      final int _cursorIndexOfEnvironmentId = _cursor.getColumnIndexOrThrow("environment_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfJweToken = _cursor.getColumnIndexOrThrow("jwe_token");
      final int _cursorIndexOfDoTrackingApp = _cursor.getColumnIndexOrThrow("do_tracking_app");
      final int _cursorIndexOfDoTrackingCis = _cursor.getColumnIndexOrThrow("do_tracking_cis");
      final int _cursorIndexOfIsReady = _cursor.getColumnIndexOrThrow("ready");
      final Identity _result;
      // When moveToFirst is false, no row matched and null is returned instead of an Identity.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpChangeType;
        _tmpChangeType = _cursor.getInt(_cursorIndexOfChangeType);
        final String _tmpEnvironmentId;
        // getString returns null for NULL text, so an unset environment id, user id or token stays
        // null in the Identity.
        _tmpEnvironmentId = _cursor.getString(_cursorIndexOfEnvironmentId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpJweToken;
        _tmpJweToken = _cursor.getString(_cursorIndexOfJweToken);
        final int _tmpDoTrackingApp;
        _tmpDoTrackingApp = _cursor.getInt(_cursorIndexOfDoTrackingApp);
        final int _tmpDoTrackingCis;
        _tmpDoTrackingCis = _cursor.getInt(_cursorIndexOfDoTrackingCis);
        final boolean _tmpIsReady;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReady);
        // Any nonzero stored flag reads as true, matching the 1 written by both adapters.
        _tmpIsReady = _tmp != 0;
        _result = new Identity(_tmpId,_tmpChangeType,_tmpEnvironmentId,_tmpUserId,_tmpJweToken,_tmpDoTrackingApp,_tmpDoTrackingCis,_tmpIsReady);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Identity getLast() {
    // The highest _id is taken as the newest identity, whatever its ready state; the method
    // returns null on an empty table.
    final String _sql = "SELECT * FROM Identity ORDER BY _id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfChangeType = _cursor.getColumnIndexOrThrow("change_type");
      final int _cursorIndexOfEnvironmentId = _cursor.getColumnIndexOrThrow("environment_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfJweToken = _cursor.getColumnIndexOrThrow("jwe_token");
      final int _cursorIndexOfDoTrackingApp = _cursor.getColumnIndexOrThrow("do_tracking_app");
      final int _cursorIndexOfDoTrackingCis = _cursor.getColumnIndexOrThrow("do_tracking_cis");
      final int _cursorIndexOfIsReady = _cursor.getColumnIndexOrThrow("ready");
      final Identity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpChangeType;
        _tmpChangeType = _cursor.getInt(_cursorIndexOfChangeType);
        final String _tmpEnvironmentId;
        _tmpEnvironmentId = _cursor.getString(_cursorIndexOfEnvironmentId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpJweToken;
        _tmpJweToken = _cursor.getString(_cursorIndexOfJweToken);
        final int _tmpDoTrackingApp;
        _tmpDoTrackingApp = _cursor.getInt(_cursorIndexOfDoTrackingApp);
        final int _tmpDoTrackingCis;
        _tmpDoTrackingCis = _cursor.getInt(_cursorIndexOfDoTrackingCis);
        final boolean _tmpIsReady;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReady);
        _tmpIsReady = _tmp != 0;
        _result = new Identity(_tmpId,_tmpChangeType,_tmpEnvironmentId,_tmpUserId,_tmpJweToken,_tmpDoTrackingApp,_tmpDoTrackingCis,_tmpIsReady);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Identity getLastReady() {
    // Matches only rows whose ready column is exactly 1. With ids 3 and 4 ready and 5 not ready,
    // the descending order makes this return 4.
    final String _sql = "SELECT * FROM Identity WHERE `ready` = 1 ORDER BY _id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfChangeType = _cursor.getColumnIndexOrThrow("change_type");
      final int _cursorIndexOfEnvironmentId = _cursor.getColumnIndexOrThrow("environment_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfJweToken = _cursor.getColumnIndexOrThrow("jwe_token");
      final int _cursorIndexOfDoTrackingApp = _cursor.getColumnIndexOrThrow("do_tracking_app");
      final int _cursorIndexOfDoTrackingCis = _cursor.getColumnIndexOrThrow("do_tracking_cis");
      final int _cursorIndexOfIsReady = _cursor.getColumnIndexOrThrow("ready");
      final Identity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpChangeType;
        _tmpChangeType = _cursor.getInt(_cursorIndexOfChangeType);
        final String _tmpEnvironmentId;
        _tmpEnvironmentId = _cursor.getString(_cursorIndexOfEnvironmentId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpJweToken;
        _tmpJweToken = _cursor.getString(_cursorIndexOfJweToken);
        final int _tmpDoTrackingApp;
        _tmpDoTrackingApp = _cursor.getInt(_cursorIndexOfDoTrackingApp);
        final int _tmpDoTrackingCis;
        _tmpDoTrackingCis = _cursor.getInt(_cursorIndexOfDoTrackingCis);
        final boolean _tmpIsReady;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReady);
        _tmpIsReady = _tmp != 0;
        _result = new Identity(_tmpId,_tmpChangeType,_tmpEnvironmentId,_tmpUserId,_tmpJweToken,_tmpDoTrackingApp,_tmpDoTrackingCis,_tmpIsReady);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs in finally so a failed read does not leak the cursor or the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Identity getOldestNotReady() {
    // Takes the lowest _id among rows with ready = 0. With id 3 ready and ids 4 and 5 not ready it
    // returns 4, and it returns null once every identity is ready.
    final String _sql = "SELECT * FROM Identity WHERE `ready` = 0 ORDER BY _id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfChangeType = _cursor.getColumnIndexOrThrow("change_type");
      final int _cursorIndexOfEnvironmentId = _cursor.getColumnIndexOrThrow("environment_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfJweToken = _cursor.getColumnIndexOrThrow("jwe_token");
      final int _cursorIndexOfDoTrackingApp = _cursor.getColumnIndexOrThrow("do_tracking_app");
      final int _cursorIndexOfDoTrackingCis = _cursor.getColumnIndexOrThrow("do_tracking_cis");
      final int _cursorIndexOfIsReady = _cursor.getColumnIndexOrThrow("ready");
      final Identity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpChangeType;
        _tmpChangeType = _cursor.getInt(_cursorIndexOfChangeType);
        final String _tmpEnvironmentId;
        _tmpEnvironmentId = _cursor.getString(_cursorIndexOfEnvironmentId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpJweToken;
        _tmpJweToken = _cursor.getString(_cursorIndexOfJweToken);
        final int _tmpDoTrackingApp;
        _tmpDoTrackingApp = _cursor.getInt(_cursorIndexOfDoTrackingApp);
        final int _tmpDoTrackingCis;
        _tmpDoTrackingCis = _cursor.getInt(_cursorIndexOfDoTrackingCis);
        final boolean _tmpIsReady;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsReady);
        _tmpIsReady = _tmp != 0;
        _result = new Identity(_tmpId,_tmpChangeType,_tmpEnvironmentId,_tmpUserId,_tmpJweToken,_tmpDoTrackingApp,_tmpDoTrackingCis,_tmpIsReady);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // As in the other reads, the cursor is closed and the query released even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
