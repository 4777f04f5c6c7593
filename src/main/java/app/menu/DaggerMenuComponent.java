/*
 * Builds the dependency graph for the menu feature. BuilderImpl takes a MenuFeatureDependencies,
 * and MenuComponentImpl turns each needed getter into a Provider. It chains those into factory
 * providers for item sources, use cases and trackers, ending with providers for MenuViewModel and
 * AppSettingsMenuViewModel. All wiring happens once, in initialize, during construction.
 * injectFragment and injectActivity then give each screen a newly built ViewModelProvider.Factory
 * plus objects read straight from the dependencies. No provider here is wrapped in a caching
 * holder, so each get() asks its source again.
 */
package app.menu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.account.AccountInfo;
import app.device.LocaleSource;
import app.di.factory.AdapterProvider;
import app.di.factory.HolderProvider;
import app.di.factory.MenuBarTracker;
import app.di.factory.MenuItemTracker;
import app.resources.StringProvider;
import auth4.LoginHandler;
import by.zalrezo.booking.datasource.backend.api.BookingApi;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AppInfo;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.counters.data.CountersRepository;
import by.zalrezo.menu.data.MenuDataProviderFactory;
import by.zalrezo.menu.data.MenuItemProvider;
import by.zalrezo.menu.data.MenuItemProviderFactory;
import by.zalrezo.menu.data.MenuProfileResolver;
import by.zalrezo.menu.data.appsettings.AppSettingsItemProvider;
import by.zalrezo.menu.data.appsettings.AppSettingsItemProviderFactory;
import by.zalrezo.menu.ui.MenuFragment;
import by.zalrezo.menu.ui.MenuFragmentInjector;
import by.zalrezo.menu.ui.MenuViewModel;
import by.zalrezo.menu.ui.MenuViewModelFactory;
import by.zalrezo.menu.ui.appsettings.AppSettingsMenuActivity;
import by.zalrezo.menu.ui.appsettings.AppSettingsMenuActivityInjector;
import by.zalrezo.menu.ui.appsettings.AppSettingsMenuViewModel;
import by.zalrezo.menu.ui.appsettings.AppSettingsMenuViewModelFactory;
import by.zalrezo.menu.ui.appsettings.data.usecase.LogoutUseCase;
import by.zalrezo.menu.ui.appsettings.data.usecase.LogoutUseCaseFactory;
import by.zalrezo.menu.usecase.IsBookingOnlineEnabledUseCase;
import by.zalrezo.menu.usecase.IsBookingOnlineEnabledUseCaseFactory;
import by.zalrezo.promo.data.MenuPromoRepository;
import by.zalrezo.re.auth.data.AuthRepository;
import by.zalrezo.re.auth.login.AuthSubscription;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;
import by.zalrezo.userinfo.backend.UserInfoRepository;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


public final class DaggerMenuComponent {
  /**
   * Returns a new factory object on every call; its create builds the whole component in one step.
   */
  public static MenuComponent.Factory builder() {
    return new BuilderImpl();
  }

  /**
   * One dependency graph per instance. The Provider fields are public and non-final, and only
   * initialize assigns them, so any field initialize skipped would stay null.
   */
  public static final class MenuComponentImpl extends MenuComponent {
    public final MenuComponentImpl self = this;

    /**
     * Kept after construction because member injection reads router, navigator and config from it
     * directly, not through the providers.
     */
    public final MenuFeatureDependencies dependencies;

    /**
     * Passed to ViewModelFactoryProvider.provide on each viewModelFactory call; BuilderImpl.create
     * makes one per component.
     */
    public final MenuViewModelFactoryProvider module;

    public Provider<DispatcherProvider> coroutineDispatcherProvider;

    public Provider<AuthSubscription> authSubscriptionProvider;

    public Provider<AccountInfo> storeProvider;

    public Provider<ZalrezoAppUpdateManager> updateManagerProvider;

    public Provider<StringProvider> updateSourceProvider;

