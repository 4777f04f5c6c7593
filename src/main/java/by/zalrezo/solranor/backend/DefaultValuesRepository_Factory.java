/*
 * Creates DefaultValuesRepository instances around a ZalrezoRemoteConfig. get delegates to
 * provideInstance, which resolves the config provider once per call and passes the result to the
 * repository constructor.
 */
package by.zalrezo.solranor.backend;

import by.zalrezo.remoteconfig.ZalrezoRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultValuesRepository_Factory implements Factory<DefaultValuesRepository> {
  private final Provider<ZalrezoRemoteConfig> zalrezoRemoteConfigProvider;

  public DefaultValuesRepository_Factory(Provider<ZalrezoRemoteConfig> zalrezoRemoteConfigProvider) {
    this.zalrezoRemoteConfigProvider = zalrezoRemoteConfigProvider;
  }

  /**
   * Returns a new repository on every call, so two callers share one only if the provider wrapping
   * this factory is scoped.
   */
  @Override
  public DefaultValuesRepository get() {
    return provideInstance(zalrezoRemoteConfigProvider);
  }

  public static DefaultValuesRepository provideInstance(
      Provider<ZalrezoRemoteConfig> zalrezoRemoteConfigProvider) {
    // The config is resolved at build time, not when the factory is created, so a lazily created
    // config is not made until the first repository.
    return new DefaultValuesRepository(zalrezoRemoteConfigProvider.get());
  }

  /**
   * Only wraps the given provider; the config is not resolved until get is called.
   */
  public static DefaultValuesRepository_Factory create(
      Provider<ZalrezoRemoteConfig> zalrezoRemoteConfigProvider) {
    return new DefaultValuesRepository_Factory(zalrezoRemoteConfigProvider);
  }

  /**
   * Plain constructor path for callers that already hold a ZalrezoRemoteConfig.
   */
  public static DefaultValuesRepository newDefaultValuesRepository(
      ZalrezoRemoteConfig zalrezoRemoteConfig) {
    return new DefaultValuesRepository(zalrezoRemoteConfig);
  }
}
