/*
 * Builds UserProfileVM instances from six dependencies that arrive as Providers. get() passes the
 * stored providers to provideInstance, which resolves each one and hands the results to the
 * UserProfileVM constructor. create builds the factory from providers. newUserProfileVM takes
 * dependencies that are already resolved and skips the providers entirely.
 */
package by.zalrezo.userpofile.ui.profile;

import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;
import by.zalrezo.userpofile.analytics.UserProfileTracker;
import by.zalrezo.userpofile.data.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileVM_Factory implements Factory<UserProfileVM> {
  /**
   * The providers are stored rather than resolved, so no dependency is fetched until get() is
   * called.
   */
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserProfileTracker> userProfileTrackerProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  public UserProfileVM_Factory(Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserProfileTracker> userProfileTrackerProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.schedulersProvider = schedulersProvider;
    this.userProfileTrackerProvider = userProfileTrackerProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
  }

  @Override
  public UserProfileVM get() {
    // Each call builds a new UserProfileVM; the factory keeps no instance.
    return provideInstance(userProfileRepositoryProvider, favoritesRepositoryProvider, accountInfoProvider, schedulersProvider, userProfileTrackerProvider, subscriptionsRepositoryProvider);
  }

  public static UserProfileVM provideInstance(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserProfileTracker> userProfileTrackerProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider) {
    // Each provider's get() is called once, left to right, in the UserProfileVM constructor's
    // parameter order. If one throws, the providers after it are never asked. Keep this order
    // aligned with that constructor when adding a dependency.
    return new UserProfileVM(userProfileRepositoryProvider.get(), favoritesRepositoryProvider.get(), accountInfoProvider.get(), schedulersProvider.get(), userProfileTrackerProvider.get(), subscriptionsRepositoryProvider.get());
  }

  public static UserProfileVM_Factory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserProfileTracker> userProfileTrackerProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider) {
    // Same as calling the public constructor; the providers are stored and not resolved yet.
    return new UserProfileVM_Factory(userProfileRepositoryProvider, favoritesRepositoryProvider, accountInfoProvider, schedulersProvider, userProfileTrackerProvider, subscriptionsRepositoryProvider);
  }

  public static UserProfileVM newUserProfileVM(UserProfileRepository userProfileRepository,
      FavoritesRepository favoritesRepository, AccountInfoProvider accountInfoProvider,
      SchedulersProvider schedulersProvider, UserProfileTracker userProfileTracker,
      SubscriptionsRepository subscriptionsRepository) {
    // No Provider is involved, so the caller must supply each dependency already built.
    return new UserProfileVM(userProfileRepository, favoritesRepository, accountInfoProvider, schedulersProvider, userProfileTracker, subscriptionsRepository);
  }
}
