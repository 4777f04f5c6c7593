/*
 * Wires the user-profile feature's object graph from a `UserProfileDependencies` object and three
 * modules, then injects the profile and feedback fragments. The `Builder` supplies default modules
 * when none are set and requires the dependencies. The constructor runs `initialize` once, which
 * creates providers in dependency order, most wrapped in `DoubleCheck` so each yields a single
 * cached instance per component. Outside values are read through the small `Source` adapters,
 * which ask the dependencies object on every `get()` and reject null. The `inject` methods pull
 * the view-model factory, mediator and ribbon decorator from these providers at call time.
 */
package by.zalrezo.userpofile.di;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.account.di.AccountModule_ProvideAccountInteractorFactory;
import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.ribbons.backend.RibbonsApi;
import by.zalrezo.ribbons.di.RibbonsModule;
import by.zalrezo.ribbons.di.RibbonsModule_ProvidesRibbonsApiFactory;
import by.zalrezo.ribbons.di.RibbonsModule_ProvidesRibbonsDecoratorFactory;
import by.zalrezo.ribbons.di.RibbonsModule_ProvidesRibbonsInteractorFactory;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;
import by.zalrezo.ribbons.ui.RibbonDecorator;
import by.zalrezo.search.SearchRepository;
import by.zalrezo.search.moshi.AdsMoshiProvider;
import by.zalrezo.subscriptions.backend.SubscriptionsApi;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;
import by.zalrezo.userinfo.backend.UserInfoRepository;
import by.zalrezo.userinfo.backend.api.UserInfoApi;
import by.zalrezo.userpofile.analytics.UserProfileTracker;
import by.zalrezo.userpofile.data.FeedbackRepository;
import by.zalrezo.userpofile.data.UserProfileRepository;
import by.zalrezo.userpofile.data.UserProfileRepository_Factory;
import by.zalrezo.userpofile.ui.feedback.UserFeedbackFragment;
import by.zalrezo.userpofile.ui.feedback.UserFeedbackFragment_MembersInjector;
import by.zalrezo.userpofile.ui.feedback.UserFeedbackVM;
import by.zalrezo.userpofile.ui.feedback.UserFeedbackVM_Factory;
import by.zalrezo.userpofile.ui.profile.UserProfileFragment;
import by.zalrezo.userpofile.ui.profile.UserProfileFragment_MembersInjector;
import by.zalrezo.userpofile.ui.profile.UserProfileVM;
import by.zalrezo.userpofile.ui.profile.UserProfileVM_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerUserListingFeatureComponent extends UserListingFeatureComponent {
  /**
   * These `Source` adapters store no value; each `get()` calls the matching accessor on
   * `userProfileDependencies` again.
   */
  private AccountInfoProviderSource accountInfoProvider;

  private AdsMoshiProviderSource moshiProvider;

  private AppLocaleSource appLocaleProvider;

  private AppProviderSource appProvider;

  private NetworkApiSource networkApiProvider;

  /**
   * `DoubleCheck`-wrapped providers: the first `get()` builds the value, and every later call on
   * this component returns that same instance.
   */
  private Provider<DispatchersProvider> provideDispatchersProvider;

  private Provider<FavoritesRepository> provideFavoritesRepositoryProvider;

  private Provider<SearchRepository> provideSearchRepositoryProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider<SubscriptionsApi> provideSubscriptionsApiProvider;

  private Provider<SubscriptionsRepository> provideSubscriptionsInteractorProvider;

  private Provider<UserInfoRepository> provideUserInfoRepositoryProvider;

  private Provider<AccountInteractor> provideAccountInteractorProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<ListingAdvert.Converter> provideListingConverterProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<UserProfileTracker> provideUserProfileTrackerProvider;

  /**
   * Not wrapped in `DoubleCheck`, so each request builds a new view model, while its scoped inputs
   * stay shared.
   */
  private UserProfileVM_Factory userProfileVMProvider;

  private UserFeedbackVM_Factory userFeedbackVMProvider;

  /**
   * Maps each view-model class to its provider and feeds the `ViewModelProvider.Factory` below.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  /**
   * Kept so fragment injection can fetch the mediator directly.
   */
  private UserProfileDependencies userProfileDependencies;

  private Provider<RibbonsApi> providesRibbonsApiProvider;

  private Provider<RibbonsInteractor> providesRibbonsInteractorProvider;

  private Provider<RibbonDecorator> providesRibbonsDecoratorProvider;

  private Provider<FeedbackRepository> provideFeedbackRepositoryProvider;

  /**
   * Private, so instances come only from `Builder.build`, which ensures `userProfileDependencies`
   * is non-null before `initialize` reads it.
   */
  private DaggerUserListingFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each `create` call captures the current field value, so a provider must be
   * assigned before any later line passes it on. Moving a line above its inputs would capture null
   * and fail at the first `get()`.
   */
  private void initialize(final Builder builder) {
    this.networkApiProvider = new NetworkApiSource(builder.userProfileDependencies);
    this.moshiProvider = new AdsMoshiProviderSource(builder.userProfileDependencies);
    this.appLocaleProvider = new AppLocaleSource(builder.userProfileDependencies);
    this.accountInfoProvider = new AccountInfoProviderSource(builder.userProfileDependencies);
    // One dispatchers instance is shared by the favorites, subscriptions, profile and feedback
    // repositories, because `DoubleCheck` caches it.
    this.provideDispatchersProvider = DoubleCheck.provider(UserProfileModule_ProvideDispatchersProviderFactory.create(builder.userProfileModule));
    this.provideFavoritesRepositoryProvider = DoubleCheck.provider(UserProfileModule_ProvideFavoritesRepositoryFactory.create(builder.userProfileModule, networkApiProvider, provideDispatchersProvider));
    // Search takes the favorites provider as input, so favorites has to be assigned first.
    this.provideSearchRepositoryProvider = DoubleCheck.provider(UserProfileModule_ProvideSearchRepositoryFactory.create(builder.userProfileModule, networkApiProvider, moshiProvider, appLocaleProvider, accountInfoProvider, provideFavoritesRepositoryProvider));
    this.provideUserInfoApiProvider = DoubleCheck.provider(UserProfileModule_ProvideUserInfoApiFactory.create(builder.userProfileModule, networkApiProvider));
    this.provideSubscriptionsApiProvider = DoubleCheck.provider(UserProfileModule_ProvideSubscriptionsApiFactory.create(builder.userProfileModule, networkApiProvider, moshiProvider));
    this.provideSubscriptionsInteractorProvider = DoubleCheck.provider(UserProfileModule_ProvideSubscriptionsInteractorFactory.create(builder.userProfileModule, provideSubscriptionsApiProvider, provideDispatchersProvider));
    // Assigned late but still ahead of its two users, the user-info repository and the resources
    // provider.
    this.appProvider = new AppProviderSource(builder.userProfileDependencies);
    this.provideUserInfoRepositoryProvider = DoubleCheck.provider(UserProfileModule_ProvideUserInfoRepositoryFactory.create(builder.userProfileModule, networkApiProvider, provideUserInfoApiProvider, provideSubscriptionsInteractorProvider, appProvider, appLocaleProvider));
    // Comes from `AccountModule` rather than `UserProfileModule`, using the same network source as
    // the rest.
    this.provideAccountInteractorProvider = DoubleCheck.provider(AccountModule_ProvideAccountInteractorFactory.create(builder.accountModule, networkApiProvider));
    this.provideResourcesProvider = DoubleCheck.provider(UserProfileModule_ProvideResourcesFactory.create(builder.userProfileModule, appProvider));
    this.provideListingConverterProvider = DoubleCheck.provider(UserProfileModule_ProvideListingConverterFactory.create(builder.userProfileModule, provideResourcesProvider));
    // Argument order matches `UserProfileRepository_Factory.create`: search, user info,
    // subscriptions, account, converter, dispatchers.
    this.userProfileRepositoryProvider = DoubleCheck.provider(UserProfileRepository_Factory.create(provideSearchRepositoryProvider, provideUserInfoRepositoryProvider, provideSubscriptionsInteractorProvider, provideAccountInteractorProvider, provideListingConverterProvider, provideDispatchersProvider));
    this.provideSchedulersProvider = DoubleCheck.provider(UserProfileModule_ProvideSchedulersFactory.create(builder.userProfileModule));
    this.provideUserProfileTrackerProvider = DoubleCheck.provider(UserProfileModule_ProvideUserProfileTrackerFactory.create(builder.userProfileModule));
    // The view model's repository, favorites, schedulers, tracker and subscriptions providers are
    // scoped, so every `UserProfileVM` built shares them.
    this.userProfileVMProvider = UserProfileVM_Factory.create(userProfileRepositoryProvider, provideFavoritesRepositoryProvider, accountInfoProvider, provideSchedulersProvider, provideUserProfileTrackerProvider, provideSubscriptionsInteractorProvider);
    this.provideFeedbackRepositoryProvider = DoubleCheck.provider(UserProfileModule_ProvideFeedbackRepositoryFactory.create(builder.userProfileModule, provideUserInfoRepositoryProvider, provideDispatchersProvider));
    this.userFeedbackVMProvider = UserFeedbackVM_Factory.create(provideFeedbackRepositoryProvider);
    // The raw `Provider` casts let the typed view-model factories fit the map's
    // `Provider<ViewModel>` value type. The capacity of 2 matches the two `put` calls, whose keys
    // are `UserProfileVM` and `UserFeedbackVM`.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(UserProfileVM.class, ((Provider) userProfileVMProvider)).put(UserFeedbackVM.class, ((Provider) userFeedbackVMProvider)).build();
    // Scoped, so both fragments receive the same `ViewModelProvider.Factory` instance.
    this.provideViewModelFactoryProvider = DoubleCheck.provider(UserProfileModule_ProvideViewModelFactoryFactory.create(builder.userProfileModule, mapOfClassOfAndProviderOfViewModelProvider));
    this.userProfileDependencies = builder.userProfileDependencies;
    // The ribbons chain (api, interactor, decorator) is read only by profile-fragment injection.
    // Since `DoubleCheck` builds lazily, none of it is created if only the feedback fragment is
    // injected.
    this.providesRibbonsApiProvider = DoubleCheck.provider(RibbonsModule_ProvidesRibbonsApiFactory.create(builder.ribbonsModule, networkApiProvider));
    this.providesRibbonsInteractorProvider = DoubleCheck.provider(RibbonsModule_ProvidesRibbonsInteractorFactory.create(builder.ribbonsModule, providesRibbonsApiProvider));
    // The decorator reuses the cached schedulers from the profile view model and the locale
    // adapter given to search.
    this.providesRibbonsDecoratorProvider = DoubleCheck.provider(RibbonsModule_ProvidesRibbonsDecoratorFactory.create(builder.ribbonsModule, providesRibbonsInteractorProvider, provideSchedulersProvider, appLocaleProvider));
  }

  @Override
  public void inject(UserProfileFragment upLandingFragment) {
    injectUserProfileFragment(upLandingFragment);
  }

  @Override
  public void inject(UserFeedbackFragment userFeedbackFragment) {
    injectUserFeedbackFragment(userFeedbackFragment);
  }

  private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
    UserProfileFragment_MembersInjector.injectViewModelProvider(instance, provideViewModelFactoryProvider.get());
    // The mediator is fetched anew on each injection. A null answer throws `NullPointerException`
    // with the message shown, rather than leaving the fragment's field null.
    UserProfileFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(userProfileDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    UserProfileFragment_MembersInjector.injectRibbonDecorator(instance, providesRibbonsDecoratorProvider.get());
    return instance;
  }

  private UserFeedbackFragment injectUserFeedbackFragment(UserFeedbackFragment instance) {
    // This fragment gets the same scoped factory as the profile fragment but no ribbon decorator.
    UserFeedbackFragment_MembersInjector.injectViewModelProvider(instance, provideViewModelFactoryProvider.get());
    UserFeedbackFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(userProfileDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each `Source` class turns one accessor of the dependencies into a `Provider`. Values are
   * fetched on every `get()` with no caching, and a null answer becomes a `NullPointerException`
   * carrying the message.
   */
  private static final class AccountInfoProviderSource implements Provider<AccountInfoProvider> {
    private final UserProfileDependencies userProfileDependencies;

    AccountInfoProviderSource(UserProfileDependencies userProfileDependencies) {
      this.userProfileDependencies = userProfileDependencies;
    }

    @Override
    public AccountInfoProvider get() {
      return Preconditions.checkNotNull(userProfileDependencies.accountInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class AdsMoshiProviderSource implements Provider<AdsMoshiProvider> {
    private final UserProfileDependencies userProfileDependencies;

    AdsMoshiProviderSource(UserProfileDependencies userProfileDependencies) {
      this.userProfileDependencies = userProfileDependencies;
    }

    @Override
    public AdsMoshiProvider get() {
      return Preconditions.checkNotNull(userProfileDependencies.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class AppLocaleSource implements Provider<AppLocale> {
    private final UserProfileDependencies userProfileDependencies;

    AppLocaleSource(UserProfileDependencies userProfileDependencies) {
      this.userProfileDependencies = userProfileDependencies;
    }

    @Override
    public AppLocale get() {
      return Preconditions.checkNotNull(userProfileDependencies.appLocale(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class AppProviderSource implements Provider<AppProvider> {
    private final UserProfileDependencies userProfileDependencies;

    AppProviderSource(UserProfileDependencies userProfileDependencies) {
      this.userProfileDependencies = userProfileDependencies;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(userProfileDependencies.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class NetworkApiSource implements Provider<NetworkApi> {
    private final UserProfileDependencies userProfileDependencies;

    NetworkApiSource(UserProfileDependencies userProfileDependencies) {
      this.userProfileDependencies = userProfileDependencies;
    }

    @Override
    public NetworkApi get() {
      return Preconditions.checkNotNull(userProfileDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects modules and dependencies before `build`; it can only be obtained from the component's
   * static `builder()`.
   */
  public static final class Builder {
    private UserProfileModule userProfileModule;

    private RibbonsModule ribbonsModule;

    private AccountModule accountModule;

    private UserProfileDependencies userProfileDependencies;

    private Builder() {
    }

    /**
     * Unset modules default to new instances, but dependencies have no default. `build` therefore
     * throws `IllegalStateException`, naming the type, if `userProfileDependencies` was never
     * supplied.
     */
    public UserListingFeatureComponent build() {
      if (userProfileModule == null) {
        this.userProfileModule = new UserProfileModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (ribbonsModule == null) {
        this.ribbonsModule = new RibbonsModule();
      }
      if (userProfileDependencies == null) {
        throw new IllegalStateException(UserProfileDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserListingFeatureComponent(this);
    }

    /**
     * Setters reject null at once with `checkNotNull`; calling one twice keeps the last value.
     */
    public Builder userProfileModule(UserProfileModule userProfileModule) {
      this.userProfileModule = Preconditions.checkNotNull(userProfileModule);
      return this;
    }

    public Builder ribbonsModule(RibbonsModule ribbonsModule) {
      this.ribbonsModule = Preconditions.checkNotNull(ribbonsModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder userProfileDependencies(UserProfileDependencies userProfileDependencies) {
      this.userProfileDependencies = Preconditions.checkNotNull(userProfileDependencies);
      return this;
    }
  }
}
