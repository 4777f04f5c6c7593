/*
 * Declares a notification store in which every operation takes an Android Context, supporting
 * lookup by notification id, fetching the newest entries, storing and clearing.
 */
package com.oblera.knocker.android.storage;

import android.content.Context;

import com.oblera.knocker.android.model.KnockerNotification;

import java.util.List;

public interface KnockerStorage {

  KnockerNotification getNotification(Context context, String notificationId);
  KnockerNotification getLastNotification(Context context);
  List<KnockerNotification> getLastNotifications(Context context, int limit);
  void storeNotification(Context context, KnockerNotification notification);
  void clear(Context context);

}
