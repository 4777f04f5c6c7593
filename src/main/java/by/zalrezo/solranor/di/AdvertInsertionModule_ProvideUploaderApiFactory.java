package by.zalrezo.solranor.di;

import by.zalrezo.solranor.backend.ImageUploaderApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ImageUploaderApi, which is a separate binding from BlocketImageUploaderApi, though
 * both are built from NetworkApi.
 */
@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AdvertInsertionModule_ProvideUploaderApiFactory implements Factory<ImageUploaderApi> {
  private final AdvertInsertionModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public AdvertInsertionModule_ProvideUploaderApiFactory(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public ImageUploaderApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static ImageUploaderApi provideInstance(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    // NetworkApi is resolved on each call, so a new uploader may share or not share it depending
    // on that provider's scope.
    return proxyProvideUploaderApi(module, networkApiProvider.get());
  }

  public static AdvertInsertionModule_ProvideUploaderApiFactory create(AdvertInsertionModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new AdvertInsertionModule_ProvideUploaderApiFactory(module, networkApiProvider);
  }

  // A null from provideUploaderApi throws a NullPointerException with the message shown rather
  // than returning.
  public static ImageUploaderApi proxyProvideUploaderApi(AdvertInsertionModule instance,
      NetworkApi networkApi) {
    return Preconditions.checkNotNull(instance.provideUploaderApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
