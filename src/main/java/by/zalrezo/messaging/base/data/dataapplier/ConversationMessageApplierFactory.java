/*
 * Builds ConversationMessageApplier from eight dependencies. These are three DAOs (messages,
 * conversations, and messages joined with conversations and attachments), three mappers
 * (LastMessageMapper, MessageEntityMapper, AttachmentMapper), a ZalrezoMessagesCounter and a
 * coroutine Mutex. create() records the providers, and get() resolves each in constructor order
 * before calling newInstance, which constructs a new applier every time. The resulting applier is
 * what ConversationSyncerDataApplierFactory takes as its message applier. It is the only applier
 * factory here that receives mapper types.
 */
package by.zalrezo.messaging.base.data.dataapplier;

import app.di.factories.AttachmentMapper;
import app.di.factories.LastMessageMapper;
import app.di.factories.MessageEntityMapper;

import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter;
import by.zalrezo.messaging.base.database.dao.ConversationDAO;
import by.zalrezo.messaging.base.database.dao.MessageDAO;
import by.zalrezo.messaging.base.database.dao.MessageWithConversationAndAttachmentsDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationMessageApplierFactory implements Factory<ConversationMessageApplier> {
  public final Provider<MessageDAO> messageDaoProvider;

  public final Provider<ConversationDAO> conversationDaoProvider;

  public final Provider<MessageWithConversationAndAttachmentsDAO> messageWithConversationAndAttachmentsDaoProvider;

  /**
   * Supplies a LastMessageMapper. The field and the constructor parameter are named textApplier.
   */
  public final Provider<LastMessageMapper> textApplierProvider;

  /**
   * Supplies a MessageEntityMapper, passed fifth as attachmentApplier.
   */
  public final Provider<MessageEntityMapper> attachmentApplierProvider;

  /**
   * Supplies an AttachmentMapper, passed sixth as statusApplier. The three mapper providers have
   * distinct types, so swapping their positions would not compile.
   */
  public final Provider<AttachmentMapper> statusApplierProvider;

  public final Provider<ZalrezoMessagesCounter> messagesCounterProvider;

  /**
   * This is the last constructor argument. The same Mutex type is requested by every applier
   * factory in this package and by ConversationsRepositoryFactory.
   */
  public final Provider<kotlinx.coroutines.sync.Mutex> mutexProvider;

  public ConversationMessageApplierFactory(Provider<MessageDAO> messageDaoProvider,
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<MessageWithConversationAndAttachmentsDAO> messageWithConversationAndAttachmentsDaoProvider,
      Provider<LastMessageMapper> textApplierProvider,
      Provider<MessageEntityMapper> attachmentApplierProvider,
      Provider<AttachmentMapper> statusApplierProvider,
      Provider<ZalrezoMessagesCounter> messagesCounterProvider, Provider<kotlinx.coroutines.sync.Mutex> mutexProvider) {
    this.messageDaoProvider = messageDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
    this.messageWithConversationAndAttachmentsDaoProvider = messageWithConversationAndAttachmentsDaoProvider;
    this.textApplierProvider = textApplierProvider;
    this.attachmentApplierProvider = attachmentApplierProvider;
    this.statusApplierProvider = statusApplierProvider;
    this.messagesCounterProvider = messagesCounterProvider;
    this.mutexProvider = mutexProvider;
  }

  @Override
  public ConversationMessageApplier get() {
    // Each of the eight providers is asked for a value on every call, in the order listed. Nothing
    // is cached between calls.
    return newInstance(messageDaoProvider.get(), conversationDaoProvider.get(), messageWithConversationAndAttachmentsDaoProvider.get(), textApplierProvider.get(), attachmentApplierProvider.get(), statusApplierProvider.get(), messagesCounterProvider.get(), mutexProvider.get());
  }

  public static ConversationMessageApplierFactory create(Provider<MessageDAO> messageDaoProvider,
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<MessageWithConversationAndAttachmentsDAO> messageWithConversationAndAttachmentsDaoProvider,
      Provider<LastMessageMapper> textApplierProvider,
      Provider<MessageEntityMapper> attachmentApplierProvider,
      Provider<AttachmentMapper> statusApplierProvider,
      Provider<ZalrezoMessagesCounter> messagesCounterProvider, Provider<kotlinx.coroutines.sync.Mutex> mutexProvider) {
    return new ConversationMessageApplierFactory(messageDaoProvider, conversationDaoProvider, messageWithConversationAndAttachmentsDaoProvider, textApplierProvider, attachmentApplierProvider, statusApplierProvider, messagesCounterProvider, mutexProvider);
  }

  public static ConversationMessageApplier newInstance(MessageDAO messageDao,
      ConversationDAO conversationDao,
      MessageWithConversationAndAttachmentsDAO messageWithConversationAndAttachmentsDao,
      LastMessageMapper textApplier, MessageEntityMapper attachmentApplier,
      AttachmentMapper statusApplier, ZalrezoMessagesCounter messagesCounter, kotlinx.coroutines.sync.Mutex mutex) {
    // Values are forwarded by position: messageDao, conversationDao, the joined DAO, the three
    // mappers, then the counter and the mutex.
    return new ConversationMessageApplier(messageDao, conversationDao, messageWithConversationAndAttachmentsDao, textApplier, attachmentApplier, statusApplier, messagesCounter, mutex);
  }
}
