/*
 * Creates GetConversationUseCase for Dagger from a ConversationsRepository and a
 * DispatcherProvider. On each get() the factory asks both providers for values, repository first,
 * and newInstance passes them to the use case's constructor. The factory itself holds only the two
 * providers.
 */
package by.zalrezo.messaging.ui.conversation.usecase;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.messaging.base.data.conversation.ConversationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetConversationUseCaseFactory implements Factory<GetConversationUseCase> {
  public final Provider<ConversationsRepository> repositoryProvider;

  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  public GetConversationUseCaseFactory(Provider<ConversationsRepository> repositoryProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public GetConversationUseCase get() {
    return newInstance(repositoryProvider.get(), coroutineDispatchersProvider.get());
  }

  public static GetConversationUseCaseFactory create(Provider<ConversationsRepository> repositoryProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    return new GetConversationUseCaseFactory(repositoryProvider, coroutineDispatchersProvider);
  }

  /**
   * Entry point for building the use case with explicit dependencies, such as a hand-made
   * DispatcherProvider, without going through providers.
   */
  public static GetConversationUseCase newInstance(ConversationsRepository repository,
      DispatcherProvider coroutineDispatchers) {
    return new GetConversationUseCase(repository, coroutineDispatchers);
  }
}
