/*
 * Dagger factory for the LanvoMexDependencies that LanvoMexFeatureModule builds from an
 * AppProvider. get() reads the AppProvider provider and passes the value to the module method. The
 * result is checked, so a null from the module fails with a NullPointerException carrying the
 * @Provides message.
 */
package by.zalrezo.lanvomex.di;

import by.zalrezo.re.core.app.AppProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import lanvomex.di.LanvoMexDependencies;

/**
 * Holds the module instance and a single provider; it keeps no built result.
 */
public final class LanvoMexFeatureModule_ProvideLanvoMexDependenciesFactory implements Factory<LanvoMexDependencies> {
  private final LanvoMexFeatureModule module;

  private final Provider<AppProvider> appProviderProvider;

  public LanvoMexFeatureModule_ProvideLanvoMexDependenciesFactory(LanvoMexFeatureModule module, Provider<AppProvider> appProviderProvider) {
    this.module = module;
    this.appProviderProvider = appProviderProvider;
  }

  @Override
  public LanvoMexDependencies get() {
    // Each call asks the module again, because this class keeps no instance.
    return provideInstance(module, appProviderProvider);
  }

  public static LanvoMexDependencies provideInstance(LanvoMexFeatureModule module, Provider<AppProvider> appProviderProvider) {
    // The AppProvider is read once per call, just before the module method runs.
    return proxyProvideLanvoMexDependencies(module, appProviderProvider.get());
  }

  public static LanvoMexFeatureModule_ProvideLanvoMexDependenciesFactory create(LanvoMexFeatureModule module, Provider<AppProvider> appProviderProvider) {
    return new LanvoMexFeatureModule_ProvideLanvoMexDependenciesFactory(module, appProviderProvider);
  }

  public static LanvoMexDependencies proxyProvideLanvoMexDependencies(LanvoMexFeatureModule instance, AppProvider appProvider) {
    // checkNotNull returns the value unchanged, or throws a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideLanvoMexDependencies(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
