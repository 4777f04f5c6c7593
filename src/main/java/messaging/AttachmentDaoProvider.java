/*
 * Dagger factory that hands out the AttachmentDAO. get() asks the injected provider for the
 * database and passes it to the static method. That method asks MessagingModule.providers for the
 * DAO and rejects a null result.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase;
import by.zalrezo.messaging.base.database.dao.AttachmentDAO;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttachmentDaoProvider implements Factory<AttachmentDAO> {
    public final Provider<ZalrezoMessagingDatabase> provider;

    public AttachmentDaoProvider(Provider<ZalrezoMessagingDatabase> provider) {
        this.provider = provider;
    }

    public static AttachmentDaoProvider create(Provider<ZalrezoMessagingDatabase> provider) {
        return new AttachmentDaoProvider(provider);
    }

    /**
     * Static so generated code can call it without a factory instance; checkNotNullFromProvides
     * throws a NullPointerException if the module returns null.
     */
    public static AttachmentDAO provideAttachmentDao(ZalrezoMessagingDatabase database) {
        return checkNotNullFromProvides(MessagingModule.providers.provideAttachmentDao(database));
    }

    @Override
    public AttachmentDAO get() {
        return provideAttachmentDao(provider.get());
    }
}
