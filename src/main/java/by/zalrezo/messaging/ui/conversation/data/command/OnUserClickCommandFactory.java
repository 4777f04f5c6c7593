/*
 * Produces OnUserClickCommand from a ConversationForm provider and a UsersRepository provider. get
 * pulls one value from each, form first, and passes them to newInstance. create and the
 * constructor only store the providers.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.base.data.UsersRepository;
import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnUserClickCommandFactory implements Factory<OnUserClickCommand> {
  public final Provider<ConversationForm> formProvider;

  public final Provider<UsersRepository> usersRepositoryProvider;

  public OnUserClickCommandFactory(Provider<ConversationForm> formProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.formProvider = formProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public OnUserClickCommand get() {
    // A new command is returned on every call; none is cached.
    return newInstance(formProvider.get(), usersRepositoryProvider.get());
  }

  public static OnUserClickCommandFactory create(Provider<ConversationForm> formProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    return new OnUserClickCommandFactory(formProvider, usersRepositoryProvider);
  }

  /**
   * Builds the command directly without providers; the form comes before the users repository,
   * matching the order that get uses.
   */
  public static OnUserClickCommand newInstance(ConversationForm form, UsersRepository usersRepository) {
    return new OnUserClickCommand(form, usersRepository);
  }
}
