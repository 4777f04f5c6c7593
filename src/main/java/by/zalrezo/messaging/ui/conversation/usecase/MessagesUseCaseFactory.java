/*
 * Supplies SendMessageUseCase to Dagger under the class name MessagesUseCaseFactory. get() reads a
 * MessagesRepository from the stored provider, and newInstance wraps it in a new use case.
 */
package by.zalrezo.messaging.ui.conversation.usecase;

import by.zalrezo.messaging.base.data.MessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessagesUseCaseFactory implements Factory<SendMessageUseCase> {
  public final Provider<MessagesRepository> messagesRepositoryProvider;

  public MessagesUseCaseFactory(Provider<MessagesRepository> messagesRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public SendMessageUseCase get() {
    return newInstance(messagesRepositoryProvider.get());
  }

  public static MessagesUseCaseFactory create(Provider<MessagesRepository> messagesRepositoryProvider) {
    return new MessagesUseCaseFactory(messagesRepositoryProvider);
  }

  /**
   * Returns SendMessageUseCase, the type that OnPreviewGalleryClosedCommandFactory takes through
   * its messagesUseCaseProvider.
   */
  public static SendMessageUseCase newInstance(MessagesRepository messagesRepository) {
    return new SendMessageUseCase(messagesRepository);
  }
}
