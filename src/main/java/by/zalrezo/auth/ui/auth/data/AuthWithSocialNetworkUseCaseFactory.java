/*
 * Builds AuthWithSocialNetworkUseCase objects from a SocialAuthRepository provider and a
 * DispatcherProvider provider. get resolves the repository first, then the dispatcher provider,
 * and newInstance passes both to the use case constructor. A new use case results from every call.
 */
package by.zalrezo.auth.ui.auth.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import by.zalrezo.re.auth.data.SocialAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthWithSocialNetworkUseCaseFactory implements Factory<AuthWithSocialNetworkUseCase> {
  /**
   * Supplies the SocialAuthRepository. This is the one dependency here that differs from the
   * email, SMS and registration factories, which take an AuthRepository.
   */
  public final Provider<SocialAuthRepository> socialAuthRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public AuthWithSocialNetworkUseCaseFactory(
      Provider<SocialAuthRepository> socialAuthRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.socialAuthRepositoryProvider = socialAuthRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static AuthWithSocialNetworkUseCaseFactory create(
      Provider<SocialAuthRepository> socialAuthRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AuthWithSocialNetworkUseCaseFactory(socialAuthRepositoryProvider, dispatcherProvider);
  }

  public static AuthWithSocialNetworkUseCase newInstance(
      SocialAuthRepository socialAuthRepository, DispatcherProvider dispatcherProvider) {
    return new AuthWithSocialNetworkUseCase(socialAuthRepository, dispatcherProvider);
  }

  @Override
  public AuthWithSocialNetworkUseCase get() {
    return newInstance(socialAuthRepositoryProvider.get(), dispatcherProvider.get());
  }
}
