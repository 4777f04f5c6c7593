/*
 * Wraps a single ConversationForm provider and turns each get call into a new
 * ConversationControlsCommand through newInstance.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationFormCommandFactory implements Factory<ConversationControlsCommand> {
  public final Provider<ConversationForm> formProvider;

  public ConversationFormCommandFactory(Provider<ConversationForm> formProvider) {
    this.formProvider = formProvider;
  }

  @Override
  public ConversationControlsCommand get() {
    // The form is fetched on every call, so the command receives whatever instance the provider
    // yields at that moment, not one fixed at construction.
    return newInstance(formProvider.get());
  }

  public static ConversationFormCommandFactory create(Provider<ConversationForm> formProvider) {
    return new ConversationFormCommandFactory(formProvider);
  }

  public static ConversationControlsCommand newInstance(ConversationForm form) {
    return new ConversationControlsCommand(form);
  }
}
