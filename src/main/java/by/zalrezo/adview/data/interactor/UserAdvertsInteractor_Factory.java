/*
 * Builds UserAdvertsInteractor instances from a UserAdvertsApi, an AdvertAV.AdvertMapper, the
 * AppLocale and the FavoritesRepository. These are the same collaborators as
 * SimilarAdvertsInteractor_Factory, apart from the API. The constructor and create only store the
 * providers; provideInstance resolves them on every get(), once each and in parameter order.
 * newUserAdvertsInteractor builds the interactor directly from ready objects.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.adview.backend.advert.UserAdvertsApi;
import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.core.locale.AppLocale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAdvertsInteractor_Factory implements Factory<UserAdvertsInteractor> {
  private final Provider<UserAdvertsApi> userAdvertsApiProvider;

  /**
   * Despite the field name, this yields the AdvertAV.AdvertMapper passed as the second constructor
   * argument.
   */
  private final Provider<AdvertAV.AdvertMapper> converterProvider;

  private final Provider<AppLocale> appLocaleProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public UserAdvertsInteractor_Factory(Provider<UserAdvertsApi> userAdvertsApiProvider,
      Provider<AdvertAV.AdvertMapper> converterProvider, Provider<AppLocale> appLocaleProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.userAdvertsApiProvider = userAdvertsApiProvider;
    this.converterProvider = converterProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public UserAdvertsInteractor get() {
    return provideInstance(userAdvertsApiProvider, converterProvider, appLocaleProvider, favoritesRepositoryProvider);
  }

  public static UserAdvertsInteractor provideInstance(
      Provider<UserAdvertsApi> userAdvertsApiProvider,
      Provider<AdvertAV.AdvertMapper> converterProvider, Provider<AppLocale> appLocaleProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    // Creates a new interactor per call. An exception from any provider aborts construction before
    // the later providers run.
    return new UserAdvertsInteractor(
        userAdvertsApiProvider.get(), converterProvider.get(), appLocaleProvider.get(), favoritesRepositoryProvider.get());
  }

  public static UserAdvertsInteractor_Factory create(
      Provider<UserAdvertsApi> userAdvertsApiProvider,
      Provider<AdvertAV.AdvertMapper> converterProvider, Provider<AppLocale> appLocaleProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new UserAdvertsInteractor_Factory(
        userAdvertsApiProvider, converterProvider, appLocaleProvider, favoritesRepositoryProvider);
  }

  public static UserAdvertsInteractor newUserAdvertsInteractor(UserAdvertsApi userAdvertsApi,
      AdvertAV.AdvertMapper converter, AppLocale appLocale,
      FavoritesRepository favoritesRepository) {
    // Arguments follow the same order as in provideInstance.
    return new UserAdvertsInteractor(userAdvertsApi, converter, appLocale, favoritesRepository);
  }
}
