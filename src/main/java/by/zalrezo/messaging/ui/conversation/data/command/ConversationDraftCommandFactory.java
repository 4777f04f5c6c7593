/*
 * Builds OpenChatCommand objects from a ConversationForm and an AnalyticsTracker, each taken from
 * its own provider. The instance methods pull values from the stored providers. The static create
 * and newInstance methods let callers build the factory or the command directly.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationDraftCommandFactory implements Factory<OpenChatCommand> {
  public final Provider<ConversationForm> formProvider;

  public final Provider<AnalyticsTracker> dependencyProvider;

  public ConversationDraftCommandFactory(Provider<ConversationForm> formProvider,
      Provider<AnalyticsTracker> dependencyProvider) {
    this.formProvider = formProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public OpenChatCommand get() {
    // Each call asks both providers again, form first, and returns a new command; nothing is
    // cached in this factory.
    return newInstance(formProvider.get(), dependencyProvider.get());
  }

  public static ConversationDraftCommandFactory create(Provider<ConversationForm> formProvider,
      Provider<AnalyticsTracker> dependencyProvider) {
    return new ConversationDraftCommandFactory(formProvider, dependencyProvider);
  }

  public static OpenChatCommand newInstance(ConversationForm form, AnalyticsTracker tracker) {
    return new OpenChatCommand(form, tracker);
  }
}
