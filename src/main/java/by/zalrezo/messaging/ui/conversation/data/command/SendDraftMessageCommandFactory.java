/*
 * Assembles SendTemplateCommand from three providers: a ConversationForm, a SendMessageUseCase and
 * an AnalyticsTracker. get reads them in that order and forwards the values to newInstance, while
 * create offers a static path to the same constructor.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import by.zalrezo.messaging.ui.conversation.usecase.SendMessageUseCase;
import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for SendTemplateCommand. The third provider holds an AnalyticsTracker, even
 * though its field is named dependencyProvider.
 */
public final class SendDraftMessageCommandFactory implements Factory<SendTemplateCommand> {
  public final Provider<ConversationForm> formProvider;

  public final Provider<SendMessageUseCase> useCaseProvider;

  public final Provider<AnalyticsTracker> dependencyProvider;

  public SendDraftMessageCommandFactory(Provider<ConversationForm> formProvider,
      Provider<SendMessageUseCase> useCaseProvider,
      Provider<AnalyticsTracker> dependencyProvider) {
    this.formProvider = formProvider;
    this.useCaseProvider = useCaseProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public SendTemplateCommand get() {
    // All three providers are queried on every call, so each command is built from freshly fetched
    // values. If the form provider throws, the use case and tracker providers are never asked.
    return newInstance(formProvider.get(), useCaseProvider.get(), dependencyProvider.get());
  }

  public static SendDraftMessageCommandFactory create(Provider<ConversationForm> formProvider,
      Provider<SendMessageUseCase> useCaseProvider,
      Provider<AnalyticsTracker> dependencyProvider) {
    // Only stores the providers; none is read until get runs.
    return new SendDraftMessageCommandFactory(formProvider, useCaseProvider, dependencyProvider);
  }

  /**
   * Argument order is form, use case, tracker, and it must match the SendTemplateCommand
   * constructor.
   */
  public static SendTemplateCommand newInstance(ConversationForm form, SendMessageUseCase useCase,
      AnalyticsTracker analyticsTracker) {
    return new SendTemplateCommand(form, useCase, analyticsTracker);
  }
}
