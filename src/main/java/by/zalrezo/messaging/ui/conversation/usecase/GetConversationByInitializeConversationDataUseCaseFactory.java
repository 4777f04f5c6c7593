/*
 * Supplies GetConversationByInitializeConversationDataUseCase to Dagger, wiring in a
 * ConversationsRepository and an InboxPaginationSyncer. get() reads the repository provider first
 * and the syncer provider second. newInstance then calls the use case's constructor with them in
 * that order. create and the public constructor are interchangeable ways to build the factory.
 */
package by.zalrezo.messaging.ui.conversation.usecase;

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository;
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetConversationByInitializeConversationDataUseCaseFactory implements Factory<GetConversationByInitializeConversationDataUseCase> {
  public final Provider<ConversationsRepository> repositoryProvider;

  public final Provider<InboxPaginationSyncer> syncerProvider;

  public GetConversationByInitializeConversationDataUseCaseFactory(
      Provider<ConversationsRepository> repositoryProvider, Provider<InboxPaginationSyncer> syncerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syncerProvider = syncerProvider;
  }

  @Override
  public GetConversationByInitializeConversationDataUseCase get() {
    return newInstance(repositoryProvider.get(), syncerProvider.get());
  }

  public static GetConversationByInitializeConversationDataUseCaseFactory create(
      Provider<ConversationsRepository> repositoryProvider, Provider<InboxPaginationSyncer> syncerProvider) {
    return new GetConversationByInitializeConversationDataUseCaseFactory(repositoryProvider, syncerProvider);
  }

  /**
   * Direct construction path with ready dependencies. get() ends here, so any change to the use
   * case's constructor must be mirrored in this signature and in get().
   */
  public static GetConversationByInitializeConversationDataUseCase newInstance(
      ConversationsRepository repository, InboxPaginationSyncer syncer) {
    return new GetConversationByInitializeConversationDataUseCase(repository, syncer);
  }
}
