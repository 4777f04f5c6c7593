/*
 * Produces ToggleUserBlockCommand from a UsersRepository provider and a ConversationForm provider.
 * The repository comes first in every signature here, so the constructor, create, get and
 * newInstance all use repository-then-form order.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.base.data.UsersRepository;
import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ToggleUserBlockCommandFactory implements Factory<ToggleUserBlockCommand> {
  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<ConversationForm> formProvider;

  public ToggleUserBlockCommandFactory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<ConversationForm> formProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.formProvider = formProvider;
  }

  @Override
  public ToggleUserBlockCommand get() {
    // Queries the users repository provider before the form provider on every call and returns a
    // new command each time.
    return newInstance(usersRepositoryProvider.get(), formProvider.get());
  }

  public static ToggleUserBlockCommandFactory create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<ConversationForm> formProvider) {
    // Only stores the providers; nothing is fetched here.
    return new ToggleUserBlockCommandFactory(usersRepositoryProvider, formProvider);
  }

  public static ToggleUserBlockCommand newInstance(UsersRepository usersRepository,
      ConversationForm form) {
    return new ToggleUserBlockCommand(usersRepository, form);
  }
}
