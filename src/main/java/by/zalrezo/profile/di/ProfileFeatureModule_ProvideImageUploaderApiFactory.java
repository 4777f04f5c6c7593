/*
 * Supplies an ImageUploaderApi that ProfileFeatureModule builds from a NetworkApi. get() passes
 * the held module and provider to provideInstance, which resolves the NetworkApi only at that
 * moment and forwards it to proxyProvideImageUploaderApi for the null check.
 */
package by.zalrezo.profile.di;

import by.zalrezo.profile.backend.ImageUploaderApi;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFeatureModule_ProvideImageUploaderApiFactory implements Factory<ImageUploaderApi> {
  private final ProfileFeatureModule module;

  /**
   * Kept as a Provider rather than a NetworkApi, so the network object is looked up on each get()
   * and not at construction.
   */
  private final Provider<NetworkApi> networkApiProvider;

  public ProfileFeatureModule_ProvideImageUploaderApiFactory(ProfileFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public ImageUploaderApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static ImageUploaderApi provideInstance(ProfileFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvideImageUploaderApi(module, networkApiProvider.get());
  }

  public static ProfileFeatureModule_ProvideImageUploaderApiFactory create(ProfileFeatureModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new ProfileFeatureModule_ProvideImageUploaderApiFactory(module, networkApiProvider);
  }

  public static ImageUploaderApi proxyProvideImageUploaderApi(ProfileFeatureModule instance,
      NetworkApi networkApi) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideImageUploaderApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
