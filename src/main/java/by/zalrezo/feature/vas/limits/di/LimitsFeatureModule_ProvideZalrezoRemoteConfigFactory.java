/*
 * Supplies the ZalrezoRemoteConfig instance exposed by LimitsFeatureModule, forwarding get()
 * through provideInstance to proxyProvideZalrezoRemoteConfig.
 */
package by.zalrezo.feature.vas.limits.di;

import by.zalrezo.remoteconfig.ZalrezoRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependency providers: the module alone supplies ZalrezoRemoteConfig, and each get() calls
 * provideZalrezoRemoteConfig again.
 */
public final class LimitsFeatureModule_ProvideZalrezoRemoteConfigFactory implements Factory<ZalrezoRemoteConfig> {
  private final LimitsFeatureModule module;

  public LimitsFeatureModule_ProvideZalrezoRemoteConfigFactory(LimitsFeatureModule module) {
    this.module = module;
  }

  @Override
  public ZalrezoRemoteConfig get() {
    return provideInstance(module);
  }

  /**
   * Being static, it can be called with just the module, without constructing a factory object.
   */
  public static ZalrezoRemoteConfig provideInstance(LimitsFeatureModule module) {
    return proxyProvideZalrezoRemoteConfig(module);
  }

  public static LimitsFeatureModule_ProvideZalrezoRemoteConfigFactory create(LimitsFeatureModule module) {
    return new LimitsFeatureModule_ProvideZalrezoRemoteConfigFactory(module);
  }

  public static ZalrezoRemoteConfig proxyProvideZalrezoRemoteConfig(LimitsFeatureModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the class being injected.
    return Preconditions.checkNotNull(instance.provideZalrezoRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
