/*
 * Holds the table and column names and the SQL that creates and drops the two storage tables. One
 * table has a row per stored notification; the other holds key/value pairs, each pointing at a
 * notification row through an integer column.
 */
package com.oblera.knocker.android.storage;

import android.provider.BaseColumns;

/**
 * This class defines database contract between Java code and SQLite tables and columns.
 * Not to be used directly in client apps.
 */
final class StorageDBContract {

  /**
   * Type suffixes start with a space because they are appended directly after a column name.
   */
  private static final String TEXT_TYPE = " TEXT";
  private static final String INTEGER_TYPE = " INTEGER";
  private static final String COMMA_SEP = ", ";

  /**
   * _ID comes from BaseColumns; declared INTEGER PRIMARY KEY, it is SQLite's rowid, the value
   * insert returns and data rows store.
   */
  static final String SQL_CREATE_ENTRIES =
      "CREATE TABLE " + Entry.TABLE_NAME + " (" +
          Entry._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
          Entry.COLUMN_NAME_NOTIFICATION_ID + TEXT_TYPE + COMMA_SEP +
          Entry.COLUMN_NAME_NOTIFICATION_USER_ID + TEXT_TYPE + COMMA_SEP +
          Entry.COLUMN_NAME_SERVICE_ID + TEXT_TYPE + COMMA_SEP +
          Entry.COLUMN_NAME_REQUEST_ID + TEXT_TYPE + COMMA_SEP +
          Entry.COLUMN_NAME_EVENT_ID + TEXT_TYPE + COMMA_SEP +
          Entry.COLUMN_NAME_SITE_NAME + TEXT_TYPE + COMMA_SEP +
          Entry.COLUMN_NAME_CONTENT_TYPE + TEXT_TYPE + COMMA_SEP +
          Entry.COLUMN_NAME_CONTENT_ID + TEXT_TYPE + COMMA_SEP +
          Entry.COLUMN_NAME_CONTENT + TEXT_TYPE + COMMA_SEP +
          Entry.COLUMN_NAME_PRODUCT + TEXT_TYPE + COMMA_SEP +
          Entry.COLUMN_NAME_TIME + INTEGER_TYPE +
       " )";

  static final String SQL_DELETE_ENTRIES =
      "DROP TABLE IF EXISTS " + Entry.TABLE_NAME;

  /**
   * No foreign key or unique constraint links the tables, so the helper deletes data rows itself
   * before their notification row.
   */
  static final String SQL_CREATE_DATA_ENTRIES =
      "CREATE TABLE " + DataEntry.TABLE_NAME + " (" +
          DataEntry._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
          DataEntry.COLUMN_NAME_NOTIFICATION_ENTRY_ID + INTEGER_TYPE + COMMA_SEP +
          DataEntry.COLUMN_NAME_KEY + TEXT_TYPE + COMMA_SEP +
          DataEntry.COLUMN_NAME_VALUE + TEXT_TYPE +
      " )";

  static final String SQL_DELETE_DATA_ENTRIES =
      "DROP TABLE IF EXISTS " + DataEntry.TABLE_NAME;

  /* Inner class that defines the table contents */
  static class Entry implements BaseColumns {
    static final String TABLE_NAME = "notification";
    static final String COLUMN_NAME_NOTIFICATION_ID = "notification_id";
    static final String COLUMN_NAME_NOTIFICATION_USER_ID = "notification_user_id";
    /**
     * The service id is stored under the column name site_id.
     */
    static final String COLUMN_NAME_SERVICE_ID = "site_id";
    static final String COLUMN_NAME_REQUEST_ID = "request_id";
    static final String COLUMN_NAME_EVENT_ID = "event_id";
    static final String COLUMN_NAME_SITE_NAME = "site_name";
    static final String COLUMN_NAME_CONTENT_TYPE = "content_type";
    static final String COLUMN_NAME_CONTENT_ID = "content_id";
    static final String COLUMN_NAME_CONTENT = "content";
    static final String COLUMN_NAME_PRODUCT = "product";
    /**
     * Holds milliseconds since the epoch as INTEGER, under the column name date.
     */
    static final String COLUMN_NAME_TIME = "date";
  }

  static class DataEntry implements BaseColumns {
    static final String TABLE_NAME = "notifdata";
    /**
     * Shares the name notification_id with Entry's column but holds the integer row id of a
     * notification row, not the notification id string.
     */
    static final String COLUMN_NAME_NOTIFICATION_ENTRY_ID = "notification_id";
    static final String COLUMN_NAME_KEY = "key";
    static final String COLUMN_NAME_VALUE = "value";
  }
}
