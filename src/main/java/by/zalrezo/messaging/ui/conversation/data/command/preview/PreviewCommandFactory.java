/*
 * Builds PreviewCommand objects for Dagger. Each get() call obtains a ConversationForm from
 * formProvider and constructs a new command around it via newInstance.
 */
package by.zalrezo.messaging.ui.conversation.data.command.preview;

import by.zalrezo.messaging.ui.conversation.data.ConversationForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreviewCommandFactory implements Factory<PreviewCommand> {
  public final Provider<ConversationForm> formProvider;

  public PreviewCommandFactory(Provider<ConversationForm> formProvider) {
    this.formProvider = formProvider;
  }

  @Override
  public PreviewCommand get() {
    return newInstance(formProvider.get());
  }

  public static PreviewCommandFactory create(Provider<ConversationForm> formProvider) {
    return new PreviewCommandFactory(formProvider);
  }

  /**
   * Usable without a provider when a form is already at hand.
   */
  public static PreviewCommand newInstance(ConversationForm form) {
    return new PreviewCommand(form);
  }
}
