/*
 * Wires the main screen's object graph and injects it into MainActivity. initialize() links the
 * factories in dependency order: the cached main-screen dependencies feed the mediator, tracker,
 * MainVM, preferences and account-info factories. The MainVM factory is placed in a one-entry
 * class map that feeds the cached ViewModel factory. inject() then pulls one value from each
 * provider and hands them to the activity's members injector.
 */
package by.zalrezo.main.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.main.ui.MainActivity;
import by.zalrezo.main.ui.MainActivity_MembersInjector;
import by.zalrezo.main.ui.MainVM;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component for the main screen. Every provider is wired once in initialize(), and only
 * MainActivity can be injected. MainActivity's fields come from the program's main-screen
 * dependencies (the application graph), which MainFeatureModule provides.
 */
public final class DaggerMainFeatureComponent extends MainFeatureComponent {
  private Provider<app.main.MainFeatureDependencies> provideAppMainDependenciesProvider;

  private MainFeatureModule_ProvideFeatureProviderFactory provideFeatureProvider;

  private MainFeatureModule_ProvideAnalyticsTrackerFactory provideAnalyticsTrackerProvider;

  private MainFeatureModule_ProvideMainVMFactory provideMainVMProvider;

  @SuppressWarnings("rawtypes")
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached per component, so every MainActivity injected by this component gets the same ViewModel
   * factory.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private MainFeatureModule_ProvideAppPreferencesFactory provideAppPreferencesProvider;

  private MainFeatureModule_ProvideAccountInfoFactory provideAccountInfoProvider;

  private DaggerMainFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes", "CheckReturnValue", "NullableProblems"})
  private void initialize(final Builder builder) {
    // Cached: one set of the program's main-screen dependencies per component.
    this.provideAppMainDependenciesProvider = DoubleCheck.provider(MainFeatureModule_ProvideAppMainDependenciesFactory.create(builder.mainFeatureModule));
    // Each assignment reads fields set by earlier lines, so this order must hold; moving a line up
    // would capture a still-null provider and fail at the first get().
    this.provideFeatureProvider = MainFeatureModule_ProvideFeatureProviderFactory.create(builder.mainFeatureModule, provideAppMainDependenciesProvider);
    this.provideAnalyticsTrackerProvider = MainFeatureModule_ProvideAnalyticsTrackerFactory.create(builder.mainFeatureModule, provideAppMainDependenciesProvider);
    // Not cached: each get() calls the module again.
    this.provideMainVMProvider = MainFeatureModule_ProvideMainVMFactory.create(builder.mainFeatureModule, provideAppMainDependenciesProvider);
    // One-entry map keyed by MainVM.class; the raw cast lets MainVM's provider stand in as a
    // Provider<ViewModel>, which is why the field and this method suppress rawtypes warnings.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(MainVM.class, (Provider) provideMainVMProvider).build();
    this.provideViewModelFactoryProvider = DoubleCheck.provider(MainFeatureModule_ProvideViewModelFactoryFactory.create(builder.mainFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
    // Preferences and account info are likewise not cached; each injection re-invokes the module
    // with the shared dependencies.
    this.provideAppPreferencesProvider = MainFeatureModule_ProvideAppPreferencesFactory.create(builder.mainFeatureModule, provideAppMainDependenciesProvider);
    this.provideAccountInfoProvider = MainFeatureModule_ProvideAccountInfoFactory.create(builder.mainFeatureModule, provideAppMainDependenciesProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Every call pulls fresh values from the uncached providers, so injecting a second activity
   * repeats those module calls, while the ViewModel factory comes from the same cached instance.
   */
  @SuppressWarnings("CheckReturnValue")
  private MainActivity injectMainActivity(MainActivity instance) {
    // Injection order follows the members injector.
    MainActivity_MembersInjector.injectMediator(instance, provideFeatureProvider.get());
    MainActivity_MembersInjector.injectTracker(instance, provideAnalyticsTrackerProvider.get());
    MainActivity_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    MainActivity_MembersInjector.injectAppPrefs(instance, provideAppPreferencesProvider.get());
    MainActivity_MembersInjector.injectAccountInfo(instance, provideAccountInfoProvider.get());
    return instance;
  }

  /**
   * Collects the module and dependencies before build(); each setter rejects null at once, and
   * setters may be called in any order.
   */
  public static final class Builder {
    private MainFeatureModule mainFeatureModule;

    private MainFeatureDependencies mainFeatureDependencies;

    private Builder() {
    }

    /**
     * The module falls back to a new default instance, but the dependencies have no default, so
     * build() throws until they are set.
     */
    public MainFeatureComponent build() {
      if (mainFeatureModule == null) {
        this.mainFeatureModule = new MainFeatureModule();
      }
      if (mainFeatureDependencies == null) {
        throw new IllegalStateException(MainFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainFeatureComponent(this);
    }

    public Builder mainFeatureModule(MainFeatureModule mainFeatureModule) {
      // A null module throws here instead of falling back to the default that build() would
      // create.
      this.mainFeatureModule = Preconditions.checkNotNull(mainFeatureModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder accountModule(AccountModule accountModule) {
      Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder mainFeatureDependencies(
        MainFeatureDependencies mainFeatureDependencies) {
      // Null is rejected here, so after this call build() passes its dependency check.
      this.mainFeatureDependencies = Preconditions.checkNotNull(mainFeatureDependencies);
      return this;
    }
  }
}
