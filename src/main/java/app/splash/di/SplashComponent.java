/*
 * Dagger component for the splash screen. Builder checks the SplashDependencies, then creates
 * SplashComponentImpl with a new SplashModuleParams. Each nested adapter forwards get() to one
 * SplashDependencies accessor and rejects null, calling it anew each time. The adapter names do
 * not follow the types they supply, e.g. AnalyticsProvider supplies AppNewsProvider.
 * SplashComponentImpl wires adapters, factories and SingleCheck caches in initialize, then inject
 * fills a SplashScreenActivity's fields from that graph.
 */
package app.splash.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.ScreenLoadTracker;
import app.analytics.StatsdTrackerFactory;
import app.analytics12.EventTracker;
import app.core.ApplicationProvider;
import app.network2.CallFactoryProvider;
import app.news4.AppNewsProvider;
import auth4.LoginHandler;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.splash.data.AppSettingsRepository;
import by.zalrezo.splash.ui.SplashScreenActivity;
import by.zalrezo.splash.ui.SplashScreenActivityMembersInjector;
import by.zalrezo.splash.ui.SplashScreenVM;
import by.zalrezo.splash.ui.SplashScreenVM_Factory;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;


import java.util.Collections;
import java.util.Map;

import analytics.SplashTracker;
import analytics.SplashTrackerFactory;

public final class SplashComponent {

  public static SplashComponentApi.SplashComponentBuilder builder() {
    return new Builder();
  }

  public static final class Builder implements SplashComponentApi.SplashComponentBuilder {

    @Override
    public SplashComponentApi build(SplashDependencies component) {
      // A null component throws NullPointerException. Each build call makes a new impl and module,
      // so cached objects are not shared between builds.
      Preconditions.checkNotNull(component);

      // The SplashDependencies object passed here backs every adapter and every direct lookup in
      // the impl.
      return new SplashComponentImpl(new SplashModuleParams(), component);
    }
  }

  public static final class AnalyticsProvider implements Provider<AppNewsProvider> {
    public final SplashDependencies component;

    public AnalyticsProvider(SplashDependencies component) {
      this.component = component;
    }

    @Override
    public AppNewsProvider get() {
      // checkNotNullFromComponent throws NullPointerException when the dependency returns null.
      // This adapter and the ones below do not cache results.
      return Preconditions.checkNotNullFromComponent(component.appNewsProvider());
    }
  }

  public static final class AppPreferencesProvider implements Provider<AppPreferences> {
    public final SplashDependencies component;

    public AppPreferencesProvider(SplashDependencies component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNullFromComponent(component.appPreferences());
    }
  }

  public static final class AuthProvider implements Provider<ApplicationProvider> {
    public final SplashDependencies component;

    public AuthProvider(SplashDependencies component) {
      this.component = component;
    }

    @Override
    public ApplicationProvider get() {
      return Preconditions.checkNotNullFromComponent(component.applicationProvider());
    }
  }

  /**
   * Supplies the EventTracker that SplashTrackerFactory receives through configProvider.
   */
  public static final class ConfigProvider implements Provider<EventTracker> {
    public final SplashDependencies component;

    public ConfigProvider(SplashDependencies component) {
      this.component = component;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNullFromComponent(component.eventTracker());
    }
  }

  public static final class DispatchersProvider implements Provider<DispatcherProvider> {
    public final SplashDependencies component;

    public DispatchersProvider(SplashDependencies component) {
      this.component = component;
    }

    @Override
    public DispatcherProvider get() {
      return Preconditions.checkNotNullFromComponent(component.dispatcherProvider());
    }
  }

  public static final class LoggedUserInfoProvider implements Provider<LoggedUserInfoRepository> {
    public final SplashDependencies component;

    public LoggedUserInfoProvider(SplashDependencies component) {
      this.component = component;
    }

    @Override
    public LoggedUserInfoRepository get() {
      return Preconditions.checkNotNullFromComponent(component.loggedUserInfoRepository());
    }
  }

  public static final class ProfileProvider implements Provider<LoginHandler> {
    public final SplashDependencies component;

    public ProfileProvider(SplashDependencies component) {
      this.component = component;
    }

    @Override
    public LoginHandler get() {
      return Preconditions.checkNotNullFromComponent(component.loginHandler());
    }
  }

  public static final class SettingsProvider implements Provider<CallFactoryProvider> {
    public final SplashDependencies component;

    public SettingsProvider(SplashDependencies component) {
      this.component = component;
    }

    @Override
    public CallFactoryProvider get() {
      return Preconditions.checkNotNullFromComponent(component.callFactoryProvider());
    }
  }

  /**
   * Supplies the StatsdTrackerFactory that UpdateRepositoryFactory needs for the
   * ScreenLoadTracker.
   */
  public static final class UpdateInfoProvider implements Provider<StatsdTrackerFactory> {
    public final SplashDependencies component;

    public UpdateInfoProvider(SplashDependencies component) {
      this.component = component;
    }

    @Override
    public StatsdTrackerFactory get() {
      return Preconditions.checkNotNullFromComponent(component.statsdTrackerFactory());
    }
  }

