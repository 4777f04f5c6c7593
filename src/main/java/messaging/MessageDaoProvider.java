/*
 * Dagger factory for MessageDAO: get() reads the database from the injected provider, and the
 * static method delegates to MessagingModule.providers, null-checking the DAO before returning it.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase;
import by.zalrezo.messaging.base.database.dao.MessageDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageDaoProvider implements Factory<MessageDAO> {
    /**
     * Holds a provider of the database type that DatabaseProvider outputs; it is resolved on each
     * get().
     */
    public final Provider<ZalrezoMessagingDatabase> provider;

    public MessageDaoProvider(Provider<ZalrezoMessagingDatabase> provider) {
        this.provider = provider;
    }

    public static MessageDaoProvider create(Provider<ZalrezoMessagingDatabase> provider) {
        return new MessageDaoProvider(provider);
    }

    /**
     * A null from the module is reported as a NullPointerException rather than injected.
     */
    public static MessageDAO provideMessageDao(ZalrezoMessagingDatabase database) {
        return checkNotNullFromProvides(MessagingModule.providers.provideMessageDao(database));
    }

    @Override
    public MessageDAO get() {
        return provideMessageDao(provider.get());
    }
}
