package by.zalrezo.adview.di;

import adview.injection.AdViewDependencies;
import adview.injection.DaggerAdViewComponent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.adview.analytics.AdViewTracker;
import by.zalrezo.adview.ui.AdViewActivity;
import by.zalrezo.adview.ui.AdViewFragment;
import by.zalrezo.adview.ui.AdViewFragmentMembersInjector;
import by.zalrezo.adview.ui.AdViewVM;
import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import preferences.AppPreferencesCheck;

/**
 * The ad view graph for the screens as they are now: AdViewFragment's injected fields are the
 * view-model factory, the tracker and the app's navigators, stores and trackers that come with the
 * app's AdViewDependencies (AVFeatureModule finds them from the application, as the screen does).
 */
public final class DaggerAVComponent extends AVComponent {
  private AppProviderProvider appProvider;

  private Provider<AdViewDependencies> provideAdViewDependenciesProvider;

  private Provider<DaggerAdViewComponent.AdViewComponentImpl> adViewComponentProvider;

  private Provider<AdViewVM> adViewVMProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<AdViewTracker> provideAdViewTrackerProvider;

  private DaggerAVComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before any later factory that takes it as an
   * argument, since the factories capture the provider field's current value.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appProvider = new AppProviderProvider(builder.aVFeatureDependencies);
    // Looked up once from the application's dependency map and shared by the whole component.
    this.provideAdViewDependenciesProvider = DoubleCheck.provider(AVFeatureModule_ProvideAdViewDependenciesFactory.create(builder.aVFeatureModule, appProvider));
    // AdViewVM is built as the ad view screen's own graph builds it (its repositories, use cases
    // and mappers), over the same dependencies; that graph is made once, on first use.
    this.adViewComponentProvider = DoubleCheck.provider(() -> new DaggerAdViewComponent.AdViewComponentImpl(provideAdViewDependenciesProvider.get()));
    // Not scoped: every request through the ViewModel factory yields a fresh AdViewVM.
    this.adViewVMProvider = () -> adViewComponentProvider.get().adViewVMProvider.get();
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(AdViewVM.class, (Provider) adViewVMProvider).build();
    this.provideViewModelFactoryProvider = DoubleCheck.provider(AVFeatureModule_ProvideViewModelFactoryFactory.create(builder.aVFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
    this.provideAdViewTrackerProvider = DoubleCheck.provider(AVFeatureModule_ProvideAdViewTrackerFactory.create(builder.aVFeatureModule, provideAdViewDependenciesProvider));
  }

  @Override
  public void inject(AdViewFragment adViewFragment) {
    injectAdViewFragment(adViewFragment);
  }

  /**
   * The activity declares no injected members, so this call leaves it untouched.
   */
  @Override
  public void inject(AdViewActivity adViewActivity) {
  }

  /**
   * Fills the fields AdViewFragment declares now, in their order: the view-model factory and the
   * tracker from AVFeatureModule, the others from the app's AdViewDependencies.
   */
  private AdViewFragment injectAdViewFragment(AdViewFragment instance) {
    AdViewDependencies adViewDependencies = provideAdViewDependenciesProvider.get();
    AdViewFragmentMembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    AdViewFragmentMembersInjector.injectLogger(instance, Preconditions.checkNotNull(adViewDependencies.getDependencies(), "Cannot return null from a non-@Nullable component method"));
    AdViewFragmentMembersInjector.injectTracker(instance, provideAdViewTrackerProvider.get());
    AdViewFragmentMembersInjector.injectDispatcher(instance, Preconditions.checkNotNull(adViewDependencies.getAuthorizationApi(), "Cannot return null from a non-@Nullable component method"));
    AdViewFragmentMembersInjector.injectNavigator(instance, Preconditions.checkNotNull(adViewDependencies.getNetworkRepository(), "Cannot return null from a non-@Nullable component method"));
    AdViewFragmentMembersInjector.injectPresenter(instance, Preconditions.checkNotNull(adViewDependencies.getAccountInfo(), "Cannot return null from a non-@Nullable component method"));
    AdViewFragmentMembersInjector.injectConfig(instance, Preconditions.checkNotNull(adViewDependencies.getAiRepository(), "Cannot return null from a non-@Nullable component method"));
    AdViewFragmentMembersInjector.injectBasket(instance, Preconditions.checkNotNull(adViewDependencies.getBasket(), "Cannot return null from a non-@Nullable component method"));
    AdViewFragmentMembersInjector.injectFeatures(instance, Preconditions.checkNotNull(adViewDependencies.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method"));
    AdViewFragmentMembersInjector.injectCoordinator(instance, new AppPreferencesCheck(Preconditions.checkNotNull(adViewDependencies.getAppPreferences(), "Cannot return null from a non-@Nullable component method")));
    AdViewFragmentMembersInjector.injectMessenger(instance, Preconditions.checkNotNull(adViewDependencies.getLocaleSource(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Modules are optional and default to no-arg instances in build(); AVFeatureDependencies has no
   * default and must be supplied.
   */
  public static final class Builder {
    private AVFeatureModule aVFeatureModule;

    private RibbonsModule ribbonsModule;

    private AccountModule accountModule;

    private AVBannerModule aVBannerModule;

    private AVFeatureDependencies aVFeatureDependencies;

    private Builder() {
    }

    /**
     * A module set through its setter is kept and used as is; only unset modules get a new
     * instance here. Calling build() twice on one Builder reuses the same module objects for both
     * components.
     */
    public AVComponent build() {
      if (aVFeatureModule == null) {
        this.aVFeatureModule = new AVFeatureModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (aVBannerModule == null) {
        this.aVBannerModule = new AVBannerModule();
      }
      if (ribbonsModule == null) {
        this.ribbonsModule = new RibbonsModule();
      }
      if (aVFeatureDependencies == null) {
        // Fails fast at build time. Without this check, the wrappers would hold a null
        // dependencies object and fail later, on the first get().
        throw new IllegalStateException(AVFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerAVComponent(this);
    }

    public Builder aVFeatureModule(AVFeatureModule aVFeatureModule) {
      // Passing null is rejected immediately with NullPointerException instead of silently falling
      // back to the default module in build().
      this.aVFeatureModule = Preconditions.checkNotNull(aVFeatureModule);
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

    public Builder aVBannerModule(AVBannerModule aVBannerModule) {
      this.aVBannerModule = Preconditions.checkNotNull(aVBannerModule);
      return this;
    }

    public Builder aVFeatureDependencies(AVFeatureDependencies aVFeatureDependencies) {
      this.aVFeatureDependencies = Preconditions.checkNotNull(aVFeatureDependencies);
      return this;
    }
  }

  /**
   * Adapts AVFeatureDependencies.app() to Provider so the module factories can take it lazily.
   */
  private static class AppProviderProvider implements Provider<AppProvider> {
    private final AVFeatureDependencies aVFeatureDependencies;

    AppProviderProvider(AVFeatureDependencies aVFeatureDependencies) {
      this.aVFeatureDependencies = aVFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(aVFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
