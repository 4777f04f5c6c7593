/*
 * Builds GetInboxChangesUseCase objects from two held Provider references: a
 * ConversationData.ConversationDataFactory and a ConversationsRepository. The create and
 * constructor paths only store the providers. get resolves them and passes the values to
 * newInstance, so every route ends in the same use case constructor.
 */
package by.zalrezo.messaging.ui.inbox.usecase;

import app.messaging.model2.ConversationData;

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetInboxChangesUseCase_Factory implements Factory<GetInboxChangesUseCase> {
  public final Provider<ConversationData.ConversationDataFactory> interactorProvider;

  public final Provider<ConversationsRepository> conversationsRepositoryProvider;

  public GetInboxChangesUseCase_Factory(
      Provider<ConversationData.ConversationDataFactory> interactorProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    this.interactorProvider = interactorProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
  }

  @Override
  public GetInboxChangesUseCase get() {
    // Each call asks both providers again, interactorProvider first and then
    // conversationsRepositoryProvider, and returns a new use case. Whether the dependencies inside
    // it are shared between use cases depends on what the providers return.
    return newInstance(interactorProvider.get(), conversationsRepositoryProvider.get());
  }

  public static GetInboxChangesUseCase_Factory create(
      Provider<ConversationData.ConversationDataFactory> interactorProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider) {
    return new GetInboxChangesUseCase_Factory(interactorProvider, conversationsRepositoryProvider);
  }

  public static GetInboxChangesUseCase newInstance(ConversationData.ConversationDataFactory interactor,
      ConversationsRepository conversationsRepository) {
    return new GetInboxChangesUseCase(interactor, conversationsRepository);
  }
}
