/*
 * Supplies BlockConversationEventConsumer objects, each built around a ConversationDAO. get()
 * reads the single stored provider and passes its value to newInstance, the one place that calls
 * the consumer's constructor; create() and the constructor only keep the provider.
 */
package by.zalrezo.messaging.base.backend.websocket.events.consumersnew;

import by.zalrezo.messaging.base.database.dao.ConversationDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationDaoConsumerFactory implements Factory<BlockConversationEventConsumer> {
  public final Provider<ConversationDAO> conversationDaoProvider;

  public ConversationDaoConsumerFactory(Provider<ConversationDAO> conversationDaoProvider) {
    this.conversationDaoProvider = conversationDaoProvider;
  }

  public static ConversationDaoConsumerFactory create(
      Provider<ConversationDAO> conversationDaoProvider) {
    return new ConversationDaoConsumerFactory(conversationDaoProvider);
  }

  public static BlockConversationEventConsumer newInstance(ConversationDAO conversationDao) {
    return new BlockConversationEventConsumer(conversationDao);
  }

  @Override
  public BlockConversationEventConsumer get() {
    // The DAO provider is asked again on every call; if it throws, the exception leaves get() and
    // no consumer is created.
    return newInstance(conversationDaoProvider.get());
  }
}
