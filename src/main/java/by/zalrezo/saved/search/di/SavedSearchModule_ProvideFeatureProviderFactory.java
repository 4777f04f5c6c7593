/*
 * Supplies a FeatureProvider by handing the SavedSearchDependencies from its provider to the
 * module's provideFeatureProvider. get, provideInstance and proxyProvideFeatureProvider form a
 * single chain, and create builds the factory from the module and the provider.
 */
package by.zalrezo.saved.search.di;

import app.mediator.FeatureProvider;
import app.savedsearch.wiring.SavedSearchDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SavedSearchModule_ProvideFeatureProviderFactory implements Factory<FeatureProvider> {
  private final SavedSearchModule module;

  private final Provider<SavedSearchDependencies> dependenciesProvider;

  public SavedSearchModule_ProvideFeatureProviderFactory(SavedSearchModule module, Provider<SavedSearchDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FeatureProvider get() {
    // Nothing is kept here: each call asks the dependencies provider again and calls the module
    // method again.
    return provideInstance(module, dependenciesProvider);
  }

  public static FeatureProvider provideInstance(SavedSearchModule module, Provider<SavedSearchDependencies> dependenciesProvider) {
    return proxyProvideFeatureProvider(module, dependenciesProvider.get());
  }

  public static SavedSearchModule_ProvideFeatureProviderFactory create(SavedSearchModule module, Provider<SavedSearchDependencies> dependenciesProvider) {
    return new SavedSearchModule_ProvideFeatureProviderFactory(module, dependenciesProvider);
  }

  public static FeatureProvider proxyProvideFeatureProvider(SavedSearchModule instance, SavedSearchDependencies dependencies) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(instance.provideFeatureProvider(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
