/*
 * Creates a BlocketImageUploaderApi from a NetworkApi through the module's
 * provideBlocketUploaderApi. The path runs from get() to provideInstance, which unwraps the
 * NetworkApi provider, and then to proxyProvideBlocketUploaderApi, which calls the module and
 * null-checks the result. The factory keeps no state beyond the module and the provider, so
 * repeated get() calls repeat the whole chain.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.solranor.backend.BlocketImageUploaderApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AdvertInsertionModule_ProvideBlocketUploaderApiFactory implements Factory<BlocketImageUploaderApi> {
  private final AdvertInsertionModule module;

  // Kept as a Provider so the NetworkApi is obtained only when an uploader is requested.
  private final Provider<NetworkApi> networkApiProvider;

  public AdvertInsertionModule_ProvideBlocketUploaderApiFactory(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public BlocketImageUploaderApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static BlocketImageUploaderApi provideInstance(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    // The NetworkApi is fetched before the module is called, so a provider failure surfaces here
    // before provideBlocketUploaderApi runs.
    return proxyProvideBlocketUploaderApi(module, networkApiProvider.get());
  }

  public static AdvertInsertionModule_ProvideBlocketUploaderApiFactory create(
      AdvertInsertionModule module, Provider<NetworkApi> networkApiProvider) {
    return new AdvertInsertionModule_ProvideBlocketUploaderApiFactory(module, networkApiProvider);
  }

  public static BlocketImageUploaderApi proxyProvideBlocketUploaderApi(
      AdvertInsertionModule instance, NetworkApi networkApi) {
    // Rejects a null uploader with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideBlocketUploaderApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
