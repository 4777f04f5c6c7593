/*
 * Produces OnPreviewImagesSelectedCommand for Dagger from an AttachmentResolver and a
 * ConversationForm. The constructor and create only store the two providers; the work happens in
 * get(), which reads them and delegates to newInstance.
 */
package by.zalrezo.messaging.ui.conversation.data.command.preview;

import by.zalrezo.messaging.base.data.attachments.AttachmentResolver;
import by.zalrezo.messaging.ui.conversation.data.ConversationForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnPreviewImagesSelectedCommandFactory implements Factory<OnPreviewImagesSelectedCommand> {
  public final Provider<AttachmentResolver> attachmentsRepositoryProvider;

  public final Provider<ConversationForm> formProvider;

  public OnPreviewImagesSelectedCommandFactory(Provider<AttachmentResolver> attachmentsRepositoryProvider,
      Provider<ConversationForm> formProvider) {
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.formProvider = formProvider;
  }

  @Override
  public OnPreviewImagesSelectedCommand get() {
    return newInstance(attachmentsRepositoryProvider.get(), formProvider.get());
  }

  public static OnPreviewImagesSelectedCommandFactory create(
      Provider<AttachmentResolver> attachmentsRepositoryProvider, Provider<ConversationForm> formProvider) {
    return new OnPreviewImagesSelectedCommandFactory(attachmentsRepositoryProvider, formProvider);
  }

  /**
   * Takes ready instances, so code outside Dagger can build the command. The two argument types
   * differ, so a swapped order fails to compile rather than wiring the wrong object.
   */
  public static OnPreviewImagesSelectedCommand newInstance(AttachmentResolver attachmentsRepository,
      ConversationForm form) {
    return new OnPreviewImagesSelectedCommand(attachmentsRepository, form);
  }
}
