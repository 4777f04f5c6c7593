/*
 * Builds GetConversationByServerIdUseCase for Dagger from a ConversationsRepository and an
 * InboxPaginationSyncer, the same pair the initialize-data lookup factory in this package uses.
 * get() reads both providers and forwards the results to newInstance.
 */
package by.zalrezo.messaging.ui.conversation.usecase;

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository;
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetConversationByServerIdUseCaseFactory implements Factory<GetConversationByServerIdUseCase> {
  public final Provider<ConversationsRepository> repositoryProvider;

  public final Provider<InboxPaginationSyncer> syncerProvider;

  /**
   * Both providers are kept in public final fields. Nothing here checks them, so a null provider
   * only fails when get() dereferences it.
   */
  public GetConversationByServerIdUseCaseFactory(Provider<ConversationsRepository> repositoryProvider,
      Provider<InboxPaginationSyncer> syncerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syncerProvider = syncerProvider;
  }

  @Override
  public GetConversationByServerIdUseCase get() {
    return newInstance(repositoryProvider.get(), syncerProvider.get());
  }

  public static GetConversationByServerIdUseCaseFactory create(
      Provider<ConversationsRepository> repositoryProvider, Provider<InboxPaginationSyncer> syncerProvider) {
    return new GetConversationByServerIdUseCaseFactory(repositoryProvider, syncerProvider);
  }

  public static GetConversationByServerIdUseCase newInstance(ConversationsRepository repository,
      InboxPaginationSyncer syncer) {
    return new GetConversationByServerIdUseCase(repository, syncer);
  }
}
