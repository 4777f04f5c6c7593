/*
 * Provides MessageWithConversationDAO: on each get() the database from the injected provider goes
 * into the static method, which fetches the DAO from MessagingModule.providers and throws if it is
 * null.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase;
import by.zalrezo.messaging.base.database.dao.MessageWithConversationDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageWithConversationDaoProvider implements Factory<MessageWithConversationDAO> {
    /**
     * Kept as a provider rather than a database, so resolution waits until get().
     */
    public final Provider<ZalrezoMessagingDatabase> provider;

    public MessageWithConversationDaoProvider(Provider<ZalrezoMessagingDatabase> provider) {
        this.provider = provider;
    }

    public static MessageWithConversationDaoProvider create(Provider<ZalrezoMessagingDatabase> provider) {
        return new MessageWithConversationDaoProvider(provider);
    }

    /**
     * Static entry point that generated components may call directly, skipping the factory object.
     */
    public static MessageWithConversationDAO provideMessageWithConversationDao(ZalrezoMessagingDatabase database) {
        return checkNotNullFromProvides(MessagingModule.providers.provideMessageWithConversationDao(database));
    }

    @Override
    public MessageWithConversationDAO get() {
        return provideMessageWithConversationDao(provider.get());
    }
}
