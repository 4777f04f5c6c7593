/*
 * Hands out the MainVM that MainFeatureModule.provideMainVM returns for the
 * MainFeatureDependencies its provider yields. get(), provideInstance and proxyProvideMainVM form
 * one chain that reads the provider and calls the module each time.
 */
package by.zalrezo.main.di;

import by.zalrezo.main.ui.MainVM;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new MainVM on each call from the program's main-screen dependencies.
 */
public final class MainFeatureModule_ProvideMainVMFactory implements Factory<MainVM> {
  private final MainFeatureModule module;

  private final Provider<app.main.MainFeatureDependencies> dependenciesProvider;

  public MainFeatureModule_ProvideMainVMFactory(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public MainVM get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static MainVM provideInstance(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    return proxyProvideMainVM(module, dependenciesProvider.get());
  }

  public static MainFeatureModule_ProvideMainVMFactory create(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    // Static way to build the factory; both arguments are stored unchanged.
    return new MainFeatureModule_ProvideMainVMFactory(module, dependenciesProvider);
  }

  public static MainVM proxyProvideMainVM(MainFeatureModule instance, app.main.MainFeatureDependencies dependencies) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMainVM(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
