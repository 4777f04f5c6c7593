/*
 * Implements the notification store by forwarding every call to one SQLite helper, which is
 * created lazily on the first call. The helper is built with the Context of that first call and
 * the configured entry limit, and Contexts passed to later calls are not used for it.
 */
package com.oblera.knocker.android.storage;

import android.content.Context;

import com.oblera.knocker.android.model.KnockerNotification;

import java.util.List;

public class KnockerStorageDB implements KnockerStorage {

  private static final int DEFAULT_STORAGE_LIMIT = 20;

  private NotificationsStorageDBHelper dbHelper = null;
  /**
   * The helper's constructor rejects values below 1, so a bad limit does not fail here but on the
   * first storage call.
   */
  private final int storageLimit;

  /**
   * Constructs new storage with default storage limit of {@value DEFAULT_STORAGE_LIMIT}
   */
  public KnockerStorageDB() {
    this(DEFAULT_STORAGE_LIMIT);
  }

  /**
   * Constructs new storage with storage limit specified.
   *
   * @param storageLimit specifies number of entries which storage could hold
   */
  public KnockerStorageDB(int storageLimit) {
      this.storageLimit = storageLimit;
  }

  /**
   * Built only once, so the Context given to the first call decides which database this object
   * uses for its whole life.
   */
  private NotificationsStorageDBHelper getDBHelper(Context context) {
    if (dbHelper == null) {
      dbHelper = new NotificationsStorageDBHelper(context, storageLimit);
    }
    return dbHelper;
  }

  @Override
  public void clear(Context context) {
    getDBHelper(context).clear();
  }

  @Override
  public KnockerNotification getNotification(Context context, String notificationId) {
    return getDBHelper(context).getNotification(notificationId);
  }

  @Override
  public KnockerNotification getLastNotification(Context context) {
    return getDBHelper(context).getLastNotification();
  }

  @Override
  public void storeNotification(Context context, KnockerNotification notification) {
    getDBHelper(context).storeNotification(notification);
  }

  @Override
  public List<KnockerNotification> getLastNotifications(Context context, int limit) {
    return getDBHelper(context).getLastNotifications(limit);
  }

}
