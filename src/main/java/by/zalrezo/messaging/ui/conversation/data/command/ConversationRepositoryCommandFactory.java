/*
 * Produces DeleteConversationCommand instances from a ConversationForm provider and a
 * ConversationsRepository provider. The constructor only stores the providers and fetches nothing
 * until get runs, so a null provider surfaces as a NullPointerException there rather than at
 * construction.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository;
import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationRepositoryCommandFactory implements Factory<DeleteConversationCommand> {
  public final Provider<ConversationForm> formProvider;

  public final Provider<ConversationsRepository> repositoryProvider;

  public ConversationRepositoryCommandFactory(Provider<ConversationForm> formProvider,
      Provider<ConversationsRepository> repositoryProvider) {
    this.formProvider = formProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteConversationCommand get() {
    return newInstance(formProvider.get(), repositoryProvider.get());
  }

  public static ConversationRepositoryCommandFactory create(
      Provider<ConversationForm> formProvider,
      Provider<ConversationsRepository> repositoryProvider) {
    return new ConversationRepositoryCommandFactory(formProvider, repositoryProvider);
  }

  /**
   * Builds the command without using the providers; the form comes first and the repository
   * second, matching the command constructor.
   */
  public static DeleteConversationCommand newInstance(ConversationForm form,
      ConversationsRepository repository) {
    return new DeleteConversationCommand(form, repository);
  }
}
