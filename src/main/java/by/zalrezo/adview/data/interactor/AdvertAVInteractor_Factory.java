/*
 * Produces AdvertAVInteractor instances from six providers: two advert view APIs, an
 * AdvertAV.Converter, account info, the favorites repository and the app locale. The factory only
 * stores providers. get() passes them to provideInstance, which resolves each one once per call
 * and feeds the results to the constructor, so every get() yields a new interactor.
 * newAdvertAVInteractor takes resolved objects and builds the interactor without touching any
 * provider.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.adview.backend.advert.AdvertViewApi;
import by.zalrezo.adview.backend.advert.BlocketAdvertViewApi;
import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.locale.AppLocale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertAVInteractor_Factory implements Factory<AdvertAVInteractor> {
  private final Provider<AdvertViewApi> advertViewApiProvider;

  /**
   * Yields the nested AdvertAV.Converter type, which is passed as the second constructor argument.
   */
  private final Provider<AdvertAV.Converter> advertConverterProvider;

  private final Provider<BlocketAdvertViewApi> blocketAdvertViewApiProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  /**
   * The field is named for a locale, but the value is an AppLocale. It is resolved last and passed
   * as the final argument.
   */
  private final Provider<AppLocale> localeProvider;

  /**
   * Keeps the providers unchecked and resolves nothing here. A misconfigured binding therefore
   * surfaces only when get() is first called.
   */
  public AdvertAVInteractor_Factory(Provider<AdvertViewApi> advertViewApiProvider,
      Provider<AdvertAV.Converter> advertConverterProvider,
      Provider<BlocketAdvertViewApi> blocketAdvertViewApiProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppLocale> localeProvider) {
    this.advertViewApiProvider = advertViewApiProvider;
    this.advertConverterProvider = advertConverterProvider;
    this.blocketAdvertViewApiProvider = blocketAdvertViewApiProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public AdvertAVInteractor get() {
    return provideInstance(
      advertViewApiProvider, advertConverterProvider, blocketAdvertViewApiProvider, accountInfoProvider, favoritesRepositoryProvider, localeProvider);
  }

  public static AdvertAVInteractor provideInstance(Provider<AdvertViewApi> advertViewApiProvider,
      Provider<AdvertAV.Converter> advertConverterProvider,
      Provider<BlocketAdvertViewApi> blocketAdvertViewApiProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppLocale> localeProvider) {
    // Arguments evaluate left to right, so advertViewApiProvider is asked first and localeProvider
    // last. An exception from any provider stops construction before the remaining providers are
    // asked.
    return new AdvertAVInteractor(
        advertViewApiProvider.get(), advertConverterProvider.get(), blocketAdvertViewApiProvider.get(), accountInfoProvider.get(), favoritesRepositoryProvider.get(), localeProvider.get());
  }

  public static AdvertAVInteractor_Factory create(Provider<AdvertViewApi> advertViewApiProvider,
      Provider<AdvertAV.Converter> advertConverterProvider,
      Provider<BlocketAdvertViewApi> blocketAdvertViewApiProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppLocale> localeProvider) {
    return new AdvertAVInteractor_Factory(
        advertViewApiProvider, advertConverterProvider, blocketAdvertViewApiProvider, accountInfoProvider, favoritesRepositoryProvider, localeProvider);
  }

  public static AdvertAVInteractor newAdvertAVInteractor(AdvertViewApi advertViewApi,
      AdvertAV.Converter advertConverter, BlocketAdvertViewApi blocketAdvertViewApi,
      AccountInfoProvider accountInfoProvider, FavoritesRepository favoritesRepository,
      AppLocale locale) {
    return new AdvertAVInteractor(
        advertViewApi, advertConverter, blocketAdvertViewApi, accountInfoProvider, favoritesRepository, locale);
  }
}
