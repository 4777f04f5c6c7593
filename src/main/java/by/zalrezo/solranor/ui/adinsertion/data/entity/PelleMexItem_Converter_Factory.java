/*
 * Builds PelleMexItem.Converter objects for Dagger from an AppLocale provider and a
 * ZalrezoRemoteConfig provider. get goes through provideInstance, which resolves both providers
 * and calls the converter constructor with the locale first and the remote config second. create
 * wraps the providers, and newConverter accepts values that are already resolved.
 */
package by.zalrezo.solranor.ui.adinsertion.data.entity;

import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.remoteconfig.ZalrezoRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PelleMexItem_Converter_Factory implements Factory<PelleMexItem.Converter> {
  private final Provider<AppLocale> appLocaleProvider;

  private final Provider<ZalrezoRemoteConfig> remoteConfigProvider;

  public PelleMexItem_Converter_Factory(Provider<AppLocale> appLocaleProvider,
      Provider<ZalrezoRemoteConfig> remoteConfigProvider) {
    this.appLocaleProvider = appLocaleProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PelleMexItem.Converter get() {
    // A new converter is built on every call, because nothing is cached in this factory.
    return provideInstance(appLocaleProvider, remoteConfigProvider);
  }

  public static PelleMexItem.Converter provideInstance(Provider<AppLocale> appLocaleProvider,
      Provider<ZalrezoRemoteConfig> remoteConfigProvider) {
    return new PelleMexItem.Converter(appLocaleProvider.get(), remoteConfigProvider.get());
  }

  public static PelleMexItem_Converter_Factory create(Provider<AppLocale> appLocaleProvider,
      Provider<ZalrezoRemoteConfig> remoteConfigProvider) {
    return new PelleMexItem_Converter_Factory(appLocaleProvider, remoteConfigProvider);
  }

  /**
   * Builds a converter directly from values that are already resolved, skipping both providers.
   */
  public static PelleMexItem.Converter newConverter(AppLocale appLocale,
      ZalrezoRemoteConfig remoteConfig) {
    return new PelleMexItem.Converter(appLocale, remoteConfig);
  }
}
