/*
 * Supplies ConversationWithMessagesDAO: the database flows from the injected provider into get(),
 * then to the static method and into MessagingModule.providers, whose answer is null-checked
 * before it is returned.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase;
import by.zalrezo.messaging.base.database.dao.ConversationWithMessagesDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationWithMessagesDaoProvider implements Factory<ConversationWithMessagesDAO> {
    /**
     * Queried on every get(), so any scoping or caching of the database is up to the provider
     * passed in.
     */
    public final Provider<ZalrezoMessagingDatabase> provider;

    public ConversationWithMessagesDaoProvider(Provider<ZalrezoMessagingDatabase> provider) {
        this.provider = provider;
    }

    public static ConversationWithMessagesDaoProvider create(Provider<ZalrezoMessagingDatabase> provider) {
        return new ConversationWithMessagesDaoProvider(provider);
    }

    public static ConversationWithMessagesDAO provideConversationWithMessagesDao(ZalrezoMessagingDatabase database) {
        // checkNotNullFromProvides turns a null DAO into a NullPointerException at injection time.
        return checkNotNullFromProvides(MessagingModule.providers.provideConversationWithMessagesDao(database));
    }

    @Override
    public ConversationWithMessagesDAO get() {
        return provideConversationWithMessagesDao(provider.get());
    }
}
