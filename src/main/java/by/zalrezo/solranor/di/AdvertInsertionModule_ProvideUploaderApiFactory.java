package by.zalrezo.solranor.di;

import by.zalrezo.solranor.backend.ImageUploaderApi;
import solranor.di.AdInsertionDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ImageUploaderApi, which is a separate binding from BlocketImageUploaderApi, though
 * both are built from the call factory of the app's AdInsertionDependencies.
 */
@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AdvertInsertionModule_ProvideUploaderApiFactory implements Factory<ImageUploaderApi> {
  private final AdvertInsertionModule module;

  private final Provider<AdInsertionDependencies> dependenciesProvider;

  public AdvertInsertionModule_ProvideUploaderApiFactory(AdvertInsertionModule module,
      Provider<AdInsertionDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public ImageUploaderApi get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static ImageUploaderApi provideInstance(AdvertInsertionModule module,
      Provider<AdInsertionDependencies> dependenciesProvider) {
    // The dependencies are resolved on each call, so a new uploader may share or not share it depending
    // on that provider's scope.
    return proxyProvideUploaderApi(module, dependenciesProvider.get());
  }

  public static AdvertInsertionModule_ProvideUploaderApiFactory create(AdvertInsertionModule module,
      Provider<AdInsertionDependencies> dependenciesProvider) {
    return new AdvertInsertionModule_ProvideUploaderApiFactory(module, dependenciesProvider);
  }

  // A null from provideUploaderApi throws a NullPointerException with the message shown rather
  // than returning.
  public static ImageUploaderApi proxyProvideUploaderApi(AdvertInsertionModule instance,
      AdInsertionDependencies dependencies) {
    return Preconditions.checkNotNull(instance.provideUploaderApi(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
