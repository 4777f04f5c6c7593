/*
 * Hands out a SettingsAnalyticsTracker built by LanvoMexFeatureModule from the
 * LanvoMexDependencies its provider yields. get() goes through provideInstance to the static proxy
 * method, so each call fetches the dependencies again and calls the module again; nothing is
 * cached in this class.
 */
package by.zalrezo.lanvomex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import lanvomex.di.LanvoMexDependencies;
import settings.analytics.SettingsAnalyticsTracker;

public final class LanvoMexFeatureModule_ProvideSettingsAnalyticsTrackerFactory implements Factory<SettingsAnalyticsTracker> {
  private final LanvoMexFeatureModule module;

  private final Provider<LanvoMexDependencies> dependenciesProvider;

  public LanvoMexFeatureModule_ProvideSettingsAnalyticsTrackerFactory(LanvoMexFeatureModule module, Provider<LanvoMexDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public SettingsAnalyticsTracker get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static SettingsAnalyticsTracker provideInstance(LanvoMexFeatureModule module, Provider<LanvoMexDependencies> dependenciesProvider) {
    return proxyProvideSettingsAnalyticsTracker(module, dependenciesProvider.get());
  }

  /**
   * Static way to build the factory; it stores both arguments unchanged.
   */
  public static LanvoMexFeatureModule_ProvideSettingsAnalyticsTrackerFactory create(LanvoMexFeatureModule module, Provider<LanvoMexDependencies> dependenciesProvider) {
    return new LanvoMexFeatureModule_ProvideSettingsAnalyticsTrackerFactory(module, dependenciesProvider);
  }

  public static SettingsAnalyticsTracker proxyProvideSettingsAnalyticsTracker(LanvoMexFeatureModule instance, LanvoMexDependencies dependencies) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get() never yields null.
    return Preconditions.checkNotNull(instance.provideSettingsAnalyticsTracker(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
