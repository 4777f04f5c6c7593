package by.zalrezo.pushnotifications.data;

import by.zalrezo.pushnotifications.ZalrezoNotifications;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Produces NotificationsAccountListener, not the interface; the field named configProvider actually supplies
 * ZalrezoNotifications.
 */
public final class PushDataSourceFactory implements Factory<NotificationsAccountListener> {
  public final Provider<ZalrezoNotifications> configProvider;

  public PushDataSourceFactory(Provider<ZalrezoNotifications> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public NotificationsAccountListener get() {
    return newInstance(configProvider.get());
  }

  public static PushDataSourceFactory create(Provider<ZalrezoNotifications> configProvider) {
    return new PushDataSourceFactory(configProvider);
  }

  /**
   * Static constructor hook used when the ZalrezoNotifications instance is already at hand.
   */
  public static NotificationsAccountListener newInstance(ZalrezoNotifications config) {
    return new NotificationsAccountListener(config);
  }
}