    public Provider<AppInfo> appInfoProvider;

    public Provider<LocaleSource> userSessionProvider;

    public Provider<MenuProfileResolver> menuItemSourceProvider;

    public Provider<MenuItemProvider> menuItemsProvider;

    public Provider<CountersRepository> countersRepositoryProvider;

    public Provider<BookingApi> bookingApiProvider;

    public Provider<IsBookingOnlineEnabledUseCase> isBookingOnlineEnabledUseCaseProvider;

    public Provider<MenuPromoRepository> menuPromoRepositoryProvider;

    public Provider<AnalyticsTracker> networkSourceProvider;

    public Provider<MenuBarTracker> contractProvider;

    public Provider<AppPreferences> appPreferencesProvider;

    public Provider<LoginHandler> sessionStoreProvider;

    public Provider<UserInfoRepository> userInfoRepositoryProvider;

    public Provider<MenuViewModel> menuViewModelProvider;

    public Provider<AppSettingsItemProvider> appSettingsItemsProvider;

    public Provider<AuthRepository> authRepositoryProvider;

    public Provider<LogoutUseCase> logoutUseCaseProvider;

    public Provider<MenuItemTracker> dataSourceProvider;

    public Provider<AppSettingsMenuViewModel> appSettingsMenuViewModelProvider;

    /**
     * The graph is complete once the constructor returns, because initialize runs here; initialize
     * reads only its parameters, not these two fields.
     */
    public MenuComponentImpl(MenuViewModelFactoryProvider moduleParam,
        MenuFeatureDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      this.module = moduleParam;
      initialize(moduleParam, dependenciesParam);

    }

    /**
     * Builds a new ViewModelProvider.Factory on every call, keyed by the two view-model classes.
     * The map builder is sized for exactly two entries; a third view model needs a larger size and
     * a new put. The raw Provider casts let the typed providers fit the javax.inject.Provider<ViewModel> map
     * values.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactoryProvider.provide(module, MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(MenuViewModel.class, (Provider) menuViewModelProvider).put(AppSettingsMenuViewModel.class, (Provider) appSettingsMenuViewModelProvider).build());

    }

    /**
     * Each assignment runs once. Order matters: a factory's create receives the field values as
     * they are at that moment, so every field must be assigned before any line that passes it. For
     * example, moving the menuItemSourceProvider assignment above the userSessionProvider one
     * would hand MenuDataProviderFactory.create a null provider. The leaf providers only store
     * dependenciesParam and call no getter here, so a null getter result surfaces later, at get()
     * time, not during construction.
     */
    public final void initialize(final MenuViewModelFactoryProvider moduleParam,
        final MenuFeatureDependencies dependenciesParam) {
      this.coroutineDispatcherProvider = new CoroutineDispatcherProvider(dependenciesParam);
      this.authSubscriptionProvider = new AuthSubscriptionProvider(dependenciesParam);
      this.storeProvider = new StoreProvider(dependenciesParam);
      this.updateManagerProvider = new UpdateManagerProvider(dependenciesParam);
      this.updateSourceProvider = new UpdateSourceProvider(dependenciesParam);
      this.appInfoProvider = new AppInfoProvider(dependenciesParam);
      this.userSessionProvider = new UserSessionProvider(dependenciesParam);
      this.menuItemSourceProvider = MenuDataProviderFactory.create(userSessionProvider, appInfoProvider);
      this.menuItemsProvider = MenuItemProviderFactory.create(storeProvider, updateManagerProvider, updateSourceProvider, appInfoProvider, menuItemSourceProvider);
      this.countersRepositoryProvider = new CountersRepositoryProvider(dependenciesParam);
      this.bookingApiProvider = new BookingApiProvider(dependenciesParam);
      this.isBookingOnlineEnabledUseCaseProvider = IsBookingOnlineEnabledUseCaseFactory.create(storeProvider, bookingApiProvider);
      this.menuPromoRepositoryProvider = new MenuPromoRepositoryProvider(dependenciesParam);
      this.networkSourceProvider = new NetworkSourceProvider(dependenciesParam);
      // networkSourceProvider reaches the view models three ways: wrapped here for MenuViewModel,
      // wrapped again by HolderProvider for AppSettingsMenuViewModel, and passed directly to both.
      this.contractProvider = AdapterProvider.create(networkSourceProvider);
      this.appPreferencesProvider = new AppPreferencesProvider(dependenciesParam);
      this.sessionStoreProvider = new SessionStoreProvider(dependenciesParam);
      this.userInfoRepositoryProvider = new UserInfoRepositoryProvider(dependenciesParam);
      // Takes twelve providers; storeProvider here is the same instance already given to
      // menuItemsProvider and isBookingOnlineEnabledUseCaseProvider.
      this.menuViewModelProvider = MenuViewModelFactory.create(coroutineDispatcherProvider, authSubscriptionProvider, menuItemsProvider, countersRepositoryProvider, isBookingOnlineEnabledUseCaseProvider, menuPromoRepositoryProvider, contractProvider, networkSourceProvider, appPreferencesProvider, storeProvider, sessionStoreProvider, userInfoRepositoryProvider);
      this.appSettingsItemsProvider = AppSettingsItemProviderFactory.create(storeProvider, updateManagerProvider);
      this.authRepositoryProvider = new AuthRepositoryProvider(dependenciesParam);
      // coroutineDispatcherProvider is shared with MenuViewModel, so logout and the menu draw on
      // the same getCoroutineDispatchers source.
      this.logoutUseCaseProvider = LogoutUseCaseFactory.create(authRepositoryProvider, coroutineDispatcherProvider);
      this.dataSourceProvider = HolderProvider.create(networkSourceProvider);
      this.appSettingsMenuViewModelProvider = AppSettingsMenuViewModelFactory.create(appSettingsItemsProvider, logoutUseCaseProvider, dataSourceProvider, networkSourceProvider);
    }

