/*
 * Supplies the OkHttpClient that AVFeatureModule builds from an AppLocale, through the Dagger
 * Factory interface. Each get resolves the locale provider anew and calls the module again, so
 * nothing is kept between calls.
 */
package by.zalrezo.adview.di;

import by.zalrezo.re.core.locale.AppLocale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AVFeatureModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AVFeatureModule module;

  private final Provider<AppLocale> appLocaleProvider;

  public AVFeatureModule_ProvideOkHttpClientFactory(AVFeatureModule module,
      Provider<AppLocale> appLocaleProvider) {
    this.module = module;
    this.appLocaleProvider = appLocaleProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, appLocaleProvider);
  }

  public static OkHttpClient provideInstance(AVFeatureModule module,
      Provider<AppLocale> appLocaleProvider) {
    // Resolving the locale here, not in the constructor, means creating the factory never forces
    // an AppLocale to be built.
    return proxyProvideOkHttpClient(module, appLocaleProvider.get());
  }

  public static AVFeatureModule_ProvideOkHttpClientFactory create(AVFeatureModule module,
      Provider<AppLocale> appLocaleProvider) {
    return new AVFeatureModule_ProvideOkHttpClientFactory(module, appLocaleProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(AVFeatureModule instance,
      AppLocale appLocale) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(appLocale), "Cannot return null from a non-@Nullable @Provides method");
  }
}
