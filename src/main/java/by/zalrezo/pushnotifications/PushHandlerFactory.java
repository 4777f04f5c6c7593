package by.zalrezo.pushnotifications;

import app.core.ApplicationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new PushHandler on every get(); the field named settingsProvider actually supplies an
 * ApplicationProvider.
 */
public final class PushHandlerFactory implements Factory<PushHandler> {
  public final Provider<ApplicationProvider> settingsProvider;

  public PushHandlerFactory(Provider<ApplicationProvider> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PushHandler get() {
    return newInstance(settingsProvider.get());
  }

  public static PushHandlerFactory create(Provider<ApplicationProvider> settingsProvider) {
    return new PushHandlerFactory(settingsProvider);
  }

  /**
   * Static constructor hook for component code that already holds the ApplicationProvider.
   */
  public static PushHandler newInstance(ApplicationProvider settings) {
    return new PushHandler(settings);
  }
}
