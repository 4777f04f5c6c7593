/*
 * Creates ConversationUpdateCommand objects by combining a ConversationForm with a
 * SendMessageUseCase, each obtained from a provider at call time.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import by.zalrezo.messaging.ui.conversation.usecase.SendMessageUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationUpdateCommandFactory implements Factory<ConversationUpdateCommand> {
  public final Provider<ConversationForm> formProvider;

  public final Provider<SendMessageUseCase> useCaseProvider;

  public ConversationUpdateCommandFactory(Provider<ConversationForm> formProvider,
      Provider<SendMessageUseCase> useCaseProvider) {
    this.formProvider = formProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ConversationUpdateCommand get() {
    // Both providers are read on every call. A provider that returns fresh objects gives each
    // command its own form and use case, while a provider that reuses one object shares it across
    // commands.
    return newInstance(formProvider.get(), useCaseProvider.get());
  }

  public static ConversationUpdateCommandFactory create(Provider<ConversationForm> formProvider,
      Provider<SendMessageUseCase> useCaseProvider) {
    return new ConversationUpdateCommandFactory(formProvider, useCaseProvider);
  }

  public static ConversationUpdateCommand newInstance(ConversationForm form,
      SendMessageUseCase useCase) {
    return new ConversationUpdateCommand(form, useCase);
  }
}
