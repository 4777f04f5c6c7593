/*
 * Supplies MessageWithAttachmentsDAO in three steps: get() takes the database from its provider,
 * the static method asks MessagingModule.providers for the DAO, and checkNotNullFromProvides
 * rejects a null result.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase;
import by.zalrezo.messaging.base.database.dao.MessageWithAttachmentsDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageWithAttachmentsDaoProvider implements Factory<MessageWithAttachmentsDAO> {
    /**
     * Fetched on each get() call and never cached in this class.
     */
    public final Provider<ZalrezoMessagingDatabase> provider;

    public MessageWithAttachmentsDaoProvider(Provider<ZalrezoMessagingDatabase> provider) {
        this.provider = provider;
    }

    public static MessageWithAttachmentsDaoProvider create(Provider<ZalrezoMessagingDatabase> provider) {
        return new MessageWithAttachmentsDaoProvider(provider);
    }

    /**
     * Usable directly when a database instance is already at hand.
     */
    public static MessageWithAttachmentsDAO provideMessageWithAttachmentsDao(ZalrezoMessagingDatabase database) {
        return checkNotNullFromProvides(MessagingModule.providers.provideMessageWithAttachmentsDao(database));
    }

    @Override
    public MessageWithAttachmentsDAO get() {
        return provideMessageWithAttachmentsDao(provider.get());
    }
}
