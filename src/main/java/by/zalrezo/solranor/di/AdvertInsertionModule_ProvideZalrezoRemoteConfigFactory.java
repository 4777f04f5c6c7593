package by.zalrezo.solranor.di;

import by.zalrezo.remoteconfig.ZalrezoRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for ZalrezoRemoteConfig; it takes no injected dependencies, only the module instance.
 */
@SuppressWarnings("rawtypes")
public final class AdvertInsertionModule_ProvideZalrezoRemoteConfigFactory implements Factory<ZalrezoRemoteConfig> {
  private final AdvertInsertionModule module;

  public AdvertInsertionModule_ProvideZalrezoRemoteConfigFactory(AdvertInsertionModule module) {
    this.module = module;
  }

  @Override
  public ZalrezoRemoteConfig get() {
    return provideInstance(module);
  }

  public static ZalrezoRemoteConfig provideInstance(AdvertInsertionModule module) {
    // Each get() calls the module again; nothing is cached here.
    return proxyProvideZalrezoRemoteConfig(module);
  }

  public static AdvertInsertionModule_ProvideZalrezoRemoteConfigFactory create(
      AdvertInsertionModule module) {
    return new AdvertInsertionModule_ProvideZalrezoRemoteConfigFactory(module);
  }

  /**
   * A null ZalrezoRemoteConfig from the module throws with the message shown instead of being
   * injected.
   */
  public static ZalrezoRemoteConfig proxyProvideZalrezoRemoteConfig(AdvertInsertionModule instance) {
    return Preconditions.checkNotNull(instance.provideZalrezoRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
