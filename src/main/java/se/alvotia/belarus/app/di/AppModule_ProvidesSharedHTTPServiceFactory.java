/*
 * Supplies a SharedHttpService by passing the NetworkApi from its provider to AppModule's
 * providesSharedHTTPService. get delegates to provideInstance, which resolves the NetworkApi and
 * calls the proxy method. The proxy method refuses null. Only references are stored at
 * construction.
 */
package se.alvotia.belarus.app.di;

import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.alvotia.belarus.http.SharedHttpService;

public final class AppModule_ProvidesSharedHTTPServiceFactory implements Factory<SharedHttpService> {
  private final AppModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public AppModule_ProvidesSharedHTTPServiceFactory(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public SharedHttpService get() {
    return provideInstance(module, networkApiProvider);
  }

  public static SharedHttpService provideInstance(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvidesSharedHTTPService(module, networkApiProvider.get());
  }

  public static AppModule_ProvidesSharedHTTPServiceFactory create(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new AppModule_ProvidesSharedHTTPServiceFactory(module, networkApiProvider);
  }

  /**
   * A null return from the module causes a NullPointerException with the message.
   */
  public static SharedHttpService proxyProvidesSharedHTTPService(AppModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.providesSharedHTTPService(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
