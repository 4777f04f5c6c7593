/*
 * Builds DeleteMessageCommand objects from a MessagesRepository provider. It has the same shape as
 * the retry factory but produces a different command type.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.base.data.MessagesRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessagesRepositoryCommandFactory implements Factory<DeleteMessageCommand> {
  public final Provider<MessagesRepository> messagesRepositoryProvider;

  public MessagesRepositoryCommandFactory(Provider<MessagesRepository> messagesRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public DeleteMessageCommand get() {
    // Reads the provider on every call, so if the stored provider is null, the
    // NullPointerException surfaces here rather than at construction.
    return newInstance(messagesRepositoryProvider.get());
  }

  public static MessagesRepositoryCommandFactory create(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new MessagesRepositoryCommandFactory(messagesRepositoryProvider);
  }

  public static DeleteMessageCommand newInstance(MessagesRepository messagesRepository) {
    return new DeleteMessageCommand(messagesRepository);
  }
}
