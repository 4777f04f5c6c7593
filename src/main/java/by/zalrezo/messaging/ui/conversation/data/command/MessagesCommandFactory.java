/*
 * Builds RetryMessageCommand objects from a MessagesRepository provider. get defers to
 * newInstance, and create wraps the constructor.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.base.data.MessagesRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessagesCommandFactory implements Factory<RetryMessageCommand> {
  public final Provider<MessagesRepository> messagesRepositoryProvider;

  public MessagesCommandFactory(Provider<MessagesRepository> messagesRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public RetryMessageCommand get() {
    // A new RetryMessageCommand is built on each call, using a repository fetched from the
    // provider at that moment rather than one held by the factory.
    return newInstance(messagesRepositoryProvider.get());
  }

  public static MessagesCommandFactory create(
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new MessagesCommandFactory(messagesRepositoryProvider);
  }

  public static RetryMessageCommand newInstance(MessagesRepository messagesRepository) {
    return new RetryMessageCommand(messagesRepository);
  }
}
