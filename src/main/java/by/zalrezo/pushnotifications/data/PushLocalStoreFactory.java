/*
 * get() takes an ApplicationProvider from settingsProvider and passes it via newInstance into the
 * HuaweiTokenProvider constructor. Each call therefore builds a separate token provider around
 * whatever instance the provider returns.
 */
package by.zalrezo.pushnotifications.data;

import app.core.ApplicationProvider;
import by.zalrezo.pushnotifications.HuaweiTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new HuaweiTokenProvider on every get(); the field named settingsProvider actually supplies
 * an ApplicationProvider.
 */
public final class PushLocalStoreFactory implements Factory<HuaweiTokenProvider> {
  public final Provider<ApplicationProvider> settingsProvider;

  public PushLocalStoreFactory(Provider<ApplicationProvider> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public HuaweiTokenProvider get() {
    return newInstance(settingsProvider.get());
  }

  public static PushLocalStoreFactory create(Provider<ApplicationProvider> settingsProvider) {
    return new PushLocalStoreFactory(settingsProvider);
  }

  /**
   * The only place the HuaweiTokenProvider constructor is called; get() delegates here.
   */
  public static HuaweiTokenProvider newInstance(ApplicationProvider settings) {
    return new HuaweiTokenProvider(settings);
  }
}
