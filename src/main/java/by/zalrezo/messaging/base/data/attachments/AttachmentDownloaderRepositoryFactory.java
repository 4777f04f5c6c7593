/*
 * Builds AttachmentDownloaderRepository objects from an AttachmentFilesRepository and a
 * MessagingAttachmentDownloaderApi, each held in its own provider. create() only stores the two
 * providers, so nothing is resolved until get() runs. get() then resolves both providers and
 * forwards the values to newInstance, which calls the constructor.
 */
package by.zalrezo.messaging.base.data.attachments;

import by.zalrezo.messaging.base.backend.rest.MessagingAttachmentDownloaderApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttachmentDownloaderRepositoryFactory implements Factory<AttachmentDownloaderRepository> {
  public final Provider<AttachmentFilesRepository> dataSourceProvider;

  public final Provider<MessagingAttachmentDownloaderApi> apiProvider;

  public AttachmentDownloaderRepositoryFactory(
      Provider<AttachmentFilesRepository> dataSourceProvider,
      Provider<MessagingAttachmentDownloaderApi> apiProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AttachmentDownloaderRepository get() {
    // The data source is resolved before the API, which matches the constructor's parameter order.
    // Each call returns a new repository.
    return newInstance(dataSourceProvider.get(), apiProvider.get());
  }

  public static AttachmentDownloaderRepositoryFactory create(
      Provider<AttachmentFilesRepository> dataSourceProvider,
      Provider<MessagingAttachmentDownloaderApi> apiProvider) {
    return new AttachmentDownloaderRepositoryFactory(dataSourceProvider, apiProvider);
  }

  public static AttachmentDownloaderRepository newInstance(AttachmentFilesRepository dataSource,
      MessagingAttachmentDownloaderApi api) {
    return new AttachmentDownloaderRepository(dataSource, api);
  }
}
