/*
 * Dagger factory for MessageWithConversationAndAttachmentsDAO. It keeps only a database provider.
 * Each get() resolves that provider and passes the database through the static provide method to
 * MessagingModule.providers, and a null DAO stops injection with a NullPointerException.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase;
import by.zalrezo.messaging.base.database.dao.MessageWithConversationAndAttachmentsDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageWithConversationAndAttachmentsDaoProvider implements Factory<MessageWithConversationAndAttachmentsDAO> {
    public final Provider<ZalrezoMessagingDatabase> provider;

    public MessageWithConversationAndAttachmentsDaoProvider(Provider<ZalrezoMessagingDatabase> provider) {
        this.provider = provider;
    }

    /**
     * Wraps the provider without calling it, so the database is not touched until the first get().
     */
    public static MessageWithConversationAndAttachmentsDaoProvider create(Provider<ZalrezoMessagingDatabase> provider) {
        return new MessageWithConversationAndAttachmentsDaoProvider(provider);
    }

    /**
     * Same delegation as get(), for callers that already have the database.
     */
    public static MessageWithConversationAndAttachmentsDAO provideMessageWithConversationAndAttachmentsDao(ZalrezoMessagingDatabase database) {
        return checkNotNullFromProvides(MessagingModule.providers.provideMessageWithConversationAndAttachmentsDao(database));
    }

    @Override
    public MessageWithConversationAndAttachmentsDAO get() {
        return provideMessageWithConversationAndAttachmentsDao(provider.get());
    }
}
