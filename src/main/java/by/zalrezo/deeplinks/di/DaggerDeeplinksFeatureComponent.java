package by.zalrezo.deeplinks.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.deeplinks.backend.DeeplinksApi;
import by.zalrezo.deeplinks.interactor.DeeplinksInteractor;
import by.zalrezo.deeplinks.interactor.DeeplinksInteractor_Factory;
import by.zalrezo.deeplinks.ui.DeeplinksActivity;
import by.zalrezo.deeplinks.ui.DeeplinksActivity_MembersInjector;
import by.zalrezo.deeplinks.ui.DeeplinksVM;
import by.zalrezo.deeplinks.ui.DeeplinksVM_Factory;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wires the deeplinks feature: one cached DeeplinksApi, interactor, schedulers and ViewModel
 * factory per component instance; AppProvider, NetworkApi and Mediator are fetched from the
 * dependencies on each use.
 */
@SuppressWarnings("unchecked")
public final class DaggerDeeplinksFeatureComponent extends DeeplinksFeatureComponent {
  private AppProviderProvider appProvider;

  private Provider<DeeplinksInteractor> deeplinksInteractorProvider;

  private DeeplinksFeatureDependencies deeplinksFeatureDependencies;

  private Provider<DeeplinksApi> provideDeeplinksApiProvider;

  private DeeplinksVM_Factory deeplinksVMProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private NetworkApiProvider networkApiProvider;

  private DaggerDeeplinksFeatureComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before the factory that captures it is created, so
   * NetworkApi precedes DeeplinksApi, which precedes the interactor, which precedes the ViewModel.
   */
  private void initialize(final Builder builder) {
    this.networkApiProvider = new NetworkApiProvider(builder.deeplinksFeatureDependencies);
    this.provideDeeplinksApiProvider = DoubleCheck.provider(DeeplinksFeatureModule_ProvideDeeplinksApiFactory.create(builder.deeplinksFeatureModule, networkApiProvider));
    this.appProvider = new AppProviderProvider(builder.deeplinksFeatureDependencies);
    // DoubleCheck caches the first result, so every DeeplinksVM built by this component shares one
    // interactor.
    this.deeplinksInteractorProvider = DoubleCheck.provider(DeeplinksInteractor_Factory.create(provideDeeplinksApiProvider, appProvider));
    this.provideSchedulersProvider = DoubleCheck.provider(DeeplinksFeatureModule_ProvideSchedulersFactory.create(builder.deeplinksFeatureModule));
    // Left uncached so each ViewModel request builds a fresh DeeplinksVM; caching here would hand
    // one instance to every owner.
    this.deeplinksVMProvider = DeeplinksVM_Factory.create(deeplinksInteractorProvider, provideSchedulersProvider);
    // The map holds exactly one entry; asking the factory for any other ViewModel class finds no
    // creator.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(DeeplinksVM.class, (Provider) deeplinksVMProvider).build();
    this.provideViewModelFactoryProvider = DoubleCheck.provider(DeeplinksFeatureModule_ProvideViewModelFactoryFactory.create(builder.deeplinksFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
    // Assigned last, yet only read in injectDeeplinksActivity, which cannot run before the
    // constructor returns.
    this.deeplinksFeatureDependencies = builder.deeplinksFeatureDependencies;
  }

  @Override
  public void inject(DeeplinksActivity deeplinksActivity) {
    injectDeeplinksActivity(deeplinksActivity);
  }

  private DeeplinksActivity injectDeeplinksActivity(DeeplinksActivity instance) {
    DeeplinksActivity_MembersInjector.injectViewModelProviderFactory(instance, provideViewModelFactoryProvider.get());
    // The mediator is read from the dependencies on every injection and not cached, and a null
    // from it fails here at injection time.
    DeeplinksActivity_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(deeplinksFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private DeeplinksFeatureModule deeplinksFeatureModule;

    private DeeplinksFeatureDependencies deeplinksFeatureDependencies;

    private Builder() {
    }

    /**
     * The module may be omitted and gets a default instance; the dependencies may not, so building
     * without them throws.
     */
    public DeeplinksFeatureComponent build() {
      if (deeplinksFeatureModule == null) {
        this.deeplinksFeatureModule = new DeeplinksFeatureModule();
      }
      if (deeplinksFeatureDependencies == null) {
        throw new IllegalStateException(DeeplinksFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeeplinksFeatureComponent(this);
    }

    public Builder deeplinksFeatureModule(DeeplinksFeatureModule deeplinksFeatureModule) {
      this.deeplinksFeatureModule = Preconditions.checkNotNull(deeplinksFeatureModule);
      return this;
    }

    public Builder deeplinksFeatureDependencies(DeeplinksFeatureDependencies deeplinksFeatureDependencies) {
      this.deeplinksFeatureDependencies = Preconditions.checkNotNull(deeplinksFeatureDependencies);
      return this;
    }
  }

  /**
   * Reads app() on every get(); the interactor's cached instance means this normally runs once per
   * component.
   */
  private static class AppProviderProvider implements Provider<AppProvider> {
    private final DeeplinksFeatureDependencies deeplinksFeatureDependencies;

    AppProviderProvider(DeeplinksFeatureDependencies deeplinksFeatureDependencies) {
      this.deeplinksFeatureDependencies = deeplinksFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(deeplinksFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkApiProvider implements Provider<NetworkApi> {
    private final DeeplinksFeatureDependencies deeplinksFeatureDependencies;

    NetworkApiProvider(DeeplinksFeatureDependencies deeplinksFeatureDependencies) {
      this.deeplinksFeatureDependencies = deeplinksFeatureDependencies;
    }

    @Override
    public NetworkApi get() {
      return Preconditions.checkNotNull(deeplinksFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
