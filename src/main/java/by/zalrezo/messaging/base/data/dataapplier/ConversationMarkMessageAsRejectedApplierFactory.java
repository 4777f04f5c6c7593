/*
 * Produces ConversationMarkMessageAsRejectedApplier objects from a MessageDAO, a ConversationDAO,
 * a MessageWithConversationDAO, a coroutine Mutex and a LocaleSource. Unlike the mark-as-read
 * applier, it takes no ZalrezoMessagesCounter, and its mutex is fourth rather than last. create()
 * saves the providers. get() resolves all five in constructor order and passes them to
 * newInstance, which returns a new applier on each call.
 */
package by.zalrezo.messaging.base.data.dataapplier;

import app.device.LocaleSource;

import by.zalrezo.messaging.base.database.dao.ConversationDAO;
import by.zalrezo.messaging.base.database.dao.MessageDAO;
import by.zalrezo.messaging.base.database.dao.MessageWithConversationDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationMarkMessageAsRejectedApplierFactory implements Factory<ConversationMarkMessageAsRejectedApplier> {
  public final Provider<MessageDAO> messageDaoProvider;

  public final Provider<ConversationDAO> conversationDaoProvider;

  public final Provider<MessageWithConversationDAO> messageWithConversationDaoProvider;

  public final Provider<kotlinx.coroutines.sync.Mutex> mutexProvider;

  /**
   * Supplies the LocaleSource passed as the applier's fifth constructor argument under the name
   * rejectionNotifier.
   */
  public final Provider<LocaleSource> rejectionNotifierProvider;

  public ConversationMarkMessageAsRejectedApplierFactory(Provider<MessageDAO> messageDaoProvider,
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<MessageWithConversationDAO> messageWithConversationDaoProvider,
      Provider<kotlinx.coroutines.sync.Mutex> mutexProvider,
      Provider<LocaleSource> rejectionNotifierProvider) {
    this.messageDaoProvider = messageDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
    this.messageWithConversationDaoProvider = messageWithConversationDaoProvider;
    this.mutexProvider = mutexProvider;
    this.rejectionNotifierProvider = rejectionNotifierProvider;
  }

  @Override
  public ConversationMarkMessageAsRejectedApplier get() {
    // Resolution follows constructor order, so the mutex provider runs before
    // rejectionNotifierProvider. An exception from either leaves no applier built.
    return newInstance(messageDaoProvider.get(), conversationDaoProvider.get(), messageWithConversationDaoProvider.get(), mutexProvider.get(), rejectionNotifierProvider.get());
  }

  public static ConversationMarkMessageAsRejectedApplierFactory create(
      Provider<MessageDAO> messageDaoProvider, Provider<ConversationDAO> conversationDaoProvider,
      Provider<MessageWithConversationDAO> messageWithConversationDaoProvider,
      Provider<kotlinx.coroutines.sync.Mutex> mutexProvider,
      Provider<LocaleSource> rejectionNotifierProvider) {
    return new ConversationMarkMessageAsRejectedApplierFactory(messageDaoProvider, conversationDaoProvider, messageWithConversationDaoProvider, mutexProvider, rejectionNotifierProvider);
  }

  public static ConversationMarkMessageAsRejectedApplier newInstance(MessageDAO messageDao,
      ConversationDAO conversationDao,
      MessageWithConversationDAO messageWithConversationDao, kotlinx.coroutines.sync.Mutex mutex,
      LocaleSource rejectionNotifier) {
    // Arguments are forwarded as received, in the same positions as the factory's providers.
    return new ConversationMarkMessageAsRejectedApplier(messageDao, conversationDao, messageWithConversationDao, mutex, rejectionNotifier);
  }
}
