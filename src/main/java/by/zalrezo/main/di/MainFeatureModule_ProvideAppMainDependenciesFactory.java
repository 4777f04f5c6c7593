/*
 * Hands out the MainFeatureDependencies that MainFeatureModule.provideAppMainDependencies returns.
 * That method takes no arguments, so this factory holds only the module and no provider. Every
 * get() calls the module again.
 */
package by.zalrezo.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes the program's main-screen dependencies from the application graph of the running application.
 */
public final class MainFeatureModule_ProvideAppMainDependenciesFactory implements Factory<app.main.MainFeatureDependencies> {
  private final MainFeatureModule module;

  public MainFeatureModule_ProvideAppMainDependenciesFactory(MainFeatureModule module) {
    this.module = module;
  }

  @Override
  public app.main.MainFeatureDependencies get() {
    return provideInstance(module);
  }

  public static app.main.MainFeatureDependencies provideInstance(MainFeatureModule module) {
    return proxyProvideAppMainDependencies(module);
  }

  public static MainFeatureModule_ProvideAppMainDependenciesFactory create(MainFeatureModule module) {
    return new MainFeatureModule_ProvideAppMainDependenciesFactory(module);
  }

  public static app.main.MainFeatureDependencies proxyProvideAppMainDependencies(MainFeatureModule instance) {
    // A null from the module throws a NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideAppMainDependencies(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
