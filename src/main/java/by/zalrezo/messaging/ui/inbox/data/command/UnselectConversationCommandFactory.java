/*
 * Provides UnselectConversationCommand instances that hold an InboxForm, mirroring
 * SelectConversationCommandFactory line for line. get resolves the form and passes it to
 * newInstance, which calls the command constructor.
 */
package by.zalrezo.messaging.ui.inbox.data.command;

import by.zalrezo.messaging.ui.inbox.data.InboxForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UnselectConversationCommandFactory
        implements Factory<UnselectConversationCommand> {
    public final Provider<InboxForm> formProvider;

    public UnselectConversationCommandFactory(Provider<InboxForm> formProvider) {
        this.formProvider = formProvider;
    }

    public static UnselectConversationCommandFactory create(Provider<InboxForm> formProvider) {
        return new UnselectConversationCommandFactory(formProvider);
    }

    public static UnselectConversationCommand newInstance(InboxForm form) {
        return new UnselectConversationCommand(form);
    }

    @Override
    public UnselectConversationCommand get() {
        // Each call builds a separate command object.
        return newInstance(formProvider.get());
    }
}
