/*
 * Builds UnblockConversationEventConsumer instances, each taking one ConversationDAO. The
 * constructor and create() only store the provider, and get() resolves it and hands the DAO to
 * newInstance, which calls the consumer's constructor.
 */
package by.zalrezo.messaging.base.backend.websocket.events.consumersnew;

import by.zalrezo.messaging.base.database.dao.ConversationDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationDaoDeleteConsumerFactory implements Factory<UnblockConversationEventConsumer> {
  public final Provider<ConversationDAO> conversationDaoProvider;

  public ConversationDaoDeleteConsumerFactory(
      Provider<ConversationDAO> conversationDaoProvider) {
    this.conversationDaoProvider = conversationDaoProvider;
  }

  public static ConversationDaoDeleteConsumerFactory create(
      Provider<ConversationDAO> conversationDaoProvider) {
    return new ConversationDaoDeleteConsumerFactory(conversationDaoProvider);
  }

  public static UnblockConversationEventConsumer newInstance(ConversationDAO conversationDao) {
    return new UnblockConversationEventConsumer(conversationDao);
  }

  @Override
  public UnblockConversationEventConsumer get() {
    // The DAO is fetched on each call, so every consumer built here receives whatever the provider
    // returns at that moment.
    return newInstance(conversationDaoProvider.get());
  }
}
