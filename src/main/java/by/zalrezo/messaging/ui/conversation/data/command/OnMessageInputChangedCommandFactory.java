/*
 * Turns a ConversationForm provider into new OnMessageInputChangedCommand instances, one per get
 * call.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnMessageInputChangedCommandFactory implements Factory<OnMessageInputChangedCommand> {
  public final Provider<ConversationForm> formProvider;

  public OnMessageInputChangedCommandFactory(Provider<ConversationForm> formProvider) {
    this.formProvider = formProvider;
  }

  @Override
  public OnMessageInputChangedCommand get() {
    // The form is requested from the provider on each call rather than captured once, so every
    // command gets whatever the provider currently returns.
    return newInstance(formProvider.get());
  }

  public static OnMessageInputChangedCommandFactory create(
      Provider<ConversationForm> formProvider) {
    // Only stores the provider; nothing is read until get runs.
    return new OnMessageInputChangedCommandFactory(formProvider);
  }

  public static OnMessageInputChangedCommand newInstance(ConversationForm form) {
    return new OnMessageInputChangedCommand(form);
  }
}
