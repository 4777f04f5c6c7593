/*
 * Supplies OnPreviewAttachmentMoveCommand instances through Dagger's Factory interface. get()
 * pulls a ConversationForm from the stored provider and hands it to newInstance, which constructs
 * the command. Each get() call builds a new command object, and whether the form is shared across
 * calls depends on that provider's binding.
 */
package by.zalrezo.messaging.ui.conversation.data.command.preview;

import by.zalrezo.messaging.ui.conversation.data.ConversationForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnPreviewAttachmentMoveCommandFactory implements Factory<OnPreviewAttachmentMoveCommand> {
  public final Provider<ConversationForm> formProvider;

  public OnPreviewAttachmentMoveCommandFactory(Provider<ConversationForm> formProvider) {
    this.formProvider = formProvider;
  }

  @Override
  public OnPreviewAttachmentMoveCommand get() {
    return newInstance(formProvider.get());
  }

  public static OnPreviewAttachmentMoveCommandFactory create(Provider<ConversationForm> formProvider) {
    return new OnPreviewAttachmentMoveCommandFactory(formProvider);
  }

  public static OnPreviewAttachmentMoveCommand newInstance(ConversationForm form) {
    return new OnPreviewAttachmentMoveCommand(form);
  }
}
