/*
 * Creates SendMessageCommand objects from a ConversationForm and a SendMessageUseCase, both pulled
 * from providers when get runs.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import by.zalrezo.messaging.ui.conversation.usecase.SendMessageUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendMessageCommandFactory implements Factory<SendMessageCommand> {
  public final Provider<ConversationForm> formProvider;

  public final Provider<SendMessageUseCase> useCaseProvider;

  public SendMessageCommandFactory(Provider<ConversationForm> formProvider,
      Provider<SendMessageUseCase> useCaseProvider) {
    this.formProvider = formProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SendMessageCommand get() {
    // Each call asks the form provider first and the use case provider second, then builds a new
    // command. The factory itself holds no command or dependency values.
    return newInstance(formProvider.get(), useCaseProvider.get());
  }

  public static SendMessageCommandFactory create(Provider<ConversationForm> formProvider,
      Provider<SendMessageUseCase> useCaseProvider) {
    return new SendMessageCommandFactory(formProvider, useCaseProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both values.
   */
  public static SendMessageCommand newInstance(ConversationForm form, SendMessageUseCase useCase) {
    return new SendMessageCommand(form, useCase);
  }
}
