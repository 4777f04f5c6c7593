/*
 * Keeps received notifications in two SQLite tables: one row per notification with its fields and
 * insert time, and key/value rows for its data map, linked by the notification row's id.
 * storeNotification writes the main row, then the data rows in one transaction, then trims the
 * table back to the storage limit by deleting the oldest rows and their data. Reads rebuild
 * notifications through getKnockerNotificationFromCursor, which fetches the data map with a second
 * query and skips rows that lack a notification, service or request id. A change of
 * DATABASE_VERSION drops and recreates both tables.
 */
package com.oblera.knocker.android.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.oblera.knocker.android.model.KnockerNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationsStorageDBHelper extends SQLiteOpenHelper {
  private final static String TAG = NotificationsStorageDBHelper.class.getSimpleName();

  static final String DATABASE_NAME = "Knocker.db";
  /**
   * Raising this makes onUpgrade run on existing databases, which discards every stored
   * notification.
   */
  private static final int DATABASE_VERSION = 4;

  /**
   * Most notification rows kept after each store; the constructor requires at least 1.
   */
  private final int storageLimit;

  public NotificationsStorageDBHelper(Context context, int storageLimit) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
    // The check has to follow the super call, which Java requires first, and SQLiteOpenHelper
    // opens no database until it is first used.
    if (storageLimit < 1) {
      throw new IllegalArgumentException("Storage limit must be at least 1");
    }
    this.storageLimit = storageLimit;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(StorageDBContract.SQL_CREATE_ENTRIES);
    db.execSQL(StorageDBContract.SQL_CREATE_DATA_ENTRIES);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // this method will drop all previous tables, so all stored data is thrown away on each upgrade
    db.execSQL(StorageDBContract.SQL_DELETE_ENTRIES);
    db.execSQL(StorageDBContract.SQL_DELETE_DATA_ENTRIES);
    onCreate(db);
  }

  /**
   * Empties both tables but keeps the schema, so no key/value rows are left behind that point at
   * deleted entries.
   */
  public void clear() {
    SQLiteDatabase db = getWritableDatabase();
    db.delete(StorageDBContract.Entry.TABLE_NAME, null, null);
    db.delete(StorageDBContract.DataEntry.TABLE_NAME, null, null);
  }

  /**
   * Returns the first matching row, or null when nothing matches or that row lacks a required id;
   * no order is given, so if several rows share the id, which one comes first is not fixed.
   */
  public KnockerNotification getNotification(String notificationId) {

    SQLiteDatabase db = getReadableDatabase();

    Cursor cursor = db.query(
        StorageDBContract.Entry.TABLE_NAME,
        new String[] {
            StorageDBContract.Entry._ID,
            StorageDBContract.Entry.COLUMN_NAME_NOTIFICATION_ID,
            StorageDBContract.Entry.COLUMN_NAME_NOTIFICATION_USER_ID,
            StorageDBContract.Entry.COLUMN_NAME_SERVICE_ID,
            StorageDBContract.Entry.COLUMN_NAME_REQUEST_ID,
            StorageDBContract.Entry.COLUMN_NAME_EVENT_ID,
            StorageDBContract.Entry.COLUMN_NAME_SITE_NAME,
            StorageDBContract.Entry.COLUMN_NAME_CONTENT_TYPE,
            StorageDBContract.Entry.COLUMN_NAME_CONTENT_ID,
            StorageDBContract.Entry.COLUMN_NAME_CONTENT,
            StorageDBContract.Entry.COLUMN_NAME_PRODUCT,
            StorageDBContract.Entry.COLUMN_NAME_TIME
        },
        StorageDBContract.Entry.COLUMN_NAME_NOTIFICATION_ID + " = ?",
        new String[] { notificationId },
        null,
        null,
        null
    );
    // The cursor is closed in finally, even if building the notification throws.
    try {
      if (cursor.moveToFirst()) {
        return getKnockerNotificationFromCursor(db, cursor);
      }
      return null;
    } finally {
      cursor.close();
    }
  }

  /**
   * Uses a limit of 1, so this is the row with the latest time, with ties going to the higher row
   * id. It returns null when the table is empty or that newest row is incomplete, without falling
   * back to an older row.
   */
  public KnockerNotification getLastNotification() {

    List<KnockerNotification> lastNotifications = getLastNotifications(1);
    if (lastNotifications.size() == 0) {
      return null;
    }

    return lastNotifications.get(0);
  }

  /**
   * The cursor must include _ID and every column read here, or getColumnIndexOrThrow throws.
   */
  private KnockerNotification getKnockerNotificationFromCursor(SQLiteDatabase db, Cursor cursor) {

    int id = cursor.getInt(cursor.getColumnIndexOrThrow(StorageDBContract.Entry._ID));
    String notificationId = cursor.getString(cursor.getColumnIndexOrThrow(StorageDBContract.Entry.COLUMN_NAME_NOTIFICATION_ID));
    String userId = cursor.getString(cursor.getColumnIndexOrThrow(StorageDBContract.Entry.COLUMN_NAME_NOTIFICATION_USER_ID));
    String serviceId = cursor.getString(cursor.getColumnIndexOrThrow(StorageDBContract.Entry.COLUMN_NAME_SERVICE_ID));
    String requestId = cursor.getString(cursor.getColumnIndexOrThrow(StorageDBContract.Entry.COLUMN_NAME_REQUEST_ID));
    String eventId = cursor.getString(cursor.getColumnIndexOrThrow(StorageDBContract.Entry.COLUMN_NAME_EVENT_ID));
    String siteName = cursor.getString(cursor.getColumnIndexOrThrow(StorageDBContract.Entry.COLUMN_NAME_SITE_NAME));
    String contentType = cursor.getString(cursor.getColumnIndexOrThrow(StorageDBContract.Entry.COLUMN_NAME_CONTENT_TYPE));
    String contentId = cursor.getString(cursor.getColumnIndexOrThrow(StorageDBContract.Entry.COLUMN_NAME_CONTENT_ID));
    String content = cursor.getString(cursor.getColumnIndexOrThrow(StorageDBContract.Entry.COLUMN_NAME_CONTENT));
    String product = cursor.getString(cursor.getColumnIndexOrThrow(StorageDBContract.Entry.COLUMN_NAME_PRODUCT));

    // A row id of -1, or a missing notification, service or request id (the three Builder
    // constructor arguments), yields null; every other field may be null.
    if (id == -1 || notificationId == null || serviceId == null || requestId == null) {
      return null;
    }

    // Data rows are looked up by the integer row id of this entry, not by its notification id
    // string.
    Map<String, String> data = getData(db, id);

    return new KnockerNotification.Builder(notificationId, serviceId, requestId)
        .withUserId(userId)
        .withEventId(eventId)
        .withSiteName(siteName)
        .withContentType(contentType)
        .withContentId(contentId)
        .withContent(content)
        .withProduct(product)
        .withData(data)
        .build();
  }

  /**
   * Maps every data row of one entry; if a key occurs twice the row read last wins, and an entry
   * with no data rows gives an empty map.
   */
  private Map<String, String> getData(SQLiteDatabase db, int id) {

    Cursor cursor = db.query(
        StorageDBContract.DataEntry.TABLE_NAME,
        new String[] {
            StorageDBContract.DataEntry._ID,
            StorageDBContract.DataEntry.COLUMN_NAME_NOTIFICATION_ENTRY_ID,
            StorageDBContract.DataEntry.COLUMN_NAME_KEY,
            StorageDBContract.DataEntry.COLUMN_NAME_VALUE
        },
        StorageDBContract.DataEntry.COLUMN_NAME_NOTIFICATION_ENTRY_ID + " = ?",
        new String[]{ String.valueOf(id) },
        null,
        null,
        null
    );

    Map<String, String> data = new HashMap<>();
    try {
      while (cursor.moveToNext()) {
        String key = cursor.getString(cursor.getColumnIndexOrThrow(StorageDBContract.DataEntry.COLUMN_NAME_KEY));
        String value = cursor.getString(cursor.getColumnIndexOrThrow(StorageDBContract.DataEntry.COLUMN_NAME_VALUE));

        data.put(key, value);
      }
    } finally {
      cursor.close();
    }

    return data;
  }

  /**
   * Always inserts a new row, even if this notification id is already stored, so rows with the
   * same id can coexist until they are trimmed.
   */
  public void storeNotification(KnockerNotification notification) {
    SQLiteDatabase db = getWritableDatabase();

    // Insert time in milliseconds; newest-first reads and oldest-first trimming sort on it, using
    // the row id to order inserts made in the same millisecond.
    long time = System.currentTimeMillis();

    ContentValues values = new ContentValues();
    values.put(StorageDBContract.Entry.COLUMN_NAME_TIME, time);
    values.put(StorageDBContract.Entry.COLUMN_NAME_NOTIFICATION_ID, notification.getNotificationId());
    values.put(StorageDBContract.Entry.COLUMN_NAME_NOTIFICATION_USER_ID, notification.getUserId());
    values.put(StorageDBContract.Entry.COLUMN_NAME_SERVICE_ID, notification.getServiceId());
    values.put(StorageDBContract.Entry.COLUMN_NAME_REQUEST_ID, notification.getRequestId());
    values.put(StorageDBContract.Entry.COLUMN_NAME_EVENT_ID, notification.getEventId());
    values.put(StorageDBContract.Entry.COLUMN_NAME_SITE_NAME, notification.getSiteName());
    values.put(StorageDBContract.Entry.COLUMN_NAME_CONTENT_TYPE, notification.getContentType());
    values.put(StorageDBContract.Entry.COLUMN_NAME_CONTENT_ID, notification.getContentId());
    values.put(StorageDBContract.Entry.COLUMN_NAME_CONTENT, notification.getContent());
    values.put(StorageDBContract.Entry.COLUMN_NAME_PRODUCT, notification.getProduct());

    // db.insert returns the new row id, or -1 if the insert fails; that value is bound as the
    // entry id on every data row.
    long id = db.insert(
        StorageDBContract.Entry.TABLE_NAME,
        null,
        values
    );

    // The data rows commit together, or are rolled back if any statement throws; the main row
    // above was inserted outside this transaction.
    db.beginTransactionNonExclusive();
    try {

    // Compiled once and rebound for each map entry by executeStatement.
    SQLiteStatement statement = db.compileStatement(
        "INSERT OR REPLACE INTO " +  StorageDBContract.DataEntry.TABLE_NAME + " (" +
            " " + StorageDBContract.DataEntry.COLUMN_NAME_NOTIFICATION_ENTRY_ID + "," +
            " " + StorageDBContract.DataEntry.COLUMN_NAME_KEY + "," +
            " " + StorageDBContract.DataEntry.COLUMN_NAME_VALUE +
            " ) VALUES ( ?, ?, ? )"
    );

    for (Map.Entry<String, String> dataEntry : notification.getData().entrySet()) {
      executeStatement(id, dataEntry.getKey(), dataEntry.getValue(), statement);
    }

    db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

    // Example: with a limit of 20 and 23 rows after this insert, removeOldestEntries(3) removes
    // the three oldest.
    long count = DatabaseUtils.queryNumEntries(db, StorageDBContract.Entry.TABLE_NAME);
    if (count > storageLimit) {
      removeOldestEntries(count - storageLimit);
    }
  }

  /**
   * Picks the count oldest rows by time and then row id, collects their notification ids, and
   * deletes by those ids. Any other row sharing one of those ids, and its data rows, goes too.
   */
  private void removeOldestEntries(long count) {

    SQLiteDatabase db = getWritableDatabase();

    Cursor cursor = db.query(
        StorageDBContract.Entry.TABLE_NAME,
        new String[] {
            StorageDBContract.Entry._ID,
            StorageDBContract.Entry.COLUMN_NAME_NOTIFICATION_ID
        },
        null,
        null,
        null,
        null,
        StorageDBContract.Entry.COLUMN_NAME_TIME + " ASC, " + StorageDBContract.Entry._ID + " ASC",
        String.valueOf(count)
    );

    List<String> entriesToRemove = new ArrayList<>();
    try {
      while (cursor.moveToNext()) {
        String notificationId = cursor.getString(cursor.getColumnIndexOrThrow(StorageDBContract.Entry.COLUMN_NAME_NOTIFICATION_ID));

        entriesToRemove.add(notificationId);
      }
    } finally {
      cursor.close();
    }

    if (entriesToRemove.size() == 0) {
      Log.e(TAG, "Can't find the oldest entry");
      return;
    }

    // All deletions commit together; if one throws, endTransaction rolls them all back.
    db.beginTransactionNonExclusive();
    try {

    for (String id : entriesToRemove) {
      String[] whereArgs = { id };
      // data rows reference the row id of their entry, so they go before the entry itself
      db.delete(
          StorageDBContract.DataEntry.TABLE_NAME,
          StorageDBContract.DataEntry.COLUMN_NAME_NOTIFICATION_ENTRY_ID + " IN (SELECT " +
              StorageDBContract.Entry._ID + " FROM " + StorageDBContract.Entry.TABLE_NAME + " WHERE " +
              StorageDBContract.Entry.COLUMN_NAME_NOTIFICATION_ID + " = ?)",
          whereArgs
      );
      db.delete(
          StorageDBContract.Entry.TABLE_NAME,
          StorageDBContract.Entry.COLUMN_NAME_NOTIFICATION_ID + " = ?",
          whereArgs
      );
    }

    db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Binds the entry row id, key and value in column order. Android's bindString rejects null, so a
   * null key or value throws. clearBindings resets the statement for the next entry.
   */
  private void executeStatement(long id, String key, String value, SQLiteStatement statement) {
    statement.bindLong(1, id);
    statement.bindString(2, key);
    statement.bindString(3, value);

    statement.execute();
    statement.clearBindings();
  }

  /**
   * Returns up to notificationsNumber notifications, newest first. Incomplete rows are dropped
   * after the SQL limit is applied, so the list can be shorter than requested even when more rows
   * exist.
   */
  public List<KnockerNotification> getLastNotifications(int notificationsNumber) {

    SQLiteDatabase db = getReadableDatabase();

    Cursor cursor = db.query(
        StorageDBContract.Entry.TABLE_NAME,
        new String[] {
            StorageDBContract.Entry._ID,
            StorageDBContract.Entry.COLUMN_NAME_NOTIFICATION_ID,
            StorageDBContract.Entry.COLUMN_NAME_NOTIFICATION_USER_ID,
            StorageDBContract.Entry.COLUMN_NAME_SERVICE_ID,
            StorageDBContract.Entry.COLUMN_NAME_REQUEST_ID,
            StorageDBContract.Entry.COLUMN_NAME_SERVICE_ID,
            StorageDBContract.Entry.COLUMN_NAME_REQUEST_ID,
            StorageDBContract.Entry.COLUMN_NAME_EVENT_ID,
            StorageDBContract.Entry.COLUMN_NAME_SITE_NAME,
            StorageDBContract.Entry.COLUMN_NAME_CONTENT_TYPE,
            StorageDBContract.Entry.COLUMN_NAME_CONTENT_ID,
            StorageDBContract.Entry.COLUMN_NAME_CONTENT,
            StorageDBContract.Entry.COLUMN_NAME_PRODUCT,
            StorageDBContract.Entry.COLUMN_NAME_TIME,
        },
        null,
        null,
        null,
        null,
        StorageDBContract.Entry.COLUMN_NAME_TIME + " DESC, " + StorageDBContract.Entry._ID + " DESC",
        String.valueOf(notificationsNumber)
    );

    List<KnockerNotification> notifications = new ArrayList<>();
    try {
      while(cursor.moveToNext()) {
        KnockerNotification notification = getKnockerNotificationFromCursor(db, cursor);
        if (notification != null) {
          notifications.add(notification);
        }
      }
    } finally {
      cursor.close();
    }

    return notifications;
  }
}
