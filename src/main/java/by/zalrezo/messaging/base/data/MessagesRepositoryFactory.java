/*
 * Constructs MessagesRepository for Dagger from three message DAOs, an ErrorHandler, a
 * DispatcherProvider, a MessageMapper and a SendMessageRepository. The providers are stored at
 * construction and read only in get(), which resolves all seven and forwards them in a fixed order
 * to newInstance. newInstance is a plain constructor call and can be used without providers.
 * Because SendMessageRepository is one of the inputs, building a MessagesRepository also resolves
 * whatever that binding needs.
 */
package by.zalrezo.messaging.base.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.database.dao.MessageDAO;
import by.zalrezo.messaging.base.database.dao.MessageWithAttachmentsDAO;
import by.zalrezo.messaging.base.database.dao.MessageWithConversationAndAttachmentsDAO;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.messaging.mapper.MessageMapper;
import app.retry.ErrorHandler;

public final class MessagesRepositoryFactory implements Factory<MessagesRepository> {
  public final Provider<MessageDAO> messageDao;

  public final Provider<MessageWithAttachmentsDAO> messageWithAttachmentsDao;

  public final Provider<MessageWithConversationAndAttachmentsDAO> messageWithConversationAndAttachmentsDao;

  /**
   * Supplies the ErrorHandler passed as the fourth constructor argument.
   */
  public final Provider<ErrorHandler> messagingStorage;

  public final Provider<DispatcherProvider> dispatchers;

  public final Provider<MessageMapper> mapper;

  /**
   * Resolved eagerly in get() rather than handed over as a provider, so the SendMessageRepository
   * instance exists before the MessagesRepository that receives it.
   */
  public final Provider<SendMessageRepository> sendMessageRepository;

  public MessagesRepositoryFactory(Provider<MessageDAO> messageDao,
      Provider<MessageWithAttachmentsDAO> messageWithAttachmentsDao,
      Provider<MessageWithConversationAndAttachmentsDAO> messageWithConversationAndAttachmentsDao,
      Provider<ErrorHandler> messagingStorage, Provider<DispatcherProvider> dispatchers,
      Provider<MessageMapper> mapper, Provider<SendMessageRepository> sendMessageRepository) {
    this.messageDao = messageDao; this.messageWithAttachmentsDao = messageWithAttachmentsDao; this.messageWithConversationAndAttachmentsDao = messageWithConversationAndAttachmentsDao; this.messagingStorage = messagingStorage; this.dispatchers = dispatchers; this.mapper = mapper; this.sendMessageRepository = sendMessageRepository;
  }

  @Override
  public MessagesRepository get() {
    // Providers are queried left to right in Java's evaluation order. If one throws, the later
    // ones are never asked and no repository is built.
    return newInstance(messageDao.get(), messageWithAttachmentsDao.get(), messageWithConversationAndAttachmentsDao.get(), messagingStorage.get(), dispatchers.get(), mapper.get(), sendMessageRepository.get());
  }

  public static MessagesRepositoryFactory create(Provider<MessageDAO> messageDao,
      Provider<MessageWithAttachmentsDAO> messageWithAttachmentsDao,
      Provider<MessageWithConversationAndAttachmentsDAO> messageWithConversationAndAttachmentsDao,
      Provider<ErrorHandler> messagingStorage, Provider<DispatcherProvider> dispatchers,
      Provider<MessageMapper> mapper, Provider<SendMessageRepository> sendMessageRepository) {
    return new MessagesRepositoryFactory(messageDao, messageWithAttachmentsDao, messageWithConversationAndAttachmentsDao, messagingStorage, dispatchers, mapper, sendMessageRepository);
  }

  /**
   * Takes resolved values rather than providers, so callers that already hold the dependencies can
   * build the repository without this factory.
   */
  public static MessagesRepository newInstance(MessageDAO messageDao,
      MessageWithAttachmentsDAO messageWithAttachmentsDao,
      MessageWithConversationAndAttachmentsDAO messageWithConversationAndAttachmentsDao,
      ErrorHandler messagingStorage, DispatcherProvider dispatchers, MessageMapper mapper,
      SendMessageRepository sendMessageRepository) {
    return new MessagesRepository(messageDao, messageWithAttachmentsDao, messageWithConversationAndAttachmentsDao, messagingStorage, dispatchers, mapper, sendMessageRepository);
  }
}
