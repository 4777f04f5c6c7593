/*
 * Dagger factory producing PromoPopup.Mapper, whose only dependency is a LocaleSource; get()
 * resolves settingsProvider and passes the value to newInstance, which builds the mapper.
 */
package by.zalrezo.newdesign.myads.ui.data;

import app.device.LocaleSource;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdsListSourceFactory implements Factory<PromoPopup.Mapper> {
  public final Provider<LocaleSource> settingsProvider;

  public AdsListSourceFactory(Provider<LocaleSource> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static AdsListSourceFactory create(Provider<LocaleSource> settingsProvider) {
    return new AdsListSourceFactory(settingsProvider);
  }

  public static PromoPopup.Mapper newInstance(LocaleSource settings) {
    return new PromoPopup.Mapper(settings);
  }

  @Override
  public PromoPopup.Mapper get() {
    // Builds a new mapper on every call.
    return newInstance(settingsProvider.get());
  }
}
