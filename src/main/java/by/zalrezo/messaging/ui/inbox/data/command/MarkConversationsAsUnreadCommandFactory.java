/*
 * Supplies MarkConversationsAsUnreadCommand instances built from a conversations repository and an
 * inbox form. Unlike the delete command factory, this one takes the repository first and the form
 * second. That order is the same in the constructor, create, newInstance and get, matching the
 * command constructor's parameters.
 */
package by.zalrezo.messaging.ui.inbox.data.command;

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository;
import by.zalrezo.messaging.ui.inbox.data.InboxForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarkConversationsAsUnreadCommandFactory implements
        Factory<MarkConversationsAsUnreadCommand> {
    public final Provider<ConversationsRepository> repositoryProvider;

    public final Provider<InboxForm> formProvider;

    public MarkConversationsAsUnreadCommandFactory(
            Provider<ConversationsRepository> repositoryProvider, Provider<InboxForm> formProvider) {
        this.repositoryProvider = repositoryProvider;
        this.formProvider = formProvider;
    }

    public static MarkConversationsAsUnreadCommandFactory create(
            Provider<ConversationsRepository> repositoryProvider,
            Provider<InboxForm> formProvider) {
        return new MarkConversationsAsUnreadCommandFactory(repositoryProvider, formProvider);
    }

    public static MarkConversationsAsUnreadCommand newInstance(
            ConversationsRepository repository, InboxForm form) {
        return new MarkConversationsAsUnreadCommand(repository, form);
    }

    @Override
    public MarkConversationsAsUnreadCommand get() {
        // The repository provider is resolved before the form provider, and a new command is
        // returned on each call.
        return newInstance(repositoryProvider.get(), formProvider.get());
    }
}
