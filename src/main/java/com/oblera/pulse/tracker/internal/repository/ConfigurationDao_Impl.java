package com.oblera.pulse.tracker.internal.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public class ConfigurationDao_Impl extends ConfigurationDao {
  private final RoomDatabase db;

  /**
   * Holds the compiled INSERT OR REPLACE statement and maps a Configuration onto its five
   * placeholders in column order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfConfiguration;

  public ConfigurationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfConfiguration = new EntityInsertionAdapter<Configuration>(__db) {
      @Override
      public String createQuery() {
        // When _id is the table's key, OR REPLACE makes each insert overwrite the earlier row with
        // the same id instead of failing on the conflict.
        return "INSERT OR REPLACE INTO `Configuration`(`_id`,`cis`,`data_collector`,`min_version`,`cis_refresh_interval`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configuration value) {
        // the configuration row always uses id 0
        stmt.bindLong(1, 0L);
        if (value.cis == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cis);
        }
        if (value.datacollector == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.datacollector);
        }
        // The numeric fields are boxed, so a null must be bound as NULL; unboxing it for bindLong
        // would throw a NullPointerException.
        if (value.minVersion == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.minVersion);
        }
        if (value.cisRefreshInterval == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.cisRefreshInterval);
        }
      }
    };
  }

  @Override
  public void insert(final Configuration config) {
    db.beginTransaction();
    try {
      __insertionAdapterOfConfiguration.insert(config);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Configuration get() {
    // Reads at most one row; on an empty table the cursor has no rows and the method returns null.
    final String _sql = "SELECT * FROM `Configuration` LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column indexes are looked up by name, so a missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfCis = _cursor.getColumnIndexOrThrow("cis");
      final int _cursorIndexOfDatacollector = _cursor.getColumnIndexOrThrow("data_collector");
      final int _cursorIndexOfMinVersion = _cursor.getColumnIndexOrThrow("min_version");
      final int _cursorIndexOfCisRefreshInterval = _cursor.getColumnIndexOrThrow("cis_refresh_interval");
      final Configuration _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCis;
        _tmpCis = _cursor.getString(_cursorIndexOfCis);
        final String _tmpDatacollector;
        _tmpDatacollector = _cursor.getString(_cursorIndexOfDatacollector);
        final Integer _tmpMinVersion;
        // getInt gives a number even for a NULL column, so this explicit null check keeps an unset
        // minimum version distinct from 0.
        if (_cursor.isNull(_cursorIndexOfMinVersion)) {
          _tmpMinVersion = null;
        } else {
          _tmpMinVersion = _cursor.getInt(_cursorIndexOfMinVersion);
        }
        final Integer _tmpCisRefreshInterval;
        if (_cursor.isNull(_cursorIndexOfCisRefreshInterval)) {
          _tmpCisRefreshInterval = null;
        } else {
          _tmpCisRefreshInterval = _cursor.getInt(_cursorIndexOfCisRefreshInterval);
        }
        _result = new Configuration(_tmpId,_tmpCis,_tmpDatacollector,_tmpMinVersion,_tmpCisRefreshInterval);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
