/*
 * Dagger factory for the FeatureProvider that LanvoMexFeatureModule provides. get() reads the
 * LanvoMexDependencies provider and passes the value to the module method. The module's result is
 * checked, so a null fails with a NullPointerException carrying the @Provides message.
 */
package by.zalrezo.lanvomex.di;

import app.mediator.FeatureProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import lanvomex.di.LanvoMexDependencies;

/**
 * Holds the module instance and a single provider; it keeps no built result.
 */
public final class LanvoMexFeatureModule_ProvideFeatureProviderFactory implements Factory<FeatureProvider> {
  private final LanvoMexFeatureModule module;

  private final Provider<LanvoMexDependencies> dependenciesProvider;

  public LanvoMexFeatureModule_ProvideFeatureProviderFactory(LanvoMexFeatureModule module, Provider<LanvoMexDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FeatureProvider get() {
    // Each call asks the module again, because this class keeps no instance.
    return provideInstance(module, dependenciesProvider);
  }

  public static FeatureProvider provideInstance(LanvoMexFeatureModule module, Provider<LanvoMexDependencies> dependenciesProvider) {
    // The dependencies provider is read once per call, just before the module method runs.
    return proxyProvideFeatureProvider(module, dependenciesProvider.get());
  }

  public static LanvoMexFeatureModule_ProvideFeatureProviderFactory create(LanvoMexFeatureModule module, Provider<LanvoMexDependencies> dependenciesProvider) {
    return new LanvoMexFeatureModule_ProvideFeatureProviderFactory(module, dependenciesProvider);
  }

  public static FeatureProvider proxyProvideFeatureProvider(LanvoMexFeatureModule instance, LanvoMexDependencies dependencies) {
    // checkNotNull returns the value unchanged, or throws a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideFeatureProvider(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
