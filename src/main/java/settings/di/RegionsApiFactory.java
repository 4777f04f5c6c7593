/*
 * Supplies a RegionsApi built by SettingsModule from a call factory provider read on every get();
 * nothing is cached in this class.
 */
package settings.di;

import by.zalrezo.settings.backend.RegionsApi;

import app.network2.CallFactoryProvider;

public final class RegionsApiFactory implements dagger.internal.Factory<RegionsApi> {
  public final SettingsModule module;

  public final dagger.internal.Provider<CallFactoryProvider> callFactoryProvider;

  public RegionsApiFactory(SettingsModule module,
      dagger.internal.Provider<CallFactoryProvider> callFactoryProvider) {
    this.module = module;
    this.callFactoryProvider = callFactoryProvider;
  }

  public static RegionsApiFactory create(SettingsModule module,
      dagger.internal.Provider<CallFactoryProvider> callFactoryProvider) {
    return new RegionsApiFactory(module, callFactoryProvider);
  }

  public static RegionsApi provideRegionsApi(SettingsModule instance,
      CallFactoryProvider callFactoryProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() do not see null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRegionsApi(callFactoryProvider));
  }

  @Override
  public RegionsApi get() {
    // The provider is read before the module call, once per get().
    return provideRegionsApi(module, callFactoryProvider.get());
  }
}
