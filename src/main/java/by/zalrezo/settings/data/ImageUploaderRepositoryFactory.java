/*
 * Assembles ImageUploaderRepository from six providers. The constructor stores them unchanged.
 * Each get() resolves all six in declaration order and hands the values to newInstance, which
 * passes them positionally to the repository constructor. The inputs are two backend APIs, an
 * ApplicationProvider, AccountInfo, an ImageCompressor and the dispatcher provider. No instance is
 * retained, so two get() calls produce two separate repositories.
 */
package by.zalrezo.settings.data;

import app.account.AccountInfo;
import app.core.ApplicationProvider;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.settings.backend.AccountSettingsApi;
import by.zalrezo.settings.backend.ImageUploaderApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import image.ImageCompressor;

public final class ImageUploaderRepositoryFactory implements Factory<ImageUploaderRepository> {
  public final Provider<ImageUploaderApi> imageUploaderApiProvider;

  public final Provider<AccountSettingsApi> accountSettingsApiProvider;

  /**
   * Despite its field name, this provider yields an ApplicationProvider. get() passes that value
   * as the third constructor argument, named imageLoader.
   */
  public final Provider<ApplicationProvider> imageLoaderProvider;

  public final Provider<AccountInfo> localSettingsStorageProvider;

  /**
   * Yields the ImageCompressor that reaches the repository as its imageProcessor argument, in
   * fifth position.
   */
  public final Provider<ImageCompressor> imageProcessorProvider;

  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  public ImageUploaderRepositoryFactory(Provider<ImageUploaderApi> imageUploaderApiProvider,
      Provider<AccountSettingsApi> accountSettingsApiProvider,
      Provider<ApplicationProvider> imageLoaderProvider,
      Provider<AccountInfo> localSettingsStorageProvider, Provider<ImageCompressor> imageProcessorProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    this.imageUploaderApiProvider = imageUploaderApiProvider;
    this.accountSettingsApiProvider = accountSettingsApiProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.localSettingsStorageProvider = localSettingsStorageProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public ImageUploaderRepository get() {
    // Six provider calls run left to right, once each per get(). If one of them throws, the later
    // providers are never queried.
    return newInstance(imageUploaderApiProvider.get(), accountSettingsApiProvider.get(), imageLoaderProvider.get(), localSettingsStorageProvider.get(), imageProcessorProvider.get(), coroutineDispatchersProvider.get());
  }

  public static ImageUploaderRepositoryFactory create(
      Provider<ImageUploaderApi> imageUploaderApiProvider,
      Provider<AccountSettingsApi> accountSettingsApiProvider,
      Provider<ApplicationProvider> imageLoaderProvider,
      Provider<AccountInfo> localSettingsStorageProvider, Provider<ImageCompressor> imageProcessorProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    return new ImageUploaderRepositoryFactory(imageUploaderApiProvider, accountSettingsApiProvider, imageLoaderProvider, localSettingsStorageProvider, imageProcessorProvider, coroutineDispatchersProvider);
  }

  /**
   * This signature mirrors the six-argument repository constructor. Because AccountInfo and
   * ImageCompressor sit between the other types, reordering parameters here without matching the
   * constructor would not compile. The exception is two parameters of the same type, which never
   * occurs in this list.
   */
  public static ImageUploaderRepository newInstance(ImageUploaderApi imageUploaderApi,
      AccountSettingsApi accountSettingsApi, ApplicationProvider imageLoader,
      AccountInfo localSettingsStorage, ImageCompressor imageProcessor,
      DispatcherProvider coroutineDispatchers) {
    return new ImageUploaderRepository(imageUploaderApi, accountSettingsApi, imageLoader, localSettingsStorage, imageProcessor, coroutineDispatchers);
  }
}
