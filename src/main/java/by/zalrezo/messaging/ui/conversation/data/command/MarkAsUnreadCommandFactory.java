/*
 * Produces MarkAsUnreadCommand from a ConversationsRepository provider and a ConversationForm
 * provider. Most factories in this package put the form first, but here the repository comes
 * before the form in every signature, mirroring the command constructor.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository;
import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarkAsUnreadCommandFactory implements Factory<MarkAsUnreadCommand> {
  public final Provider<ConversationsRepository> repositoryProvider;

  public final Provider<ConversationForm> formProvider;

  public MarkAsUnreadCommandFactory(Provider<ConversationsRepository> repositoryProvider,
      Provider<ConversationForm> formProvider) {
    this.repositoryProvider = repositoryProvider;
    this.formProvider = formProvider;
  }

  @Override
  public MarkAsUnreadCommand get() {
    // The repository provider is queried before the form provider, and each call returns a
    // separate command.
    return newInstance(repositoryProvider.get(), formProvider.get());
  }

  public static MarkAsUnreadCommandFactory create(
      Provider<ConversationsRepository> repositoryProvider, Provider<ConversationForm> formProvider) {
    return new MarkAsUnreadCommandFactory(repositoryProvider, formProvider);
  }

  /**
   * Takes the repository first and the form second, the same order that get uses.
   */
  public static MarkAsUnreadCommand newInstance(ConversationsRepository conversationsRepository,
      ConversationForm form) {
    return new MarkAsUnreadCommand(conversationsRepository, form);
  }
}
