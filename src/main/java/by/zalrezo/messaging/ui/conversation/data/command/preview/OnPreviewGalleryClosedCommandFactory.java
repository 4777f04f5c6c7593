/*
 * Creates OnPreviewGalleryClosedCommand for Dagger by combining a SendMessageUseCase and a
 * ConversationForm. get() reads both providers on each call and forwards the results to
 * newInstance, and create is a static alias for the constructor.
 */
package by.zalrezo.messaging.ui.conversation.data.command.preview;

import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import by.zalrezo.messaging.ui.conversation.usecase.SendMessageUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnPreviewGalleryClosedCommandFactory implements Factory<OnPreviewGalleryClosedCommand> {
  public final Provider<SendMessageUseCase> messagesUseCaseProvider;

  public final Provider<ConversationForm> formProvider;

  public OnPreviewGalleryClosedCommandFactory(Provider<SendMessageUseCase> messagesUseCaseProvider,
      Provider<ConversationForm> formProvider) {
    this.messagesUseCaseProvider = messagesUseCaseProvider;
    this.formProvider = formProvider;
  }

  @Override
  public OnPreviewGalleryClosedCommand get() {
    // The use case is fetched before the form. Both are requested from their providers on every
    // call, and this factory keeps no instance of its own.
    return newInstance(messagesUseCaseProvider.get(), formProvider.get());
  }

  public static OnPreviewGalleryClosedCommandFactory create(Provider<SendMessageUseCase> messagesUseCaseProvider,
      Provider<ConversationForm> formProvider) {
    return new OnPreviewGalleryClosedCommandFactory(messagesUseCaseProvider, formProvider);
  }

  public static OnPreviewGalleryClosedCommand newInstance(SendMessageUseCase messagesUseCase,
      ConversationForm form) {
    return new OnPreviewGalleryClosedCommand(messagesUseCase, form);
  }
}
