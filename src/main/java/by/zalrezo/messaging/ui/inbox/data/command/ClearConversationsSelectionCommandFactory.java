/*
 * Supplies ClearConversationsSelectionCommand instances built around an InboxForm. get draws a
 * form from the stored provider and passes it to newInstance, which calls the command constructor.
 * create is a static alternative to the constructor.
 */
package by.zalrezo.messaging.ui.inbox.data.command;

import by.zalrezo.messaging.ui.inbox.data.InboxForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClearConversationsSelectionCommandFactory
        implements Factory<ClearConversationsSelectionCommand> {
    public final Provider<InboxForm> formProvider;

    public ClearConversationsSelectionCommandFactory(Provider<InboxForm> formProvider) {
        this.formProvider = formProvider;
    }

    public static ClearConversationsSelectionCommandFactory create(Provider<InboxForm> formProvider) {
        return new ClearConversationsSelectionCommandFactory(formProvider);
    }

    public static ClearConversationsSelectionCommand newInstance(
            InboxForm form) {
        return new ClearConversationsSelectionCommand(form);
    }

    @Override
    public ClearConversationsSelectionCommand get() {
        // A new command object is made on every call.
        return newInstance(formProvider.get());
    }
}
