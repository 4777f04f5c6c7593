/*
 * Supplies a ProlongHttpService by handing a NetworkApi from its provider to AppModule's
 * providesProlongHTTPService. get calls provideInstance, which resolves the NetworkApi and calls
 * the proxy method. The proxy method rejects a null service. The constructor and create only store
 * the module and provider.
 */
package se.alvotia.belarus.app.di;

import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.alvotia.belarus.prolong.ProlongHttpService;

public final class AppModule_ProvidesProlongHTTPServiceFactory implements Factory<ProlongHttpService> {
  private final AppModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public AppModule_ProvidesProlongHTTPServiceFactory(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public ProlongHttpService get() {
    return provideInstance(module, networkApiProvider);
  }

  public static ProlongHttpService provideInstance(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvidesProlongHTTPService(module, networkApiProvider.get());
  }

  public static AppModule_ProvidesProlongHTTPServiceFactory create(AppModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new AppModule_ProvidesProlongHTTPServiceFactory(module, networkApiProvider);
  }

  /**
   * Throws NullPointerException with the message if the module returns null.
   */
  public static ProlongHttpService proxyProvidesProlongHTTPService(AppModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.providesProlongHTTPService(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
