/*
 * Builds FavoritesSubscriptionsRepository instances from five injected providers: dispatchers,
 * subscriptions repository, account interactor, listing advert converter and favorites repository.
 * The instance method get() and the static provideInstance share one path that resolves every
 * provider and calls the repository constructor, so nothing is cached here and each call yields a
 * new repository. create() only stores the providers for later use.
 * newFavoritesSubscriptionsRepository() skips providers entirely for callers that already hold the
 * five values.
 */
package by.zalrezo.favorites.subscriptions.data;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesSubscriptionsRepository_Factory implements Factory<FavoritesSubscriptionsRepository> {
  // Providers rather than resolved objects are kept, so no dependency is created until get() is
  // called.
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<ListingAdvert.Converter> advertConverterProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavoritesSubscriptionsRepository_Factory(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<ListingAdvert.Converter> advertConverterProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.advertConverterProvider = advertConverterProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  // No caching happens here, and the component that uses this factory does not wrap it in
  // DoubleCheck, so every view model built from it receives its own repository.
  @Override
  public FavoritesSubscriptionsRepository get() {
    return provideInstance(dispatchersProvider, subscriptionsRepositoryProvider, accountInteractorProvider, advertConverterProvider, favoritesRepositoryProvider);
  }

  // Providers are resolved left to right in the constructor's parameter order, which is
  // dispatchers, subscriptions repository, account interactor, converter, then favorites
  // repository; a reordering there must be mirrored here.
  public static FavoritesSubscriptionsRepository provideInstance(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<ListingAdvert.Converter> advertConverterProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavoritesSubscriptionsRepository(dispatchersProvider.get(), subscriptionsRepositoryProvider.get(), accountInteractorProvider.get(), advertConverterProvider.get(), favoritesRepositoryProvider.get());
  }

  // Only wraps the providers; none of them is called, so building the factory triggers no object
  // creation.
  public static FavoritesSubscriptionsRepository_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<ListingAdvert.Converter> advertConverterProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavoritesSubscriptionsRepository_Factory(dispatchersProvider, subscriptionsRepositoryProvider, accountInteractorProvider, advertConverterProvider, favoritesRepositoryProvider);
  }

  // Passes already resolved values straight to the constructor, bypassing the providers and any
  // scoping they would apply.
  public static FavoritesSubscriptionsRepository newFavoritesSubscriptionsRepository(
      DispatchersProvider dispatchersProvider, SubscriptionsRepository subscriptionsRepository,
      AccountInteractor accountInteractor, ListingAdvert.Converter advertConverter,
      FavoritesRepository favoritesRepository) {
    return new FavoritesSubscriptionsRepository(dispatchersProvider, subscriptionsRepository, accountInteractor, advertConverter, favoritesRepository);
  }
}
