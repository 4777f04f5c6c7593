/*
 * Immutable value holder for the six collaborators DefaultMessagingNotificationErrorCreator reads
 * through its abstract accessors: a resource provider, a Context, an error id provider, a color
 * wrapper, a time provider and a content intent provider. Construction fails fast on any null, so
 * every accessor afterwards returns a non-null reference, as its @NonNull annotation promises.
 * equals, hashCode and toString all cover the same six fields in the same order, which keeps equal
 * instances at equal hashes.
 */
package com.oblera.domain.messaging.ui.notification.creator;

import android.content.Context;
import android.support.annotation.NonNull;

import com.oblera.domain.messaging.base.time.TimeProvider;
import com.oblera.domain.messaging.ui.actions.NotificationErrorIdProvider;
import com.oblera.domain.messaging.ui.conversation.renderers.ColorProviderWrapper;
import com.oblera.domain.messaging.ui.notification.ContentIntentProvider;
import com.oblera.domain.messaging.ui.notification.MessagingNotificationResourceProvider;

final class AutoValue_DefaultMessagingNotificationErrorCreator
    extends DefaultMessagingNotificationErrorCreator {

  private final MessagingNotificationResourceProvider resourceProvider;
  private final Context context;
  private final NotificationErrorIdProvider notificationErrorIdProvider;
  private final ColorProviderWrapper colorProviderWrapper;
  private final TimeProvider timeProvider;
  private final ContentIntentProvider contentIntentProvider;

  /**
   * Arguments are checked and stored one at a time in declaration order. If several are null, only
   * the first one's name appears in the NullPointerException, and the throw means no half-built
   * instance is ever returned.
   */
  AutoValue_DefaultMessagingNotificationErrorCreator(
      MessagingNotificationResourceProvider resourceProvider,
      Context context,
      NotificationErrorIdProvider notificationErrorIdProvider,
      ColorProviderWrapper colorProviderWrapper,
      TimeProvider timeProvider,
      ContentIntentProvider contentIntentProvider) {
    if (resourceProvider == null) {
      throw new NullPointerException("Null resourceProvider");
    }
    this.resourceProvider = resourceProvider;
    if (context == null) {
      throw new NullPointerException("Null context");
    }
    this.context = context;
    if (notificationErrorIdProvider == null) {
      throw new NullPointerException("Null notificationErrorIdProvider");
    }
    this.notificationErrorIdProvider = notificationErrorIdProvider;
    if (colorProviderWrapper == null) {
      throw new NullPointerException("Null colorProviderWrapper");
    }
    this.colorProviderWrapper = colorProviderWrapper;
    if (timeProvider == null) {
      throw new NullPointerException("Null timeProvider");
    }
    this.timeProvider = timeProvider;
    if (contentIntentProvider == null) {
      throw new NullPointerException("Null contentIntentProvider");
    }
    this.contentIntentProvider = contentIntentProvider;
  }

  @NonNull
  @Override
  MessagingNotificationResourceProvider resourceProvider() {
    return resourceProvider;
  }

  @NonNull
  @Override
  Context context() {
    return context;
  }

  @NonNull
  @Override
  NotificationErrorIdProvider notificationErrorIdProvider() {
    return notificationErrorIdProvider;
  }

  @NonNull
  @Override
  ColorProviderWrapper colorProviderWrapper() {
    return colorProviderWrapper;
  }

  @NonNull
  @Override
  TimeProvider timeProvider() {
    return timeProvider;
  }

  @NonNull
  @Override
  ContentIntentProvider contentIntentProvider() {
    return contentIntentProvider;
  }

  @Override
  public String toString() {
    // Lists every field as name=value in declaration order, each value rendered by that object's
    // own toString.
    return "DefaultMessagingNotificationErrorCreator{"
        + "resourceProvider=" + resourceProvider + ", "
        + "context=" + context + ", "
        + "notificationErrorIdProvider=" + notificationErrorIdProvider + ", "
        + "colorProviderWrapper=" + colorProviderWrapper + ", "
        + "timeProvider=" + timeProvider + ", "
        + "contentIntentProvider=" + contentIntentProvider
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DefaultMessagingNotificationErrorCreator, including other subclasses, and
    // compares field by field through their accessors; the && chain stops at the first unequal
    // field.
    if (o instanceof DefaultMessagingNotificationErrorCreator) {
      DefaultMessagingNotificationErrorCreator that = (DefaultMessagingNotificationErrorCreator) o;
      return (this.resourceProvider.equals(that.resourceProvider()))
           && (this.context.equals(that.context()))
           && (this.notificationErrorIdProvider.equals(that.notificationErrorIdProvider()))
           && (this.colorProviderWrapper.equals(that.colorProviderWrapper()))
           && (this.timeProvider.equals(that.timeProvider()))
           && (this.contentIntentProvider.equals(that.contentIntentProvider()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the six field hashes in with the multiply-by-1000003-then-XOR pattern. Because a
    // multiply comes before each XOR, swapping two fields' values usually changes the result. With
    // resourceProvider hash r, h is 1000003 ^ r after the first round, and that is multiplied by
    // 1000003 before context's hash is XORed in.
    int h = 1;
    h *= 1000003;
    h ^= this.resourceProvider.hashCode();
    h *= 1000003;
    h ^= this.context.hashCode();
    h *= 1000003;
    h ^= this.notificationErrorIdProvider.hashCode();
    h *= 1000003;
    h ^= this.colorProviderWrapper.hashCode();
    h *= 1000003;
    h ^= this.timeProvider.hashCode();
    h *= 1000003;
    h ^= this.contentIntentProvider.hashCode();
    return h;
  }

}
