/*
 * Assembles a SendMessageRepository for Dagger from eleven inputs: four DAOs; the attachments,
 * users and conversations repositories; the MessagingWebSocketApi; an AnalyticsTracker; a
 * ConversationLocalStore; and a ConversationSyncer. The constructor and create only store
 * providers. get() resolves every one of them and calls newInstance, which passes the values in
 * the same order to the repository constructor. Because the three repositories are resolved
 * eagerly here, their own dependencies are built, or fetched from scope, before this repository
 * exists.
 */
package by.zalrezo.messaging.base.data;

import analytics.AnalyticsTracker;
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi;
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository;
import by.zalrezo.messaging.base.data.conversation.ConversationSyncer;
import by.zalrezo.messaging.base.data.conversation.ConversationsRepository;
import by.zalrezo.messaging.base.database.dao.ConversationDAO;
import by.zalrezo.messaging.base.database.dao.MessageDAO;
import by.zalrezo.messaging.base.database.dao.MessageWithAttachmentsDAO;
import by.zalrezo.messaging.base.database.dao.MessageWithConversationDAO;
import dagger.internal.Factory;
import dagger.internal.Provider;
import analytics.tracking2.ConversationLocalStore;

public final class SendMessageRepositoryFactory implements Factory<SendMessageRepository> {
  public final Provider<ConversationDAO> conversationDao;

  public final Provider<MessageDAO> messageDao;

  public final Provider<MessageWithAttachmentsDAO> messageWithAttachmentsDao;

  public final Provider<MessageWithConversationDAO> messageWithConversationDao;

  public final Provider<AttachmentsRepository> attachmentsRepository;

  /**
   * Resolved to a full instance in get(), so building this repository also obtains a
   * UsersRepository, and with it every dependency that binding requires.
   */
  public final Provider<UsersRepository> usersRepository;

  /**
   * The MessagingWebSocketApi binding; the same type is also injected into the users, events,
   * foreground and counter factories shown here.
   */
  public final Provider<MessagingWebSocketApi> socket;

  /**
   * Supplies the AnalyticsTracker passed as the eighth constructor argument.
   */
  public final Provider<AnalyticsTracker> messageSender;

  /**
   * Supplies the ConversationLocalStore passed as the ninth constructor argument.
   */
  public final Provider<ConversationLocalStore> statusTracker;

  public final Provider<ConversationSyncer> conversationSyncer;

  /**
   * ConversationSyncer and ConversationsRepository are both injected and reach the repository as
   * separate arguments, the tenth and eleventh.
   */
  public final Provider<ConversationsRepository> conversationsRepository;

  public SendMessageRepositoryFactory(Provider<ConversationDAO> conversationDao,
      Provider<MessageDAO> messageDao, Provider<MessageWithAttachmentsDAO> messageWithAttachmentsDao,
      Provider<MessageWithConversationDAO> messageWithConversationDao,
      Provider<AttachmentsRepository> attachmentsRepository, Provider<UsersRepository> usersRepository,
      Provider<MessagingWebSocketApi> socket, Provider<AnalyticsTracker> messageSender,
      Provider<ConversationLocalStore> statusTracker, Provider<ConversationSyncer> conversationSyncer,
      Provider<ConversationsRepository> conversationsRepository) {
    this.conversationDao = conversationDao; this.messageDao = messageDao; this.messageWithAttachmentsDao = messageWithAttachmentsDao; this.messageWithConversationDao = messageWithConversationDao; this.attachmentsRepository = attachmentsRepository; this.usersRepository = usersRepository; this.socket = socket; this.messageSender = messageSender; this.statusTracker = statusTracker; this.conversationSyncer = conversationSyncer; this.conversationsRepository = conversationsRepository;
  }

  @Override
  public SendMessageRepository get() {
    // The eleven provider calls run left to right. An exception from any of them aborts the rest,
    // and no repository is created.
    return newInstance(conversationDao.get(), messageDao.get(), messageWithAttachmentsDao.get(), messageWithConversationDao.get(), attachmentsRepository.get(), usersRepository.get(), socket.get(), messageSender.get(), statusTracker.get(), conversationSyncer.get(), conversationsRepository.get());
  }

  public static SendMessageRepositoryFactory create(Provider<ConversationDAO> conversationDao,
      Provider<MessageDAO> messageDao, Provider<MessageWithAttachmentsDAO> messageWithAttachmentsDao,
      Provider<MessageWithConversationDAO> messageWithConversationDao,
      Provider<AttachmentsRepository> attachmentsRepository, Provider<UsersRepository> usersRepository,
      Provider<MessagingWebSocketApi> socket, Provider<AnalyticsTracker> messageSender,
      Provider<ConversationLocalStore> statusTracker, Provider<ConversationSyncer> conversationSyncer,
      Provider<ConversationsRepository> conversationsRepository) {
    return new SendMessageRepositoryFactory(conversationDao, messageDao, messageWithAttachmentsDao, messageWithConversationDao, attachmentsRepository, usersRepository, socket, messageSender, statusTracker, conversationSyncer, conversationsRepository);
  }

  /**
   * Callers with resolved values can use this directly. Each argument goes to the constructor slot
   * at the same position, so the parameter list must track the constructor signature.
   */
  public static SendMessageRepository newInstance(ConversationDAO conversationDao,
      MessageDAO messageDao, MessageWithAttachmentsDAO messageWithAttachmentsDao,
      MessageWithConversationDAO messageWithConversationDao,
      AttachmentsRepository attachmentsRepository, UsersRepository usersRepository,
      MessagingWebSocketApi socket, AnalyticsTracker messageSender,
      ConversationLocalStore statusTracker, ConversationSyncer conversationSyncer,
      ConversationsRepository conversationsRepository) {
    return new SendMessageRepository(conversationDao, messageDao, messageWithAttachmentsDao, messageWithConversationDao, attachmentsRepository, usersRepository, socket, messageSender, statusTracker, conversationSyncer, conversationsRepository);
  }
}
