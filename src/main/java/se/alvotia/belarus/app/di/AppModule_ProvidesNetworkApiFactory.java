/*
 * Supplies NetworkApi by passing an AppProvider to the AppModule's providesNetworkApi. The
 * AppProvider itself comes from its provider on every get(), so the chain runs from Application to
 * AppProvider to NetworkApi. The deep-link and news factories in turn take this NetworkApi as
 * their input.
 */
package se.alvotia.belarus.app.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNetworkApiFactory implements Factory<NetworkApi> {
  private final AppModule module;

  /**
   * The AppProvider is held as a provider and resolved only when get() runs.
   */
  private final Provider<AppProvider> appProvider;

  public AppModule_ProvidesNetworkApiFactory(AppModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public NetworkApi get() {
    return provideInstance(module, appProvider);
  }

  public static NetworkApi provideInstance(AppModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvidesNetworkApi(module, appProvider.get());
  }

  public static AppModule_ProvidesNetworkApiFactory create(AppModule module,
      Provider<AppProvider> appProvider) {
    return new AppModule_ProvidesNetworkApiFactory(module, appProvider);
  }

  public static NetworkApi proxyProvidesNetworkApi(AppModule instance,
      AppProvider appProvider) {
    // A null NetworkApi from the module fails immediately with this message, before any API built
    // on it is created.
    return Preconditions.checkNotNull(instance.providesNetworkApi(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
