/*
 * Builds GetPresenceUseCase for Dagger from a StringProvider and a UsersRepository. The
 * StringProvider is held in the field named realtimeSourceProvider. get() reads it before the
 * users repository and forwards both to newInstance.
 */
package by.zalrezo.messaging.ui.conversation.usecase;

import by.zalrezo.messaging.base.data.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.resources.StringProvider;

public final class GetPresenceUseCaseFactory implements Factory<GetPresenceUseCase> {
  public final Provider<StringProvider> realtimeSourceProvider;

  public final Provider<UsersRepository> usersRepositoryProvider;

  public GetPresenceUseCaseFactory(Provider<StringProvider> realtimeSourceProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.realtimeSourceProvider = realtimeSourceProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public GetPresenceUseCase get() {
    return newInstance(realtimeSourceProvider.get(), usersRepositoryProvider.get());
  }

  public static GetPresenceUseCaseFactory create(Provider<StringProvider> realtimeSourceProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    return new GetPresenceUseCaseFactory(realtimeSourceProvider, usersRepositoryProvider);
  }

  /**
   * Lets callers supply a StringProvider and a UsersRepository directly. The parameter order must
   * match the use case's constructor, and the differing types enforce that at compile time.
   */
  public static GetPresenceUseCase newInstance(StringProvider realtimeSource,
      UsersRepository usersRepository) {
    return new GetPresenceUseCase(realtimeSource, usersRepository);
  }
}
