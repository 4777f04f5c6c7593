/*
 * Creates OnIncomingMessageContentVisibleCommand from a ConversationForm and a
 * ConversationsInteractor, each fetched from its own provider when get is called. The constructor
 * and create store the providers without reading them. newInstance takes ready values and builds
 * the command directly.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.base.data.conversation.ConversationsInteractor;
import by.zalrezo.messaging.ui.conversation.data.ConversationForm;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnIncomingMessageContentVisibleCommandFactory implements Factory<OnIncomingMessageContentVisibleCommand> {
  public final Provider<ConversationForm> formProvider;

  public final Provider<ConversationsInteractor> interactorProvider;

  public OnIncomingMessageContentVisibleCommandFactory(Provider<ConversationForm> formProvider,
      Provider<ConversationsInteractor> interactorProvider) {
    this.formProvider = formProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public OnIncomingMessageContentVisibleCommand get() {
    // Form first, then interactor: Java's left-to-right argument evaluation fixes the order in
    // which the two providers are asked, once per call.
    return newInstance(formProvider.get(), interactorProvider.get());
  }

  public static OnIncomingMessageContentVisibleCommandFactory create(
      Provider<ConversationForm> formProvider, Provider<ConversationsInteractor> interactorProvider) {
    return new OnIncomingMessageContentVisibleCommandFactory(formProvider, interactorProvider);
  }

  public static OnIncomingMessageContentVisibleCommand newInstance(ConversationForm form,
      ConversationsInteractor interactor) {
    return new OnIncomingMessageContentVisibleCommand(form, interactor);
  }
}
