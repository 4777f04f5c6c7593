/*
 * Implements MessagingUserDAO on a Room database. Writes go through an insert-or-replace adapter
 * and a shared delete statement, each inside a transaction, and reads run plain selects and map
 * each cursor row into a UserModel by column name. Reads close the cursor and release the query
 * object in finally blocks, so an exception still frees them. The nullable receiveEmail Boolean is
 * stored as 1, 0 or NULL and read back the same way.
 */
package com.oblera.domain.messaging.database.dao.user;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.oblera.domain.messaging.database.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public final class MessagingUserDAO_Impl implements MessagingUserDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public MessagingUserDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds UserModel fields to the five placeholders in column order; each nullable field binds
    // SQL NULL when it is null instead of calling bindString.
    this.__insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row that conflicts on a unique key, so updateUser also
        // works as a first insert.
        return "INSERT OR REPLACE INTO `user`(`id`,`name`,`receiveEmail`,`profilePictureUrl`,`oldestPageHash`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Integer _tmp;
        // receiveEmail maps true to 1, false to 0 and null to NULL, keeping three states in one
        // column.
        _tmp = value.getReceiveEmail() == null ? null : (value.getReceiveEmail() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getProfilePictureUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfilePictureUrl());
        }
        if (value.getOldestPageHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOldestPageHash());
        }
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from user";
      }
    };
  }

  @Override
  public long updateUser(UserModel userModel) {
    // setTransactionSuccessful is only reached if the insert does not throw; otherwise
    // endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the inserted or replacing row.
      long _result = __insertionAdapterOfUserModel.insertAndReturnId(userModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUser() {
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, so it is not handed to another caller while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      // Returns how many user rows were deleted, 0 if the table was already empty.
      int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public UserModel getUser() {
    final String _sql = "select * from user limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfReceiveEmail = _cursor.getColumnIndexOrThrow("receiveEmail");
      final int _cursorIndexOfProfilePictureUrl = _cursor.getColumnIndexOrThrow("profilePictureUrl");
      final int _cursorIndexOfOldestPageHash = _cursor.getColumnIndexOrThrow("oldestPageHash");
      final UserModel _result;
      // Only the first row is read; an empty table makes the method return null rather than throw.
      if(_cursor.moveToFirst()) {
        _result = new UserModel();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp;
        // isNull is checked first so a NULL column becomes a null Boolean; any stored nonzero
        // value, such as 1, reads back as true.
        if (_cursor.isNull(_cursorIndexOfReceiveEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfReceiveEmail);
        }
        _result.setReceiveEmail(_tmp == null ? null : _tmp != 0);
        _result.setProfilePictureUrl(_cursor.getString(_cursorIndexOfProfilePictureUrl));
        _result.setOldestPageHash(_cursor.getString(_cursorIndexOfOldestPageHash));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when
      // getColumnIndexOrThrow throws for a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserModel> getAllUsers() {
    final String _sql = "select * from user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfReceiveEmail = _cursor.getColumnIndexOrThrow("receiveEmail");
      final int _cursorIndexOfProfilePictureUrl = _cursor.getColumnIndexOrThrow("profilePictureUrl");
      final int _cursorIndexOfOldestPageHash = _cursor.getColumnIndexOrThrow("oldestPageHash");
      // The list is sized from the cursor's row count; with no rows the method returns an empty
      // list, not null.
      final List<UserModel> _result = new ArrayList<UserModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserModel _item;
        _item = new UserModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfReceiveEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfReceiveEmail);
        }
        _item.setReceiveEmail(_tmp == null ? null : _tmp != 0);
        _item.setProfilePictureUrl(_cursor.getString(_cursorIndexOfProfilePictureUrl));
        _item.setOldestPageHash(_cursor.getString(_cursorIndexOfOldestPageHash));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