  /**
   * Supplies the update manager to the view model. The activity's own update manager is read
   * directly from SplashDependencies in injectSplashScreenActivity.
   */
  public static final class UpdateManagerProvider implements Provider<ZalrezoAppUpdateManager> {
    public final SplashDependencies component;

    public UpdateManagerProvider(SplashDependencies component) {
      this.component = component;
    }

    @Override
    public ZalrezoAppUpdateManager get() {
      return Preconditions.checkNotNullFromComponent(component.appUpdateManager());
    }
  }

  public static final class SplashComponentImpl implements SplashComponentApi {
    public final SplashModuleParams module;

    public final SplashComponentImpl self = this;

    public final SplashDependencies component;

    /**
     * The provider fields stay null until initialize assigns them, which the constructor does
     * before returning.
     */
    public Provider<AppSettingsRepository> appSettingsRepositoryProvider;

    public Provider<SplashScreenVM> viewModelProvider;

    public Provider<AppNewsProvider> analyticsProvider;

    public Provider<AppPreferences> appPreferencesProvider;

    public Provider<ZalrezoAppUpdateManager> updateManagerProvider;

    public Provider<LoggedUserInfoRepository> loggedUserInfoProvider;

    public Provider<DispatcherProvider> dispatchersProvider;

    public Provider<LoginHandler> profileProvider;

    public Provider<ScreenLoadTracker> updateRepositoryProvider;

    public Provider<StatsdTrackerFactory> userInfoProvider;

    public Provider<SplashTracker> splashRepositoryProvider;

    public Provider<CallFactoryProvider> settingsProvider;

    public Provider<EventTracker> configProvider;

    public Provider<ApplicationProvider> authProvider;

    public SplashComponentImpl(SplashModuleParams module, SplashDependencies component) {
      this.module = module;
      this.component = component;

      // initialize runs in the constructor, so every provider field is set before inject can be
      // called.
      initialize(module, component);
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    public final void initialize(final SplashModuleParams module, final SplashDependencies component) {
      // Adapters are created before the factories that take them. If this order changed, a factory
      // would capture a null provider field and fail on its first get().
      this.appPreferencesProvider = new AppPreferencesProvider(component);
      this.settingsProvider = new SettingsProvider(component);
      this.authProvider = new AuthProvider(component);

      // SingleCheck keeps the first repository it gets, so the view model receives one
      // AppSettingsRepository for the life of this impl.
      this.appSettingsRepositoryProvider = SingleCheck
          .provider(AppSettingsRepositoryFactory.create(module, appPreferencesProvider, settingsProvider,
              authProvider));
      this.updateManagerProvider = new UpdateManagerProvider(component);
      this.dispatchersProvider = new DispatchersProvider(component);
      this.analyticsProvider = new AnalyticsProvider(component);
      this.configProvider = new ConfigProvider(component);
      this.userInfoProvider = new UpdateInfoProvider(component);
      // userInfoProvider must already be assigned here. The resulting ScreenLoadTracker is cached
      // like the repository.
      this.updateRepositoryProvider = SingleCheck
          .provider(UpdateRepositoryFactory.create(module, userInfoProvider));
      // One cached SplashTracker serves both the view model and the activity's event source, so
      // both see the same instance.
      this.splashRepositoryProvider = SingleCheck
          .provider(SplashTrackerFactory.create(configProvider, updateRepositoryProvider));
      this.loggedUserInfoProvider = new LoggedUserInfoProvider(component);
      this.profileProvider = new ProfileProvider(component);

      // This provider has no SingleCheck wrapper, so caching of view models depends only on
      // SplashScreenVM_Factory and the ViewModel factory that uses it.
      this.viewModelProvider = SplashScreenVM_Factory
          .create(appSettingsRepositoryProvider, updateManagerProvider, dispatchersProvider,
              analyticsProvider, splashRepositoryProvider, loggedUserInfoProvider, profileProvider);
    }

    public final SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      // A new ViewModel factory is built on each injection from the single-entry map.
      SplashScreenActivityMembersInjector
          .injectViewModelFactory(instance, viewModelFactory());

      SplashScreenActivityMembersInjector
          .injectEventSource(instance, splashRepositoryProvider.get());

      // The dispatchers, update manager and preferences below are read straight from
      // SplashDependencies with a null check, not through the adapter fields.
      SplashScreenActivityMembersInjector
          .injectDispatchers(instance, Preconditions.checkNotNullFromComponent(component.dependencies()));

      SplashScreenActivityMembersInjector
          .injectAppUpdateManager(instance, Preconditions.checkNotNullFromComponent(component.appUpdateManager()));

      SplashScreenActivityMembersInjector
          .injectAppPreferences(instance, Preconditions.checkNotNullFromComponent(component.appPreferences()));

      return instance;
    }

    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
      // The raw Provider cast lets Provider<SplashScreenVM> serve as a provider of ViewModel in
      // the immutable one-entry map keyed by SplashScreenVM.class.
      return Collections
          .<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(
              SplashScreenVM.class, (Provider) viewModelProvider);
    }

    public final ViewModelProvider.Factory viewModelFactory() {
      // The module decides how the map becomes a ViewModelProvider.Factory; a null result throws.
      return ViewModelFactoryProvider
          .provideViewModelFactory(module, viewModelMap());
    }
  }
}
