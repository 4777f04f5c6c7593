/*
 * Produces the ZalrezoMessagingDatabase type that the DAO factories in this package take as input.
 * get() obtains an ApplicationProvider, and the static method asks MessagingModule.providers to
 * build the database, throwing if it returns null.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.core.ApplicationProvider;

import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DatabaseProvider implements Factory<ZalrezoMessagingDatabase> {
    public final Provider<ApplicationProvider> provider;

    public DatabaseProvider(Provider<ApplicationProvider> provider) {
        this.provider = provider;
    }

    public static DatabaseProvider create(Provider<ApplicationProvider> provider) {
        return new DatabaseProvider(provider);
    }

    /**
     * This factory calls the module on every get(); whether callers share one database depends on
     * the module and the component's scoping.
     */
    public static ZalrezoMessagingDatabase provideDatabase(ApplicationProvider applicationProvider) {
        return checkNotNullFromProvides(MessagingModule.providers.provideDatabase(applicationProvider));
    }

    @Override
    public ZalrezoMessagingDatabase get() {
        return provideDatabase(provider.get());
    }
}
