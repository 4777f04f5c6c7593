/*
 * Produces a fresh ZalrezoNotification.NotificationSettings on every get(), with no dependencies.
 * create() returns the one factory held in InstanceHolder, so calling create() never allocates a
 * new factory.
 */
package by.zalrezo.pushnotifications.data.entity;

import dagger.internal.Factory;

public final class NotificationTypeFactory implements Factory<ZalrezoNotification.NotificationSettings> {
  @Override
  public ZalrezoNotification.NotificationSettings get() {
    return newInstance();
  }

  public static NotificationTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZalrezoNotification.NotificationSettings newInstance() {
    return new ZalrezoNotification.NotificationSettings();
  }

  public static final class InstanceHolder {
    public static final NotificationTypeFactory INSTANCE = new NotificationTypeFactory();
  }
}