    @Override
    public void injectFragment(MenuFragment menuFragment) {
      injectMenuFragmentMembers(menuFragment);
    }

    @Override
    public void injectActivity(AppSettingsMenuActivity activity) {
      injectSettingsActivityMembers(activity);
    }

    /**
     * Sets four members in this order: a new view-model factory, then router, navigator and config
     * read from the dependencies. Each read is null-checked, so a null getter result throws
     * NullPointerException after the earlier members are already set, leaving the fragment partly
     * injected. Config comes from getSessionConfig, the same getter StoreProvider reads.
     */
    public final MenuFragment injectMenuFragmentMembers(MenuFragment instance) {
      MenuFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      MenuFragmentInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
      MenuFragmentInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(dependencies.getAuthorizationApi()));
      MenuFragmentInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(dependencies.getSessionConfig()));
      return instance;
    }

    /**
     * Same pattern as the fragment but with only the factory and the router; a null router throws
     * after the factory has already been set.
     */
    public final AppSettingsMenuActivity injectSettingsActivityMembers(AppSettingsMenuActivity instance) {
      AppSettingsMenuActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      AppSettingsMenuActivityInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
      return instance;
    }

    /**
     * Like every leaf provider below, it stores the dependencies and calls the getter again on
     * each get() without caching. A null result throws NullPointerException from
     * checkNotNullFromComponent at that call, not when the component is built.
     */
    public static final class CoroutineDispatcherProvider implements Provider<DispatcherProvider> {
      public final MenuFeatureDependencies dependencies;

      public CoroutineDispatcherProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCoroutineDispatchers());
      }
    }

    public static final class AuthSubscriptionProvider implements Provider<AuthSubscription> {
      public final MenuFeatureDependencies dependencies;

      public AuthSubscriptionProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AuthSubscription get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAuthSubscription());
      }
    }

    /**
     * Reads getSessionConfig, the getter that also supplies the fragment's config. Its consumers
     * are menuItemsProvider, the booking use case, appSettingsItemsProvider and MenuViewModel.
     */
    public static final class StoreProvider implements Provider<AccountInfo> {
      public final MenuFeatureDependencies dependencies;

      public StoreProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AccountInfo get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSessionConfig());
      }
    }

    /**
     * Shared by menuItemsProvider and appSettingsItemsProvider.
     */
    public static final class UpdateManagerProvider implements Provider<ZalrezoAppUpdateManager> {
      public final MenuFeatureDependencies dependencies;

      public UpdateManagerProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ZalrezoAppUpdateManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAppUpdateManager());
      }
    }

    public static final class UpdateSourceProvider implements Provider<StringProvider> {
      public final MenuFeatureDependencies dependencies;

      public UpdateSourceProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getStringProvider());
      }
    }

    /**
     * Read by both menuItemSourceProvider and menuItemsProvider, each get() calling appInfo()
     * again.
     */
    public static final class AppInfoProvider implements Provider<AppInfo> {
      public final MenuFeatureDependencies dependencies;

      public AppInfoProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppInfo get() {
        return Preconditions.checkNotNullFromComponent(dependencies.appInfo());
      }
    }

    public static final class UserSessionProvider implements Provider<LocaleSource> {
      public final MenuFeatureDependencies dependencies;

      public UserSessionProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public LocaleSource get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getLocaleSource());
      }
    }

    public static final class CountersRepositoryProvider implements Provider<CountersRepository> {
      public final MenuFeatureDependencies dependencies;

      public CountersRepositoryProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CountersRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.countersRepository());
      }
    }

    public static final class BookingApiProvider implements Provider<BookingApi> {
      public final MenuFeatureDependencies dependencies;

      public BookingApiProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public BookingApi get() {
        return Preconditions.checkNotNullFromComponent(dependencies.bookingApi());
      }
    }

    public static final class MenuPromoRepositoryProvider implements Provider<MenuPromoRepository> {
      public final MenuFeatureDependencies dependencies;

      public MenuPromoRepositoryProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public MenuPromoRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getMenuPromoRepository());
      }
    }

    /**
     * The most widely shared leaf: it is used by both view models directly and by the
     * AdapterProvider and HolderProvider wrappers.
     */
    public static final class NetworkSourceProvider implements Provider<AnalyticsTracker> {
      public final MenuFeatureDependencies dependencies;

      public NetworkSourceProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getTracker());
      }
    }

    public static final class AppPreferencesProvider implements Provider<AppPreferences> {
      public final MenuFeatureDependencies dependencies;

      public AppPreferencesProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppPreferences get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAppPreferences());
      }
    }

    /**
     * Reads getAuthorizationApi, the same getter that supplies the fragment's navigator.
     */
    public static final class SessionStoreProvider implements Provider<LoginHandler> {
      public final MenuFeatureDependencies dependencies;

      public SessionStoreProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public LoginHandler get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAuthorizationApi());
      }
    }

    public static final class UserInfoRepositoryProvider implements Provider<UserInfoRepository> {
      public final MenuFeatureDependencies dependencies;

      public UserInfoRepositoryProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public UserInfoRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getUserInfoRepository());
      }
    }

    /**
     * Used only by logoutUseCaseProvider.
     */
    public static final class AuthRepositoryProvider implements Provider<AuthRepository> {
      public final MenuFeatureDependencies dependencies;

      public AuthRepositoryProvider(MenuFeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AuthRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAuthRepository());
      }
    }
  }

  public static final class BuilderImpl implements MenuComponent.Factory {
    public BuilderImpl() {
    }

    /**
     * Throws NullPointerException for a null dependencies before anything is built. Each call
     * makes a new MenuViewModelFactoryProvider and a separate component, so no providers are
     * shared between components.
     */
    @Override
    public MenuComponent create(MenuFeatureDependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new MenuComponentImpl(new MenuViewModelFactoryProvider(), dependencies);
    }
  }
}
