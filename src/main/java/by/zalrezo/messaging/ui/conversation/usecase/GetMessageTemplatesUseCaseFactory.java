/*
 * Provides GetMessageTemplatesUseCase to Dagger, wiring a MessageTemplatesRepository together with
 * a MessagesRepository. get() asks the templates provider first and the messages provider second.
 * newInstance then builds the use case with them in that order, and create offers a static way to
 * make the factory.
 */
package by.zalrezo.messaging.ui.conversation.usecase;

import by.zalrezo.data.MessageTemplatesRepository;
import by.zalrezo.messaging.base.data.MessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMessageTemplatesUseCaseFactory implements Factory<GetMessageTemplatesUseCase> {
  public final Provider<MessageTemplatesRepository> templatesRepositoryProvider;

  public final Provider<MessagesRepository> messagesRepositoryProvider;

  /**
   * Only stores the providers. No repository is requested until get(), so building the factory
   * itself does not touch either repository.
   */
  public GetMessageTemplatesUseCaseFactory(Provider<MessageTemplatesRepository> templatesRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public GetMessageTemplatesUseCase get() {
    return newInstance(templatesRepositoryProvider.get(), messagesRepositoryProvider.get());
  }

  public static GetMessageTemplatesUseCaseFactory create(
      Provider<MessageTemplatesRepository> templatesRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new GetMessageTemplatesUseCaseFactory(templatesRepositoryProvider, messagesRepositoryProvider);
  }

  public static GetMessageTemplatesUseCase newInstance(
      MessageTemplatesRepository templatesRepository, MessagesRepository messagesRepository) {
    return new GetMessageTemplatesUseCase(templatesRepository, messagesRepository);
  }
}
