/*
 * Dagger factory for ConversationWithAdAndUserDAO. Each get() fetches the database from the
 * wrapped provider and routes it through the static provide method, which asks
 * MessagingModule.providers for the DAO and throws if it comes back null.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase;
import by.zalrezo.messaging.base.database.dao.ConversationWithAdAndUserDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationWithAdAndUserDaoProvider implements Factory<ConversationWithAdAndUserDAO> {
    public final Provider<ZalrezoMessagingDatabase> provider;

    public ConversationWithAdAndUserDaoProvider(Provider<ZalrezoMessagingDatabase> provider) {
        this.provider = provider;
    }

    /**
     * Static factory used by generated component code; it only wraps the given provider and does
     * no lookup yet.
     */
    public static ConversationWithAdAndUserDaoProvider create(Provider<ZalrezoMessagingDatabase> provider) {
        return new ConversationWithAdAndUserDaoProvider(provider);
    }

    /**
     * Callable directly with an already built database when no Factory object is needed.
     */
    public static ConversationWithAdAndUserDAO provideConversationWithAdAndUserDao(ZalrezoMessagingDatabase database) {
        return checkNotNullFromProvides(MessagingModule.providers.provideConversationWithAdAndUserDao(database));
    }

    @Override
    public ConversationWithAdAndUserDAO get() {
        return provideConversationWithAdAndUserDao(provider.get());
    }
}
