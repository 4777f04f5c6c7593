/*
 * Supplies AttachmentUploader objects built from an ApplicationProvider, a
 * MessagingAttachmentUploaderApi and an ImageCompressor, each held in its own provider. create()
 * stores the three providers without resolving them. get() resolves them in constructor order and
 * passes them to newInstance, which returns a new AttachmentUploader every time.
 */
package by.zalrezo.messaging.base.data.attachments;

import by.zalrezo.messaging.base.backend.rest.MessagingAttachmentUploaderApi;

import app.core.ApplicationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import image.ImageCompressor;

public final class AttachmentUploaderRepositoryFactory implements Factory<AttachmentUploader> {
  public final Provider<ApplicationProvider> storageProvider;

  public final Provider<MessagingAttachmentUploaderApi> apiProvider;

  /**
   * Supplies the ImageCompressor that AttachmentUploader receives as its third constructor
   * argument.
   */
  public final Provider<ImageCompressor> mapperProvider;

  public AttachmentUploaderRepositoryFactory(Provider<ApplicationProvider> storageProvider,
      Provider<MessagingAttachmentUploaderApi> apiProvider, Provider<ImageCompressor> mapperProvider) {
    this.storageProvider = storageProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AttachmentUploader get() {
    return newInstance(storageProvider.get(), apiProvider.get(), mapperProvider.get());
  }

  public static AttachmentUploaderRepositoryFactory create(
      Provider<ApplicationProvider> storageProvider, Provider<MessagingAttachmentUploaderApi> apiProvider,
      Provider<ImageCompressor> mapperProvider) {
    return new AttachmentUploaderRepositoryFactory(storageProvider, apiProvider, mapperProvider);
  }

  public static AttachmentUploader newInstance(ApplicationProvider storage,
      MessagingAttachmentUploaderApi api, ImageCompressor mapper) {
    // The values go to the constructor unchanged, in the order storage, api, mapper.
    return new AttachmentUploader(storage, api, mapper);
  }
}
