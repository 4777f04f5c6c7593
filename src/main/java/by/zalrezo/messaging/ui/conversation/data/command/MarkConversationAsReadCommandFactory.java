/*
 * Makes MarkConversationAsReadCommand from a ConversationsInteractor alone; this command receives
 * no ConversationForm.
 */
package by.zalrezo.messaging.ui.conversation.data.command;

import by.zalrezo.messaging.base.data.conversation.ConversationsInteractor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarkConversationAsReadCommandFactory implements Factory<MarkConversationAsReadCommand> {
  public final Provider<ConversationsInteractor> interactorProvider;

  public MarkConversationAsReadCommandFactory(Provider<ConversationsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MarkConversationAsReadCommand get() {
    // The interactor provider is consulted on every call, so the provider decides whether commands
    // share one interactor or get separate ones.
    return newInstance(interactorProvider.get());
  }

  public static MarkConversationAsReadCommandFactory create(
      Provider<ConversationsInteractor> interactorProvider) {
    // Equivalent to the constructor; it does not query the provider.
    return new MarkConversationAsReadCommandFactory(interactorProvider);
  }

  public static MarkConversationAsReadCommand newInstance(ConversationsInteractor interactor) {
    return new MarkConversationAsReadCommand(interactor);
  }
}
