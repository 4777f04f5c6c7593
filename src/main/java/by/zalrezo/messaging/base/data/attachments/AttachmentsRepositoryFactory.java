/*
 * Assembles AttachmentsRepository from six collaborators: an ErrorHandler, a DispatcherProvider,
 * the attachment downloader, the attachment uploader, an AttachmentDAO and a
 * MessageWithAttachmentsDAO. AttachmentDownloaderRepository and AttachmentUploader are the types
 * the other factories in this package produce. create() only captures the six providers. get()
 * resolves each one once per call and passes the results by position to newInstance.
 */
package by.zalrezo.messaging.base.data.attachments;

import app.retry.ErrorHandler;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.database.dao.AttachmentDAO;
import by.zalrezo.messaging.base.database.dao.MessageWithAttachmentsDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttachmentsRepositoryFactory implements Factory<AttachmentsRepository> {
  /**
   * Provides the ErrorHandler that becomes the repository's first constructor argument.
   */
  public final Provider<ErrorHandler> sessionProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<AttachmentDownloaderRepository> downloaderProvider;

  public final Provider<AttachmentUploader> uploaderProvider;

  public final Provider<MessageWithAttachmentsDAO> messageWithAttachmentsDaoProvider;

  public final Provider<AttachmentDAO> attachmentDaoProvider;

  public AttachmentsRepositoryFactory(Provider<ErrorHandler> sessionProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<AttachmentDownloaderRepository> downloaderProvider,
      Provider<AttachmentUploader> uploaderProvider,
      Provider<MessageWithAttachmentsDAO> messageWithAttachmentsDaoProvider,
      Provider<AttachmentDAO> attachmentDaoProvider) {
    this.sessionProvider = sessionProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.downloaderProvider = downloaderProvider;
    this.uploaderProvider = uploaderProvider;
    this.messageWithAttachmentsDaoProvider = messageWithAttachmentsDaoProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
  }

  @Override
  public AttachmentsRepository get() {
    // Java evaluates arguments left to right, so the providers are resolved in constructor order.
    // If one provider throws, the later ones are never asked and no repository is built. Each
    // successful call yields a new repository.
    return newInstance(sessionProvider.get(), dispatchersProvider.get(), downloaderProvider.get(), uploaderProvider.get(), messageWithAttachmentsDaoProvider.get(), attachmentDaoProvider.get());
  }

  public static AttachmentsRepositoryFactory create(Provider<ErrorHandler> sessionProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<AttachmentDownloaderRepository> downloaderProvider,
      Provider<AttachmentUploader> uploaderProvider,
      Provider<MessageWithAttachmentsDAO> messageWithAttachmentsDaoProvider,
      Provider<AttachmentDAO> attachmentDaoProvider) {
    return new AttachmentsRepositoryFactory(sessionProvider, dispatchersProvider, downloaderProvider, uploaderProvider, messageWithAttachmentsDaoProvider, attachmentDaoProvider);
  }

  public static AttachmentsRepository newInstance(ErrorHandler session,
      DispatcherProvider dispatchers, AttachmentDownloaderRepository downloader,
      AttachmentUploader uploader, MessageWithAttachmentsDAO messageWithAttachmentsDao,
      AttachmentDAO attachmentDao) {
    // Takes ready values instead of providers, so a caller that already holds all six dependencies
    // can build the repository without a factory instance.
    return new AttachmentsRepository(session, dispatchers, downloader, uploader, messageWithAttachmentsDao, attachmentDao);
  }
}
