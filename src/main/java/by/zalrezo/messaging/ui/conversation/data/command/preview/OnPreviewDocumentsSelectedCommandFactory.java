/*
 * Assembles OnPreviewDocumentsSelectedCommand for Dagger from three dependencies: an
 * AttachmentSizeFormatter, an AttachmentResolver and a ConversationForm. get() asks each stored
 * provider for its value and passes the three to newInstance, which calls the command's
 * constructor in the same order. Every get() yields a new command.
 */
package by.zalrezo.messaging.ui.conversation.data.command.preview;

import by.zalrezo.messaging.base.data.attachments.AttachmentResolver;
import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import by.zalrezo.messaging.ui.conversation.usecase.AttachmentSizeFormatter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnPreviewDocumentsSelectedCommandFactory implements Factory<OnPreviewDocumentsSelectedCommand> {
  public final Provider<AttachmentSizeFormatter> useCaseProvider;

  public final Provider<AttachmentResolver> attachmentsRepositoryProvider;

  public final Provider<ConversationForm> formProvider;

  public OnPreviewDocumentsSelectedCommandFactory(Provider<AttachmentSizeFormatter> useCaseProvider,
      Provider<AttachmentResolver> attachmentsRepositoryProvider, Provider<ConversationForm> formProvider) {
    this.useCaseProvider = useCaseProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.formProvider = formProvider;
  }

  @Override
  public OnPreviewDocumentsSelectedCommand get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order:
    // formatter, then resolver, then form. A provider that throws stops the build before the later
    // ones are read.
    return newInstance(useCaseProvider.get(), attachmentsRepositoryProvider.get(), formProvider.get());
  }

  public static OnPreviewDocumentsSelectedCommandFactory create(
      Provider<AttachmentSizeFormatter> useCaseProvider, Provider<AttachmentResolver> attachmentsRepositoryProvider,
      Provider<ConversationForm> formProvider) {
    return new OnPreviewDocumentsSelectedCommandFactory(useCaseProvider, attachmentsRepositoryProvider, formProvider);
  }

  public static OnPreviewDocumentsSelectedCommand newInstance(AttachmentSizeFormatter useCase,
      AttachmentResolver attachmentsRepository, ConversationForm form) {
    return new OnPreviewDocumentsSelectedCommand(useCase, attachmentsRepository, form);
  }
}
