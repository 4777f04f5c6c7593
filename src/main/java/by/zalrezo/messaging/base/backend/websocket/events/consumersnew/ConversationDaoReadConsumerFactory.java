/*
 * Yields BlockUserEventConsumer objects backed by a ConversationDAO. get() obtains the DAO from
 * the stored provider, and newInstance passes it to the consumer's constructor; create() is a
 * static alias for the constructor.
 */
package by.zalrezo.messaging.base.backend.websocket.events.consumersnew;

import by.zalrezo.messaging.base.database.dao.ConversationDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationDaoReadConsumerFactory implements Factory<BlockUserEventConsumer> {
  public final Provider<ConversationDAO> conversationDaoProvider;

  public ConversationDaoReadConsumerFactory(
      Provider<ConversationDAO> conversationDaoProvider) {
    this.conversationDaoProvider = conversationDaoProvider;
  }

  public static ConversationDaoReadConsumerFactory create(
      Provider<ConversationDAO> conversationDaoProvider) {
    return new ConversationDaoReadConsumerFactory(conversationDaoProvider);
  }

  public static BlockUserEventConsumer newInstance(ConversationDAO conversationDao) {
    return new BlockUserEventConsumer(conversationDao);
  }

  @Override
  public BlockUserEventConsumer get() {
    // Nothing is cached between calls: each get() goes through newInstance and builds a new
    // consumer.
    return newInstance(conversationDaoProvider.get());
  }
}
