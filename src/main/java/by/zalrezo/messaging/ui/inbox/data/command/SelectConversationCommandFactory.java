/*
 * Provides SelectConversationCommand instances that hold an InboxForm. get pulls a form from the
 * stored provider and passes it to newInstance, which constructs the command. create is a static
 * shortcut for the constructor.
 */
package by.zalrezo.messaging.ui.inbox.data.command;

import by.zalrezo.messaging.ui.inbox.data.InboxForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectConversationCommandFactory
        implements Factory<SelectConversationCommand> {
    public final Provider<InboxForm> formProvider;

    public SelectConversationCommandFactory(Provider<InboxForm> formProvider) {
        this.formProvider = formProvider;
    }

    public static SelectConversationCommandFactory create(Provider<InboxForm> formProvider) {
        return new SelectConversationCommandFactory(formProvider);
    }

    public static SelectConversationCommand newInstance(InboxForm form) {
        return new SelectConversationCommand(form);
    }

    @Override
    public SelectConversationCommand get() {
        // Returns a new command on every call.
        return newInstance(formProvider.get());
    }
}
