/*
 * Builds the objects LanvoMexFragment needs and fills its three injected fields. initialize links
 * the providers once, in dependency order. Dispatchers and the network API feed the LanvoMexApi,
 * which, together with the dispatchers, feeds the repository. The app provider feeds
 * LanvoMexDependencies. The repository and those dependencies feed LanvoMexVM, which sits in a
 * one-entry class-to-provider map that feeds the ViewModelProvider.Factory. Providers wrapped in
 * DoubleCheck hand out one shared instance per component. inject only reads from these providers,
 * and the component can only be made through Builder.build(), which insists on the outside
 * dependencies.
 */
package by.zalrezo.lanvomex.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.lanvomex.backend.LanvoMexApi;
import by.zalrezo.lanvomex.data.LanvoMexRepository;
import by.zalrezo.lanvomex.ui.LanvoMexFragment;
import by.zalrezo.lanvomex.ui.LanvoMexFragment_MembersInjector;
import by.zalrezo.lanvomex.ui.LanvoMexVM;

import lanvomex.di.LanvoMexDependencies;

import settings.analytics.SettingsAnalyticsTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component for the safe-deal screen. It wires LanvoMexFragment's view-model factory, feature provider and tracker
 * from LanvoMexFeatureModule, AccountModule and the outside LanvoMexFeatureDependencies.
 */
public final class DaggerLanvoMexFeatureComponent extends LanvoMexFeatureComponent {
  /**
   * Single instance per component, shared by the repository and by any later caller.
   */
  private Provider<DispatcherProvider> provideDispatchersProvider;

  /**
   * Read only by the LanvoMexApi provider, which is single-instance, so networkApi() is reached
   * when that API is first built.
   */
  private by_zalrezo_lanvomex_di_LanvoMexFeatureDependencies_networkApi networkApiProvider;

  private Provider<LanvoMexApi> provideMyCardsApiProvider;

  private Provider<LanvoMexRepository> provideMyCardsRepositoryProvider;

  private by_zalrezo_lanvomex_di_LanvoMexFeatureDependencies_app appProvider;

  private Provider<LanvoMexDependencies> provideLanvoMexDependenciesProvider;

  /**
   * Unwrapped factory; a fresh LanvoMexVM comes from each get() on it.
   */
  private LanvoMexFeatureModule_ProvideLanvoMexVMFactory provideLanvoMexVMProvider;

