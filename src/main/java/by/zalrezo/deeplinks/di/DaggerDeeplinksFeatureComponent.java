package by.zalrezo.deeplinks.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.deeplinks.ui.DeeplinksActivity;
import by.zalrezo.deeplinks.ui.DeeplinksActivity_MembersInjector;
import by.zalrezo.deeplinks.ui.DeeplinksVM;
import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wires the deeplinks feature: one cached set of the program's deeplinks dependencies and ViewModel
 * factory per component instance; AppProvider is fetched from the dependencies on each use.
 */
@SuppressWarnings("unchecked")
public final class DaggerDeeplinksFeatureComponent extends DeeplinksFeatureComponent {
  private AppProviderProvider appProvider;

  private Provider<app.deeplinks.DeeplinksFeatureDependencies> provideAppDeeplinksDependenciesProvider;

  private DeeplinksFeatureModule_ProvideDeeplinksVMFactory provideDeeplinksVMProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private DeeplinksFeatureModule_ProvideFeatureProviderFactory provideFeatureProvider;

  private DaggerDeeplinksFeatureComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before the factory that captures it is created, so
   * AppProvider precedes the program's deeplinks dependencies, which precede the ViewModel.
   */
  private void initialize(final Builder builder) {
    this.appProvider = new AppProviderProvider(builder.deeplinksFeatureDependencies);
    // DoubleCheck caches the first result: one set of the program's dependencies per component.
    this.provideAppDeeplinksDependenciesProvider = DoubleCheck.provider(DeeplinksFeatureModule_ProvideAppDeeplinksDependenciesFactory.create(builder.deeplinksFeatureModule, appProvider));
    // Left uncached so each ViewModel request builds a fresh DeeplinksVM; caching here would hand
    // one instance to every owner.
    this.provideDeeplinksVMProvider = DeeplinksFeatureModule_ProvideDeeplinksVMFactory.create(builder.deeplinksFeatureModule, provideAppDeeplinksDependenciesProvider);
    // The map holds exactly one entry; asking the factory for any other ViewModel class finds no
    // creator.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(DeeplinksVM.class, (Provider) provideDeeplinksVMProvider).build();
    this.provideViewModelFactoryProvider = DoubleCheck.provider(DeeplinksFeatureModule_ProvideViewModelFactoryFactory.create(builder.deeplinksFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
    this.provideFeatureProvider = DeeplinksFeatureModule_ProvideFeatureProviderFactory.create(builder.deeplinksFeatureModule, provideAppDeeplinksDependenciesProvider);
  }

  @Override
  public void inject(DeeplinksActivity deeplinksActivity) {
    injectDeeplinksActivity(deeplinksActivity);
  }

  private DeeplinksActivity injectDeeplinksActivity(DeeplinksActivity instance) {
    DeeplinksActivity_MembersInjector.injectViewModelProviderFactory(instance, provideViewModelFactoryProvider.get());
    // The screen's mediator is the program's FeatureProvider, taken from its deeplinks dependencies.
    DeeplinksActivity_MembersInjector.injectMediator(instance, provideFeatureProvider.get());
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
   * Reads app() on every get(); the cached program dependencies mean this normally runs once per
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
}
