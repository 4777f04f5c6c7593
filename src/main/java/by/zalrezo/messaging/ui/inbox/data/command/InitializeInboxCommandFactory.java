/*
 * Creates InitializeInboxCommand objects that carry a ZalrezoMessagingInitializer. The constructor
 * and create only store the provider. get resolves it and passes the initializer to newInstance,
 * which invokes the command constructor.
 */
package by.zalrezo.messaging.ui.inbox.data.command;

import by.zalrezo.messaging.base.ZalrezoMessagingInitializer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitializeInboxCommandFactory implements Factory<InitializeInboxCommand> {
    /**
     * InboxVMFactory requests the same ZalrezoMessagingInitializer type, so the view model and
     * this command each take one.
     */
    public final Provider<ZalrezoMessagingInitializer> initializerProvider;

    public InitializeInboxCommandFactory(Provider<ZalrezoMessagingInitializer> initializerProvider) {
        this.initializerProvider = initializerProvider;
    }

    public static InitializeInboxCommandFactory create(
            Provider<ZalrezoMessagingInitializer> initializerProvider) {
        return new InitializeInboxCommandFactory(initializerProvider);
    }

    public static InitializeInboxCommand newInstance(
            ZalrezoMessagingInitializer initializer) {
        return new InitializeInboxCommand(initializer);
    }

    @Override
    public InitializeInboxCommand get() {
        return newInstance(initializerProvider.get());
    }
}