  /**
   * One entry, LanvoMexVM.class to the factory above; the module turns this map into the
   * ViewModelProvider.Factory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private LanvoMexFeatureModule lanvoMexFeatureModule;

  /**
   * Private, so a component only comes from Builder.build() after its null checks.
   */
  private DaggerLanvoMexFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the provider references it is given at creation, so a
   * provider must be assigned before any later line passes it on. Moving a line up would hand a
   * null field to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider keeps the first result, so every later get() returns the same
    // DispatcherProvider.
    this.provideDispatchersProvider = DoubleCheck.provider(LanvoMexFeatureModule_ProvideDispatchersFactory.create(builder.lanvoMexFeatureModule));
    this.networkApiProvider = new by_zalrezo_lanvomex_di_LanvoMexFeatureDependencies_networkApi(builder.lanvoMexFeatureDependencies);
    this.provideMyCardsApiProvider = DoubleCheck.provider(LanvoMexFeatureModule_ProvideMyCardsApiFactory.create(builder.lanvoMexFeatureModule, networkApiProvider));
    // Reads the dispatcher and API providers assigned just above, so it must come after them.
    this.provideMyCardsRepositoryProvider = DoubleCheck.provider(LanvoMexFeatureModule_ProvideMyCardsRepositoryFactory.create(builder.lanvoMexFeatureModule, provideDispatchersProvider, provideMyCardsApiProvider));
    this.appProvider = new by_zalrezo_lanvomex_di_LanvoMexFeatureDependencies_app(builder.lanvoMexFeatureDependencies);
    this.provideLanvoMexDependenciesProvider = DoubleCheck.provider(LanvoMexFeatureModule_ProvideLanvoMexDependenciesFactory.create(builder.lanvoMexFeatureModule, appProvider));
    // Left unwrapped, so each lookup through the map creates a new LanvoMexVM.
    this.provideLanvoMexVMProvider = LanvoMexFeatureModule_ProvideLanvoMexVMFactory.create(builder.lanvoMexFeatureModule, provideMyCardsRepositoryProvider, provideLanvoMexDependenciesProvider);
    // The raw Provider cast lets the LanvoMexVM factory stand as a Provider<ViewModel>; builder(1)
    // sizes the map for its single entry. A ViewModel class other than LanvoMexVM has no entry
    // here.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(LanvoMexVM.class, (Provider) provideLanvoMexVMProvider).build();
    // Single-instance, so every fragment injected by this component receives the same factory
    // object.
    this.provideViewModelFactoryProvider = DoubleCheck.provider(LanvoMexFeatureModule_ProvideViewModelFactoryFactory.create(builder.lanvoMexFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
    // Kept for the unscoped feature provider and tracker, built on every injection.
    this.lanvoMexFeatureModule = builder.lanvoMexFeatureModule;
  }

  @Override
  public void inject(LanvoMexFragment fragment) {
    injectLanvoMexFragment(fragment);
  }

  /**
   * Returns the same instance it was given. The feature provider and the tracker both read the
   * shared LanvoMexDependencies, so the first injection also creates that object from app().
   */
  private LanvoMexFragment injectLanvoMexFragment(LanvoMexFragment instance) {
    // Getting the factory only builds the map of providers; the repository and LanvoMexApi are not
    // created until a LanvoMexVM is actually requested through it.
    LanvoMexFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    LanvoMexFragment_MembersInjector.injectMediator(instance, LanvoMexFeatureModule_ProvideFeatureProviderFactory.proxyProvideFeatureProvider(lanvoMexFeatureModule, provideLanvoMexDependenciesProvider.get()));
    LanvoMexFragment_MembersInjector.injectTracker(instance, LanvoMexFeatureModule_ProvideSettingsAnalyticsTrackerFactory.proxyProvideSettingsAnalyticsTracker(lanvoMexFeatureModule, provideLanvoMexDependenciesProvider.get()));
    return instance;
  }

  /**
   * Each setter rejects null with NullPointerException and returns the builder for chaining.
   */
  public static final class Builder {
    private LanvoMexFeatureModule lanvoMexFeatureModule;

    private LanvoMexFeatureDependencies lanvoMexFeatureDependencies;

    private Builder() {
    }

    /**
     * The module falls back to a new instance when not set. The dependencies have no fallback, so
     * build() throws IllegalStateException without them.
     */
    public LanvoMexFeatureComponent build() {
      if (lanvoMexFeatureModule == null) {
        this.lanvoMexFeatureModule = new LanvoMexFeatureModule();
      }
      if (lanvoMexFeatureDependencies == null) {
        throw new IllegalStateException(LanvoMexFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerLanvoMexFeatureComponent(this);
    }

    public Builder lanvoMexFeatureModule(LanvoMexFeatureModule lanvoMexFeatureModule) {
      this.lanvoMexFeatureModule = Preconditions.checkNotNull(lanvoMexFeatureModule);
      return this;
    }

    /**
     * AccountModule's bindings are not reached any more, so the module is only null-checked and
     * then discarded.
     */
    @Deprecated
    public Builder accountModule(AccountModule accountModule) {
      Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder lanvoMexFeatureDependencies(
        LanvoMexFeatureDependencies lanvoMexFeatureDependencies) {
      this.lanvoMexFeatureDependencies = Preconditions.checkNotNull(lanvoMexFeatureDependencies);
      return this;
    }
  }

  /**
   * Forwards each call to LanvoMexFeatureDependencies.networkApi() and turns a null result into a
   * NullPointerException.
   */
  private static class by_zalrezo_lanvomex_di_LanvoMexFeatureDependencies_networkApi implements Provider<NetworkApi> {
    private final LanvoMexFeatureDependencies lanvoMexFeatureDependencies;

    by_zalrezo_lanvomex_di_LanvoMexFeatureDependencies_networkApi(LanvoMexFeatureDependencies lanvoMexFeatureDependencies) {
      this.lanvoMexFeatureDependencies = lanvoMexFeatureDependencies;
    }

    @Override
    public NetworkApi get() {
      // networkApi() is called on each get() here; any reuse comes from the single LanvoMexApi
      // built on top of it.
      return Preconditions.checkNotNull(lanvoMexFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards each call to LanvoMexFeatureDependencies.app().
   */
  private static class by_zalrezo_lanvomex_di_LanvoMexFeatureDependencies_app implements Provider<AppProvider> {
    private final LanvoMexFeatureDependencies lanvoMexFeatureDependencies;

    by_zalrezo_lanvomex_di_LanvoMexFeatureDependencies_app(LanvoMexFeatureDependencies lanvoMexFeatureDependencies) {
      this.lanvoMexFeatureDependencies = lanvoMexFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      // A null from app() throws NullPointerException here, in the same way as the network API
      // forwarder above.
      return Preconditions.checkNotNull(lanvoMexFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
