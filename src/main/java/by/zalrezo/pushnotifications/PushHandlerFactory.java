/*
 * Each get() asks settingsProvider for an ApplicationProvider and passes it through newInstance
 * into the AppNotificationCanceler constructor. create() and the public constructor both build the
 * factory around that one provider.
 */
package by.zalrezo.pushnotifications;

import app.core.ApplicationProvider;
import by.zalrezo.pushnotifications.data.AppNotificationCanceler;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new AppNotificationCanceler on every get(); the field named settingsProvider actually supplies an
 * ApplicationProvider.
 */
public final class PushHandlerFactory implements Factory<AppNotificationCanceler> {
  public final Provider<ApplicationProvider> settingsProvider;

  public PushHandlerFactory(Provider<ApplicationProvider> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AppNotificationCanceler get() {
    return newInstance(settingsProvider.get());
  }

  public static PushHandlerFactory create(Provider<ApplicationProvider> settingsProvider) {
    return new PushHandlerFactory(settingsProvider);
  }

  /**
   * Serves callers that already hold the ApplicationProvider. get() also routes through here, so a
   * change to the canceler's constructor needs an edit only in this method.
   */
  public static AppNotificationCanceler newInstance(ApplicationProvider settings) {
    return new AppNotificationCanceler(settings);
  }
}
