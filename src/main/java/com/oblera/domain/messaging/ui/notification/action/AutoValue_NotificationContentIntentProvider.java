/*
 * Immutable value holder for the three collaborators NotificationContentIntentProvider reads
 * through its abstract accessors: an activity class provider, a notification intent injector and
 * an Android Context. The constructor rejects nulls and the accessors return the stored
 * references. equals, hashCode and toString cover exactly those three fields, so two holders with
 * equal collaborators act as one value.
 */
package com.oblera.domain.messaging.ui.notification.action;

import android.content.Context;
import android.support.annotation.NonNull;

import com.oblera.domain.messaging.ui.notification.NotificationIntentInjector;
import com.oblera.domain.messaging.ui.utils.MessagingActivityClassProvider;

final class AutoValue_NotificationContentIntentProvider extends NotificationContentIntentProvider {

  private final MessagingActivityClassProvider activityClassProvider;
  private final NotificationIntentInjector notificationIntentInjector;
  private final Context context;

  AutoValue_NotificationContentIntentProvider(
      MessagingActivityClassProvider activityClassProvider,
      NotificationIntentInjector notificationIntentInjector,
      Context context) {
    // Each null check runs before its own field is stored, so when several arguments are null the
    // exception names only the first one in parameter order.
    if (activityClassProvider == null) {
      throw new NullPointerException("Null activityClassProvider");
    }
    this.activityClassProvider = activityClassProvider;
    if (notificationIntentInjector == null) {
      throw new NullPointerException("Null notificationIntentInjector");
    }
    this.notificationIntentInjector = notificationIntentInjector;
    if (context == null) {
      throw new NullPointerException("Null context");
    }
    this.context = context;
  }

  @NonNull
  @Override
  MessagingActivityClassProvider activityClassProvider() {
    return activityClassProvider;
  }

  @NonNull
  @Override
  NotificationIntentInjector notificationIntentInjector() {
    return notificationIntentInjector;
  }

  @NonNull
  @Override
  Context context() {
    return context;
  }

  @Override
  public String toString() {
    return "NotificationContentIntentProvider{"
        + "activityClassProvider=" + activityClassProvider + ", "
        + "notificationIntentInjector=" + notificationIntentInjector + ", "
        + "context=" + context
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NotificationContentIntentProvider qualifies, not only this class, and the other side's
    // fields are read through its accessors.
    if (o instanceof NotificationContentIntentProvider) {
      NotificationContentIntentProvider that = (NotificationContentIntentProvider) o;
      return (this.activityClassProvider.equals(that.activityClassProvider()))
           && (this.notificationIntentInjector.equals(that.notificationIntentInjector()))
           && (this.context.equals(that.context()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, in the
    // same order equals compares them; int overflow just wraps. After the first round h is 1000003
    // XOR the activity class provider's hash.
    int h = 1;
    h *= 1000003;
    h ^= this.activityClassProvider.hashCode();
    h *= 1000003;
    h ^= this.notificationIntentInjector.hashCode();
    h *= 1000003;
    h ^= this.context.hashCode();
    return h;
  }

}
