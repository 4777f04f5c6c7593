/*
 * Wires the application's object graph. It draws network, filter, locale and app objects from an
 * external AppDependenciesComponent, and dispatchers and preferences from an AppModule. It injects
 * these into three initializers and the messaging ObjectLocator. The Builder must be given the
 * dependencies component before build(), while a default AppModule is created if none was set.
 * initialize() builds memoized providers, so dispatchers and preferences are created at most once
 * per component. Values from the dependencies component are read again and null-checked on every
 * injection.
 */
package se.alvotia.belarus.mediator.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.prefs.AppPreferences;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.alvotia.belarus.app.initializer.features.AuthInitializer;
import se.alvotia.belarus.app.initializer.features.AuthInitializer_MembersInjector;
import se.alvotia.belarus.app.initializer.features.FiltersInitializer;
import se.alvotia.belarus.app.initializer.features.FiltersInitializer_MembersInjector;
import se.alvotia.belarus.app.initializer.features.TrustFeedbackInitializer;
import se.alvotia.belarus.app.initializer.features.TrustFeedbackInitializer_MembersInjector;
import se.alvotia.belarus.messaging.ObjectLocator;
import se.alvotia.belarus.messaging.ObjectLocator_MembersInjector;

/**
 * The application component.
 */
public final class DaggerAppComponent extends AppComponent {
  /**
   * Memoized with DoubleCheck: the first get() calls AppModule.provideAppPreferences with the
   * AppProvider, and later calls return that same object.
   */
  private Provider<AppPreferences> provideAppPreferencesProvider;

  private Provider<DispatchersProvider> provideDispatchersProvider;

  /**
   * Adapter that reads app() from the dependencies component. It is handed to the preferences
   * factory, so the AppProvider is fetched only when preferences are first requested.
   */
  private AppDependenciesAppProvider appProvider;

  private AppComponent.AppDependenciesComponent appDependenciesComponent;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Kept for the private inject helpers, which read networkApi, filters, appLocale and app from
    // it on each call. build() guarantees it is non-null.
    this.appDependenciesComponent = builder.appDependenciesComponent;
    this.provideDispatchersProvider =
        DoubleCheck.provider(AppModule_ProvideDispatchersFactory.create(builder.appModule));
    this.appProvider = new AppDependenciesAppProvider(builder.appDependenciesComponent);
    // The factory captures appProvider, so that adapter must exist before this line. DoubleCheck
    // makes concurrent first requests still yield a single AppPreferences.
    this.provideAppPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppPreferencesFactory.create(builder.appModule, appProvider));
  }

  /**
   * Each public inject overload forwards to a private helper that writes fields through the
   * matching MembersInjector. The overload is chosen by the static type of the argument.
   */
  @Override
  public void inject(AuthInitializer authInitializer) {
    injectAuthInitializer(authInitializer);
  }

  @Override
  public void inject(FiltersInitializer filterInitializer) {
    injectFiltersInitializer(filterInitializer);
  }

  @Override
  public void inject(TrustFeedbackInitializer trustFeedbackInitializer) {
    injectTrustFeedbackInitializer(trustFeedbackInitializer);
  }

  @Override
  public void inject(ObjectLocator objectLocator) {
    injectObjectLocator(objectLocator);
  }

  /**
   * If networkApi() returns null, the check throws NullPointerException before any field of the
   * instance is written.
   */
  private AuthInitializer injectAuthInitializer(AuthInitializer instance) {
    AuthInitializer_MembersInjector.injectNetworkApi(
        instance,
        Preconditions.checkNotNull(
            appDependenciesComponent.networkApi(),
            "Cannot return null from a non-@Nullable component method"));
    AuthInitializer_MembersInjector.injectDispatchers(instance, provideDispatchersProvider.get());
    return instance;
  }

  private FiltersInitializer injectFiltersInitializer(FiltersInitializer instance) {
    FiltersInitializer_MembersInjector.injectFilters(
        instance,
        Preconditions.checkNotNull(
            appDependenciesComponent.filters(),
            "Cannot return null from a non-@Nullable component method"));
    // Preferences come from the memoized provider, so every FiltersInitializer injected by this
    // component shares one AppPreferences object.
    FiltersInitializer_MembersInjector.injectPrefs(instance, provideAppPreferencesProvider.get());
    FiltersInitializer_MembersInjector.injectAppLocale(
        instance,
        Preconditions.checkNotNull(
            appDependenciesComponent.appLocale(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TrustFeedbackInitializer injectTrustFeedbackInitializer(
          TrustFeedbackInitializer instance) {
    TrustFeedbackInitializer_MembersInjector.injectAppLocale(
            instance,
            Preconditions.checkNotNull(
                    appDependenciesComponent.appLocale(),
                    "Cannot return null from a non-@Nullable component method"));
    // The AppProvider here is read directly from app() rather than through the
    // AppDependenciesAppProvider adapter. Both paths apply the same null check.
    TrustFeedbackInitializer_MembersInjector.injectAppProvider(
            instance,
            Preconditions.checkNotNull(
                    appDependenciesComponent.app(),
                    "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only networkApi is set here; ObjectLocator requests this injection on itself from its own
   * constructor.
   */
  private ObjectLocator injectObjectLocator(ObjectLocator instance) {
    ObjectLocator_MembersInjector.injectNetworkApi(
            instance,
            Preconditions.checkNotNull(
                    appDependenciesComponent.networkApi(),
                    "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private AppComponent.AppDependenciesComponent appDependenciesComponent;

    private Builder() {}

    /**
     * A missing AppModule is replaced by a default one. A missing dependencies component throws
     * IllegalStateException instead, because every injection path reads from it.
     */
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (appDependenciesComponent == null) {
        throw new IllegalStateException(
            AppComponent.AppDependenciesComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected at once with NullPointerException rather than at build() time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appDependenciesComponent(
        AppComponent.AppDependenciesComponent appDependenciesComponent) {
      this.appDependenciesComponent = Preconditions.checkNotNull(appDependenciesComponent);
      return this;
    }
  }

  /**
   * Bridges the dependencies component's app() method to the Provider interface that the
   * preferences factory expects. Each get() calls app() again and rejects null.
   */
  private static class AppDependenciesAppProvider implements Provider<AppProvider> {
    private final AppComponent.AppDependenciesComponent appDependenciesComponent;

    AppDependenciesAppProvider(AppComponent.AppDependenciesComponent appDependenciesComponent) {
      this.appDependenciesComponent = appDependenciesComponent;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(
          appDependenciesComponent.app(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
