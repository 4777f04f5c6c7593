/*
 * Supplies a DeeplinksVM by handing the DeeplinksFeatureDependencies from the injected provider to
 * DeeplinksFeatureModule.provideDeeplinksVM. get() runs provideInstance, which resolves the
 * dependencies and passes them to proxyProvideDeeplinksVM for the module call and the null check.
 * The static create builds the factory from the module and the provider, and nothing is stored
 * beyond those two references.
 */
package by.zalrezo.deeplinks.di;

import by.zalrezo.deeplinks.ui.DeeplinksVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new DeeplinksVM on each call from the program's deeplinks dependencies.
 */
public final class DeeplinksFeatureModule_ProvideDeeplinksVMFactory implements Factory<DeeplinksVM> {
  private final DeeplinksFeatureModule module;

  /**
   * Resolved on each get(); the constructor only stores it, so the factory keeps no dependencies
   * value of its own.
   */
  private final Provider<app.deeplinks.DeeplinksFeatureDependencies> dependenciesProvider;

  public DeeplinksFeatureModule_ProvideDeeplinksVMFactory(DeeplinksFeatureModule module, Provider<app.deeplinks.DeeplinksFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public DeeplinksVM get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static DeeplinksVM provideInstance(DeeplinksFeatureModule module, Provider<app.deeplinks.DeeplinksFeatureDependencies> dependenciesProvider) {
    return proxyProvideDeeplinksVM(module, dependenciesProvider.get());
  }

  public static DeeplinksFeatureModule_ProvideDeeplinksVMFactory create(DeeplinksFeatureModule module, Provider<app.deeplinks.DeeplinksFeatureDependencies> dependenciesProvider) {
    return new DeeplinksFeatureModule_ProvideDeeplinksVMFactory(module, dependenciesProvider);
  }

  public static DeeplinksVM proxyProvideDeeplinksVM(DeeplinksFeatureModule instance, app.deeplinks.DeeplinksFeatureDependencies dependencies) {
    // If the module returns null, this throws NullPointerException instead of handing a null view
    // model to the caller.
    return Preconditions.checkNotNull(instance.provideDeeplinksVM(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
