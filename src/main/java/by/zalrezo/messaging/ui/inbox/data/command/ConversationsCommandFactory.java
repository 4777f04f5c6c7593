/*
 * Builds DeleteConversationsCommand objects; the Factory type argument and every method return
 * that command, although the class name does not mention deletion. The factory keeps providers for
 * the inbox form, a StringProvider and the conversations repository. get resolves them in that
 * order and passes them to newInstance, which invokes the command constructor.
 */
package by.zalrezo.messaging.ui.inbox.data.command;

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository;
import by.zalrezo.messaging.ui.inbox.data.InboxForm;
import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationsCommandFactory implements Factory<DeleteConversationsCommand> {
    public final Provider<InboxForm> formProvider;

    /**
     * Holds the StringProvider, which the command receives as its second argument.
     */
    public final Provider<StringProvider> dependencyProvider;

    public final Provider<ConversationsRepository> repositoryProvider;

    public ConversationsCommandFactory(Provider<InboxForm> formProvider,
                                       Provider<StringProvider> dependencyProvider, Provider<ConversationsRepository> repositoryProvider) {
        this.formProvider = formProvider;
        this.dependencyProvider = dependencyProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ConversationsCommandFactory create(Provider<InboxForm> formProvider,
                                                     Provider<StringProvider> dependencyProvider,
                                                     Provider<ConversationsRepository> repositoryProvider) {
        return new ConversationsCommandFactory(formProvider, dependencyProvider, repositoryProvider);
    }

    public static DeleteConversationsCommand newInstance(InboxForm form,
                                                         StringProvider dependency, ConversationsRepository repository) {
        return new DeleteConversationsCommand(form, dependency, repository);
    }

    @Override
    public DeleteConversationsCommand get() {
        // Each call constructs a fresh command. The form and repository it receives are whatever
        // the providers return at that moment.
        return newInstance(formProvider.get(), dependencyProvider.get(), repositoryProvider.get());
    }
}
