/*
 * Builds SimilarAdvertsInteractor instances from a SimilarAdvertsApi, an AdvertAV.AdvertMapper,
 * the AppLocale and the FavoritesRepository. get() forwards the stored providers to
 * provideInstance, which asks each one once, in that order, and constructs a new interactor.
 * create wraps providers without resolving them. newSimilarAdvertsInteractor takes the four
 * objects already resolved.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.adview.backend.advert.SimilarAdvertsApi;
import by.zalrezo.adview.ui.data.AdvertAV;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.core.locale.AppLocale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimilarAdvertsInteractor_Factory
    implements Factory<SimilarAdvertsInteractor> {
  private final Provider<SimilarAdvertsApi> similarAdvertsApiProvider;

  /**
   * Named converter but typed AdvertAV.AdvertMapper, unlike AdvertAVInteractor_Factory, which
   * injects AdvertAV.Converter. The mapper is the second constructor argument.
   */
  private final Provider<AdvertAV.AdvertMapper> converterProvider;

  private final Provider<AppLocale> appLocaleProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  /**
   * Stores the providers without resolving or checking them.
   */
  public SimilarAdvertsInteractor_Factory(
      Provider<SimilarAdvertsApi> similarAdvertsApiProvider,
      Provider<AdvertAV.AdvertMapper> converterProvider, Provider<AppLocale> appLocaleProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.similarAdvertsApiProvider = similarAdvertsApiProvider;
    this.converterProvider = converterProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public SimilarAdvertsInteractor get() {
    return provideInstance(similarAdvertsApiProvider, converterProvider, appLocaleProvider, favoritesRepositoryProvider);
  }

  public static SimilarAdvertsInteractor provideInstance(
      Provider<SimilarAdvertsApi> similarAdvertsApiProvider,
      Provider<AdvertAV.AdvertMapper> converterProvider, Provider<AppLocale> appLocaleProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    // Each provider is queried on every call, so repeated get() calls receive whatever instances
    // the bindings return at that moment.
    return new SimilarAdvertsInteractor(
        similarAdvertsApiProvider.get(), converterProvider.get(), appLocaleProvider.get(), favoritesRepositoryProvider.get());
  }

  public static SimilarAdvertsInteractor_Factory create(
      Provider<SimilarAdvertsApi> similarAdvertsApiProvider,
      Provider<AdvertAV.AdvertMapper> converterProvider, Provider<AppLocale> appLocaleProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new SimilarAdvertsInteractor_Factory(
        similarAdvertsApiProvider, converterProvider, appLocaleProvider, favoritesRepositoryProvider);
  }

  public static SimilarAdvertsInteractor newSimilarAdvertsInteractor(
      SimilarAdvertsApi similarAdvertsApi, AdvertAV.AdvertMapper converter, AppLocale appLocale,
      FavoritesRepository favoritesRepository) {
    return new SimilarAdvertsInteractor(
        similarAdvertsApi, converter, appLocale, favoritesRepository);
  }
}
