/*
 * Constructs UnblockUserEventConsumer instances from a ConversationDAO. The stored provider is
 * resolved in get(), and the DAO is passed through newInstance into the consumer's constructor.
 */
package by.zalrezo.messaging.base.backend.websocket.events.consumersnew;

import by.zalrezo.messaging.base.database.dao.ConversationDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationDaoUpdateConsumerFactory implements Factory<UnblockUserEventConsumer> {
  public final Provider<ConversationDAO> conversationDaoProvider;

  public ConversationDaoUpdateConsumerFactory(
      Provider<ConversationDAO> conversationDaoProvider) {
    this.conversationDaoProvider = conversationDaoProvider;
  }

  public static ConversationDaoUpdateConsumerFactory create(
      Provider<ConversationDAO> conversationDaoProvider) {
    return new ConversationDaoUpdateConsumerFactory(conversationDaoProvider);
  }

  /**
   * Usable without providers when a ConversationDAO is already at hand; it returns a new consumer
   * on every call.
   */
  public static UnblockUserEventConsumer newInstance(ConversationDAO conversationDao) {
    return new UnblockUserEventConsumer(conversationDao);
  }

  @Override
  public UnblockUserEventConsumer get() {
    return newInstance(conversationDaoProvider.get());
  }
}
