/*
 * Provides GetConversationChangesUseCase to Dagger, combining a ConversationsRepository with a
 * ConversationDataMapper. The mapper arrives through the field named changesSourceProvider. get()
 * reads the repository first and the mapper second, then passes both to newInstance, which
 * constructs the use case.
 */
package by.zalrezo.messaging.ui.conversation.usecase;

import by.zalrezo.messaging.base.data.conversation.ConversationsRepository;

import app.messaging.model.ConversationData.ConversationDataMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetConversationChangesUseCaseFactory implements Factory<GetConversationChangesUseCase> {
  public final Provider<ConversationsRepository> repositoryProvider;

  public final Provider<ConversationDataMapper> changesSourceProvider;

  public GetConversationChangesUseCaseFactory(Provider<ConversationsRepository> repositoryProvider,
      Provider<ConversationDataMapper> changesSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.changesSourceProvider = changesSourceProvider;
  }

  @Override
  public GetConversationChangesUseCase get() {
    return newInstance(repositoryProvider.get(), changesSourceProvider.get());
  }

  public static GetConversationChangesUseCaseFactory create(
      Provider<ConversationsRepository> repositoryProvider,
      Provider<ConversationDataMapper> changesSourceProvider) {
    return new GetConversationChangesUseCaseFactory(repositoryProvider, changesSourceProvider);
  }

  /**
   * Static builder that accepts instances instead of providers, in the use case's constructor
   * order: repository, then mapper. Every call returns a new object.
   */
  public static GetConversationChangesUseCase newInstance(ConversationsRepository repository,
      ConversationDataMapper changesSource) {
    return new GetConversationChangesUseCase(repository, changesSource);
  }
}
