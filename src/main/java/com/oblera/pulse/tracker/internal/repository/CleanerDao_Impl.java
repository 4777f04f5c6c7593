/*
 * Keeps the Event and Identity tables bounded by deleting all but the newest rows of each, with
 * each trim being one bound DELETE on a reused statement. clean runs the parent's logic inside one
 * outer transaction, so any nested transactions join it and commit or roll back together.
 */
package com.oblera.pulse.tracker.internal.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public class CleanerDao_Impl extends CleanerDao {
  private final RoomDatabase db;

  private final SharedSQLiteStatement trimEventsStatement;

  private final SharedSQLiteStatement trimIdentitiesStatement;

  public CleanerDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.trimEventsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With offset N the subquery yields the (N+1)th highest _id, and every row at or below it
        // is deleted; for example, ids 1 to 10 with N = 3 give 7, which leaves 8, 9 and 10. With N
        // or fewer rows the subquery is NULL and nothing is deleted.
        final String _query = "DELETE FROM Event WHERE _id <= (SELECT _id FROM Event ORDER BY _id DESC LIMIT 1 OFFSET ?)";
        return _query;
      }
    };
    this.trimIdentitiesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Identity WHERE _id <= (SELECT _id FROM Identity ORDER BY _id DESC LIMIT 1 OFFSET ?)";
        return _query;
      }
    };
  }

  @Override
  public void clean(final int numEventsToKeep, final int numIdentitiesToKeep) {
    db.beginTransaction();
    try {
      // If any nested transaction ends without being marked successful, this outer transaction is
      // rolled back when it ends.
      super.clean(numEventsToKeep, numIdentitiesToKeep);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  protected void trimEvents(final int offset) {
    final SupportSQLiteStatement _stmt = trimEventsStatement.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, offset);
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // The statement is released after the transaction ends, even when the delete throws, so the
      // shared statement can be acquired again.
      trimEventsStatement.release(_stmt);
    }
  }

  @Override
  protected void trimIdentities(final int offset) {
    final SupportSQLiteStatement _stmt = trimIdentitiesStatement.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, offset);
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      trimIdentitiesStatement.release(_stmt);
    }
  }
}
