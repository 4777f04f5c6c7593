/*
 * Builds AttachmentFilesRepository objects for Dagger from one ApplicationProvider held in
 * storageProvider. create() only wraps the provider, and get() resolves it and hands the value to
 * newInstance, which calls the constructor.
 */
package by.zalrezo.messaging.base.data.attachments;

import app.core.ApplicationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttachmentDownloaderDataSourceFactory implements Factory<AttachmentFilesRepository> {
  public final Provider<ApplicationProvider> storageProvider;

  public AttachmentDownloaderDataSourceFactory(Provider<ApplicationProvider> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public AttachmentFilesRepository get() {
    // The provider is resolved on every call and a new repository is constructed each time, so
    // reuse of one instance depends on how the caller scopes this factory.
    return newInstance(storageProvider.get());
  }

  public static AttachmentDownloaderDataSourceFactory create(
      Provider<ApplicationProvider> storageProvider) {
    return new AttachmentDownloaderDataSourceFactory(storageProvider);
  }

  public static AttachmentFilesRepository newInstance(ApplicationProvider storage) {
    return new AttachmentFilesRepository(storage);
  }
}
