package com.oblera.knocker.android.tracking;

import android.content.Context;

import com.oblera.knocker.android.model.KnockerNotification;

/**
 * This interface should be implemented if you want to know when the state of a knocker notification changes.
 */
public interface KnockerEventTracker {
  /**
   * @param context the application context
   * @param notification the notification that was received
   */
  void onNotificationReceived(Context context, KnockerNotification notification);

  /**
   * @param context the application context
   * @param notification the notification that was read
   */
  void onNotificationRead(Context context, KnockerNotification notification);
  /**
   * @param context the application context
   * @param notification the notification that was dismissed
   */
  void onNotificationDismissed(Context context, KnockerNotification notification);
}
