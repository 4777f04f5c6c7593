/*
 * Builds a new MenuPromoFormatter on each get() from the LocaleSource supplied by the field named
 * configProvider. newInstance does the same construction for callers that already hold a
 * LocaleSource.
 */
package by.zalrezo.promo.data;

import app.device.LocaleSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PromoSourceFactory implements Factory<MenuPromoFormatter> {
  public final Provider<LocaleSource> configProvider;

  public PromoSourceFactory(Provider<LocaleSource> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MenuPromoFormatter get() {
    return newInstance(configProvider.get());
  }

  public static PromoSourceFactory create(Provider<LocaleSource> configProvider) {
    return new PromoSourceFactory(configProvider);
  }

  public static MenuPromoFormatter newInstance(LocaleSource config) {
    return new MenuPromoFormatter(config);
  }
}
