/*
 * Creates GetMessagesChangesUseCaseNew for Dagger from a MessageDataMapper and a
 * MessagesRepository. Unlike the conversation-changes factory, the mapper comes first here: it is
 * read from changesSourceProvider before the repository. newInstance passes them to the
 * constructor in that same order.
 */
package by.zalrezo.messaging.ui.conversation.usecase;

import by.zalrezo.messaging.base.data.MessagesRepository;

import app.messaging.model.MessageData.MessageDataMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMessagesChangesUseCaseNewFactory implements Factory<GetMessagesChangesUseCaseNew> {
  public final Provider<MessageDataMapper> changesSourceProvider;

  public final Provider<MessagesRepository> messagesRepositoryProvider;

  public GetMessagesChangesUseCaseNewFactory(Provider<MessageDataMapper> changesSourceProvider,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    this.changesSourceProvider = changesSourceProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public GetMessagesChangesUseCaseNew get() {
    return newInstance(changesSourceProvider.get(), messagesRepositoryProvider.get());
  }

  public static GetMessagesChangesUseCaseNewFactory create(
      Provider<MessageDataMapper> changesSourceProvider,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new GetMessagesChangesUseCaseNewFactory(changesSourceProvider, messagesRepositoryProvider);
  }

  /**
   * Builds the use case from ready instances. Each call, including the one made by get(), returns
   * a new object.
   */
  public static GetMessagesChangesUseCaseNew newInstance(MessageDataMapper changesSource,
      MessagesRepository messagesRepository) {
    return new GetMessagesChangesUseCaseNew(changesSource, messagesRepository);
  }
}
