/*
 * Creates GetConversationByLocalIdUseCase for Dagger with a single ConversationsRepository
 * dependency, taken from repositoryProvider on each get() call.
 */
package by.zalrezo.messaging.ui.conversation.usecase;

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetConversationByLocalIdUseCaseFactory implements Factory<GetConversationByLocalIdUseCase> {
  public final Provider<ConversationsRepository> repositoryProvider;

  public GetConversationByLocalIdUseCaseFactory(Provider<ConversationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetConversationByLocalIdUseCase get() {
    // A new use case object is built per call even if the provider returns the same repository
    // each time, so results are never identical objects across calls.
    return newInstance(repositoryProvider.get());
  }

  public static GetConversationByLocalIdUseCaseFactory create(
      Provider<ConversationsRepository> repositoryProvider) {
    return new GetConversationByLocalIdUseCaseFactory(repositoryProvider);
  }

  public static GetConversationByLocalIdUseCase newInstance(ConversationsRepository repository) {
    return new GetConversationByLocalIdUseCase(repository);
  }
}
