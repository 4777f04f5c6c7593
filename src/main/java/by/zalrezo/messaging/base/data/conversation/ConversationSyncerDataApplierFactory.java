/*
 * Produces ConversationSyncerDataApplier from a ConversationLocalStore, a ConversationDAO and two
 * appliers. The appliers are a ConversationMessageApplier and a
 * ConversationMarkMessageAsReadApplier, the types that ConversationMessageApplierFactory and
 * ConversationMarkMessageAsReadApplierFactory produce. create() records the four providers. get()
 * resolves them in the listed order and forwards them to newInstance, which constructs a new
 * applier on every call.
 */
package by.zalrezo.messaging.base.data.conversation;

import by.zalrezo.messaging.base.data.dataapplier.ConversationMarkMessageAsReadApplier;
import by.zalrezo.messaging.base.data.dataapplier.ConversationMessageApplier;
import by.zalrezo.messaging.base.database.dao.ConversationDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics.tracking2.ConversationLocalStore;

public final class ConversationSyncerDataApplierFactory implements Factory<ConversationSyncerDataApplier> {
  public final Provider<ConversationLocalStore> storeProvider;

  public final Provider<ConversationDAO> conversationDaoProvider;

  /**
   * Supplies the ConversationMessageApplier passed third to the constructor.
   */
  public final Provider<ConversationMessageApplier> messageApplierProvider;

  public final Provider<ConversationMarkMessageAsReadApplier> markAsReadApplierProvider;

  public ConversationSyncerDataApplierFactory(Provider<ConversationLocalStore> storeProvider,
      Provider<ConversationDAO> conversationDaoProvider,
      Provider<ConversationMessageApplier> messageApplierProvider,
      Provider<ConversationMarkMessageAsReadApplier> markAsReadApplierProvider) {
    this.storeProvider = storeProvider;
    this.conversationDaoProvider = conversationDaoProvider;
    this.messageApplierProvider = messageApplierProvider;
    this.markAsReadApplierProvider = markAsReadApplierProvider;
  }

  @Override
  public ConversationSyncerDataApplier get() {
    // The two applier providers are resolved here, so any Mutex or counter those appliers hold is
    // fixed no later than the moment this data applier is built, not when it is later used.
    return newInstance(storeProvider.get(), conversationDaoProvider.get(), messageApplierProvider.get(), markAsReadApplierProvider.get());
  }

  public static ConversationSyncerDataApplierFactory create(
      Provider<ConversationLocalStore> storeProvider, Provider<ConversationDAO> conversationDaoProvider,
      Provider<ConversationMessageApplier> messageApplierProvider,
      Provider<ConversationMarkMessageAsReadApplier> markAsReadApplierProvider) {
    return new ConversationSyncerDataApplierFactory(storeProvider, conversationDaoProvider, messageApplierProvider, markAsReadApplierProvider);
  }

  public static ConversationSyncerDataApplier newInstance(ConversationLocalStore store,
      ConversationDAO conversationDao, ConversationMessageApplier messageApplier,
      ConversationMarkMessageAsReadApplier markAsReadApplier) {
    return new ConversationSyncerDataApplier(store, conversationDao, messageApplier, markAsReadApplier);
  }
}
