/*
 * Hands out the AppPreferences that MainFeatureModule builds from the MainFeatureDependencies its
 * provider yields. get() delegates to provideInstance, which reads the provider and passes the
 * result to the static proxy. Each call repeats both steps, since nothing is cached here.
 */
package by.zalrezo.main.di;

import by.zalrezo.core.android.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The app preferences of the program's main-screen dependencies.
 */
public final class MainFeatureModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final MainFeatureModule module;

  private final Provider<app.main.MainFeatureDependencies> dependenciesProvider;

  public MainFeatureModule_ProvideAppPreferencesFactory(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static AppPreferences provideInstance(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    return proxyProvideAppPreferences(module, dependenciesProvider.get());
  }

  /**
   * Static way to build the factory; it is the same as calling the constructor.
   */
  public static MainFeatureModule_ProvideAppPreferencesFactory create(MainFeatureModule module, Provider<app.main.MainFeatureDependencies> dependenciesProvider) {
    return new MainFeatureModule_ProvideAppPreferencesFactory(module, dependenciesProvider);
  }

  public static AppPreferences proxyProvideAppPreferences(MainFeatureModule instance, app.main.MainFeatureDependencies dependencies) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAppPreferences(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
