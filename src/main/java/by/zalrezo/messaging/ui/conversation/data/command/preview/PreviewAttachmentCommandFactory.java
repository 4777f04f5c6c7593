/*
 * Hands out PreviewAttachmentCommand instances through Dagger's Factory. get() reads a
 * ConversationForm from the stored provider and passes it to newInstance, producing a new command
 * on each call.
 */
package by.zalrezo.messaging.ui.conversation.data.command.preview;

import by.zalrezo.messaging.ui.conversation.data.ConversationForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreviewAttachmentCommandFactory implements Factory<PreviewAttachmentCommand> {
  public final Provider<ConversationForm> formProvider;

  /**
   * The provider is stored without a null check, so a null one surfaces as a NullPointerException
   * only when get() runs.
   */
  public PreviewAttachmentCommandFactory(Provider<ConversationForm> formProvider) {
    this.formProvider = formProvider;
  }

  @Override
  public PreviewAttachmentCommand get() {
    return newInstance(formProvider.get());
  }

  public static PreviewAttachmentCommandFactory create(Provider<ConversationForm> formProvider) {
    return new PreviewAttachmentCommandFactory(formProvider);
  }

  public static PreviewAttachmentCommand newInstance(ConversationForm form) {
    return new PreviewAttachmentCommand(form);
  }
}
