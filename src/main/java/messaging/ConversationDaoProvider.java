/*
 * Supplies ConversationDAO to Dagger: get() pulls the database from its provider on every call and
 * passes it to provideConversationDao, which delegates to MessagingModule.providers and fails fast
 * on null.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase;
import by.zalrezo.messaging.base.database.dao.ConversationDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationDaoProvider implements Factory<ConversationDAO> {
    /**
     * Resolved inside get(), not in the constructor, so the database is only requested when a DAO
     * is needed.
     */
    public final Provider<ZalrezoMessagingDatabase> provider;

    public ConversationDaoProvider(Provider<ZalrezoMessagingDatabase> provider) {
        this.provider = provider;
    }

    public static ConversationDaoProvider create(Provider<ZalrezoMessagingDatabase> provider) {
        return new ConversationDaoProvider(provider);
    }

    /**
     * A null from the module triggers a NullPointerException here instead of being injected.
     */
    public static ConversationDAO provideConversationDao(ZalrezoMessagingDatabase database) {
        return checkNotNullFromProvides(MessagingModule.providers.provideConversationDao(database));
    }

    @Override
    public ConversationDAO get() {
        return provideConversationDao(provider.get());
    }
}
