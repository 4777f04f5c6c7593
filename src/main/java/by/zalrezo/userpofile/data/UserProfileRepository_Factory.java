/*
 * Builds `UserProfileRepository` instances from six providers, one for each constructor argument.
 * A factory object holds the providers and resolves all six on every `get()` call through
 * `provideInstance`, so each call constructs a new repository. `create` wraps providers into a
 * factory without resolving them. `newUserProfileRepository` skips providers and takes values that
 * are already built.
 */
package by.zalrezo.userpofile.data;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.search.SearchRepository;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;
import by.zalrezo.userinfo.backend.UserInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileRepository_Factory implements Factory<UserProfileRepository> {
  /**
   * Providers are stored unresolved, so building the factory creates nothing, and a failing
   * provider shows up only when `get()` runs.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<SubscriptionsRepository> subscriptionsInteractorProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<ListingAdvert.Converter> advertsConverterProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public UserProfileRepository_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<ListingAdvert.Converter> advertsConverterProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.subscriptionsInteractorProvider = subscriptionsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.advertsConverterProvider = advertsConverterProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UserProfileRepository get() {
    // Shares the static construction path, and every call builds a separate repository; any
    // sharing of inputs comes from the providers themselves.
    return provideInstance(searchRepositoryProvider, userInfoRepositoryProvider, subscriptionsInteractorProvider, accountInteractorProvider, advertsConverterProvider, dispatchersProvider);
  }

  public static UserProfileRepository provideInstance(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<ListingAdvert.Converter> advertsConverterProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Each provider's `get()` runs once per construction, in argument order: search, user info,
    // subscriptions, account, converter, dispatchers. When the component wraps a provider in
    // `DoubleCheck`, all repositories built here receive that same cached instance.
    return new UserProfileRepository(searchRepositoryProvider.get(), userInfoRepositoryProvider.get(), subscriptionsInteractorProvider.get(), accountInteractorProvider.get(), advertsConverterProvider.get(), dispatchersProvider.get());
  }

  /**
   * Only stores the six providers; no dependency is requested until `get()` is called on the
   * returned factory.
   */
  public static UserProfileRepository_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<ListingAdvert.Converter> advertsConverterProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new UserProfileRepository_Factory(searchRepositoryProvider, userInfoRepositoryProvider, subscriptionsInteractorProvider, accountInteractorProvider, advertsConverterProvider, dispatchersProvider);
  }

  /**
   * Argument order must match the repository constructor exactly, because several parameters would
   * otherwise be easy to swap with no provider in between to catch it.
   */
  public static UserProfileRepository newUserProfileRepository(SearchRepository searchRepository,
      UserInfoRepository userInfoRepository, SubscriptionsRepository subscriptionsRepository,
      AccountInteractor accountInteractor, ListingAdvert.Converter advertsConverter,
      DispatchersProvider dispatchersProvider) {
    return new UserProfileRepository(searchRepository, userInfoRepository, subscriptionsRepository, accountInteractor, advertsConverter, dispatchersProvider);
  }
}
