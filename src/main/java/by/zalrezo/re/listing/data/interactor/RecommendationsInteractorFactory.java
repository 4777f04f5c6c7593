/*
 * Builds RecommendationsInteractor instances for Dagger from six dependencies: a ListingAdvert
 * converter, Filters, AccountInfo, a LoginHandler, a DispatcherProvider and a
 * RecommendationsRepository. create stores one Provider per dependency. get resolves all six in
 * that order, and newInstance forwards them unchanged, in the same order, to the constructor.
 */
package by.zalrezo.re.listing.data.interactor;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.filter.Filters;
import by.zalrezo.re.listing.data.repository.RecommendationsRepository;

import app.account.AccountInfo;
import auth4.LoginHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecommendationsInteractorFactory implements Factory<RecommendationsInteractor> {
  public final Provider<ListingAdvert.Converter> converterProvider;

  public final Provider<Filters> filtersProvider;

  /**
   * Holds a Provider<AccountInfo>. get passes its value as the third constructor argument, which
   * newInstance calls recommendationSource.
   */
  public final Provider<AccountInfo> recommendationSourceProvider;

  /**
   * Holds a Provider<LoginHandler>, resolved fourth. newInstance receives its value as
   * dynamicConfig.
   */
  public final Provider<LoginHandler> recommendationsConfigProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<RecommendationsRepository> recommendationsRepositoryProvider;

  public RecommendationsInteractorFactory(Provider<ListingAdvert.Converter> converterProvider,
      Provider<Filters> filtersProvider, Provider<AccountInfo> recommendationSourceProvider,
      Provider<LoginHandler> recommendationsConfigProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<RecommendationsRepository> recommendationsRepositoryProvider) {
    this.converterProvider = converterProvider;
    this.filtersProvider = filtersProvider;
    this.recommendationSourceProvider = recommendationSourceProvider;
    this.recommendationsConfigProvider = recommendationsConfigProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.recommendationsRepositoryProvider = recommendationsRepositoryProvider;
  }

  public static RecommendationsInteractorFactory create(Provider<ListingAdvert.Converter> converterProvider,
      Provider<Filters> filtersProvider, Provider<AccountInfo> recommendationSourceProvider,
      Provider<LoginHandler> recommendationsConfigProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<RecommendationsRepository> recommendationsRepositoryProvider) {
    return new RecommendationsInteractorFactory(converterProvider, filtersProvider, recommendationSourceProvider, recommendationsConfigProvider, dispatcherProvider, recommendationsRepositoryProvider);
  }

  /**
   * Parameter positions are converter, filters, account info, login handler, dispatchers,
   * repository. Callers must keep this order, because it is the order the constructor is given.
   */
  public static RecommendationsInteractor newInstance(ListingAdvert.Converter converter,
      Filters filters, AccountInfo recommendationSource, LoginHandler dynamicConfig,
      DispatcherProvider dispatchers, RecommendationsRepository repository) {
    return new RecommendationsInteractor(converter, filters, recommendationSource, dynamicConfig, dispatchers, repository);
  }

  /**
   * Java evaluates arguments left to right, so the six Providers are asked in field order. If one
   * throws, the later ones are never asked.
   */
  @Override
  public RecommendationsInteractor get() {
    return newInstance(converterProvider.get(), filtersProvider.get(), recommendationSourceProvider.get(), recommendationsConfigProvider.get(), dispatcherProvider.get(), recommendationsRepositoryProvider.get());
  }
}
