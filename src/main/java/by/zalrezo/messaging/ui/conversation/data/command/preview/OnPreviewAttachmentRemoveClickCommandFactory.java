/*
 * Builds OnPreviewAttachmentRemoveClickCommand objects for Dagger. The provider given to the
 * constructor or to create is read on every get(), and its ConversationForm goes to newInstance.
 */
package by.zalrezo.messaging.ui.conversation.data.command.preview;

import by.zalrezo.messaging.ui.conversation.data.ConversationForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnPreviewAttachmentRemoveClickCommandFactory implements Factory<OnPreviewAttachmentRemoveClickCommand> {
  public final Provider<ConversationForm> formProvider;

  public OnPreviewAttachmentRemoveClickCommandFactory(Provider<ConversationForm> formProvider) {
    this.formProvider = formProvider;
  }

  @Override
  public OnPreviewAttachmentRemoveClickCommand get() {
    return newInstance(formProvider.get());
  }

  public static OnPreviewAttachmentRemoveClickCommandFactory create(Provider<ConversationForm> formProvider) {
    return new OnPreviewAttachmentRemoveClickCommandFactory(formProvider);
  }

  /**
   * Static entry that skips the provider, so callers that already hold a form can build the
   * command directly; get() routes through here too.
   */
  public static OnPreviewAttachmentRemoveClickCommand newInstance(ConversationForm form) {
    return new OnPreviewAttachmentRemoveClickCommand(form);
  }
}
