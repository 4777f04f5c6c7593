/*
 * Assembles ConversationPaginationCommand from three providers: a ConversationForm, a
 * ConversationsInteractor and a CrashReporter. get reads the stored providers and hands their
 * values to newInstance, whose parameter order matches the command constructor.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.base.data.conversation.ConversationsInteractor;
import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import dagger.internal.Factory;
import dagger.internal.Provider;
import logging.CrashReporter;

public final class ConversationPaginationCommandFactory implements Factory<ConversationPaginationCommand> {
  public final Provider<ConversationForm> formProvider;

  public final Provider<ConversationsInteractor> interactorProvider;

  /**
   * Supplies the CrashReporter that becomes the third constructor argument of each command.
   */
  public final Provider<CrashReporter> paginatorProvider;

  public ConversationPaginationCommandFactory(Provider<ConversationForm> formProvider,
      Provider<ConversationsInteractor> interactorProvider,
      Provider<CrashReporter> paginatorProvider) {
    this.formProvider = formProvider;
    this.interactorProvider = interactorProvider;
    this.paginatorProvider = paginatorProvider;
  }

  @Override
  public ConversationPaginationCommand get() {
    // Java evaluates arguments left to right, so the form, interactor and crash reporter providers
    // are queried in that order on every call. Each call yields a distinct command.
    return newInstance(formProvider.get(), interactorProvider.get(), paginatorProvider.get());
  }

  public static ConversationPaginationCommandFactory create(Provider<ConversationForm> formProvider,
      Provider<ConversationsInteractor> interactorProvider,
      Provider<CrashReporter> paginatorProvider) {
    return new ConversationPaginationCommandFactory(formProvider, interactorProvider, paginatorProvider);
  }

  public static ConversationPaginationCommand newInstance(ConversationForm form,
      ConversationsInteractor interactor, CrashReporter paginator) {
    return new ConversationPaginationCommand(form, interactor, paginator);
  }
}
