/*
 * Builds AuthViewModel objects from six providers: social-network auth, email login, SMS login,
 * registration, a SocialNetworksProvider and analytics. The constructor and create only store the
 * providers. get resolves all six and forwards them through newInstance to the AuthViewModel
 * constructor in a fixed order. Every parameter has a distinct type, so a reordering mistake fails
 * to compile rather than swapping values. Each get builds a new view model.
 */
package by.zalrezo.auth.ui.auth;

import analytics.AnalyticsTracker;

import by.zalrezo.auth.ui.auth.data.AuthWithSocialNetworkUseCase;
import by.zalrezo.auth.ui.auth.data.LoginWithEmailUseCase;
import by.zalrezo.auth.ui.auth.data.LoginWithSmsUseCase;
import by.zalrezo.auth.ui.auth.data.RegistrationUseCase;
import by.zalrezo.auth.ui.auth.data.SocialNetworksProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory, so get is the method that supplies an AuthViewModel to the graph.
 */
public final class AuthViewModelFactory implements Factory<AuthViewModel> {
  public final Provider<AuthWithSocialNetworkUseCase> socialNetworkUseCaseProvider;

  public final Provider<LoginWithEmailUseCase> loginWithEmailUseCaseProvider;

  public final Provider<LoginWithSmsUseCase> loginWithSmsUseCaseProvider;

  public final Provider<RegistrationUseCase> registrationUseCaseProvider;

  /**
   * Supplies a SocialNetworksProvider, the fifth constructor argument, under the name
   * socialAuthUseCaseProvider.
   */
  public final Provider<SocialNetworksProvider> socialAuthUseCaseProvider;

  /**
   * Named configProvider, but it holds the AnalyticsTracker, which is passed last.
   */
  public final Provider<AnalyticsTracker> configProvider;

  public AuthViewModelFactory(Provider<AuthWithSocialNetworkUseCase> socialNetworkUseCaseProvider,
      Provider<LoginWithEmailUseCase> loginWithEmailUseCaseProvider,
      Provider<LoginWithSmsUseCase> loginWithSmsUseCaseProvider,
      Provider<RegistrationUseCase> registrationUseCaseProvider,
      Provider<SocialNetworksProvider> socialAuthUseCaseProvider,
      Provider<AnalyticsTracker> configProvider) {
    this.socialNetworkUseCaseProvider = socialNetworkUseCaseProvider;
    this.loginWithEmailUseCaseProvider = loginWithEmailUseCaseProvider;
    this.loginWithSmsUseCaseProvider = loginWithSmsUseCaseProvider;
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.socialAuthUseCaseProvider = socialAuthUseCaseProvider;
    this.configProvider = configProvider;
  }

  public static AuthViewModelFactory create(
      Provider<AuthWithSocialNetworkUseCase> socialNetworkUseCaseProvider,
      Provider<LoginWithEmailUseCase> loginWithEmailUseCaseProvider,
      Provider<LoginWithSmsUseCase> loginWithSmsUseCaseProvider,
      Provider<RegistrationUseCase> registrationUseCaseProvider,
      Provider<SocialNetworksProvider> socialAuthUseCaseProvider,
      Provider<AnalyticsTracker> configProvider) {
    return new AuthViewModelFactory(socialNetworkUseCaseProvider, loginWithEmailUseCaseProvider, loginWithSmsUseCaseProvider, registrationUseCaseProvider, socialAuthUseCaseProvider, configProvider);
  }

  /**
   * Usable directly when all six dependencies are already built; it adds no checks and just
   * forwards them.
   */
  public static AuthViewModel newInstance(AuthWithSocialNetworkUseCase socialNetworkUseCase,
      LoginWithEmailUseCase loginWithEmailUseCase, LoginWithSmsUseCase loginWithSmsUseCase,
      RegistrationUseCase registrationUseCase, SocialNetworksProvider socialAuthUseCase,
      AnalyticsTracker config) {
    return new AuthViewModel(socialNetworkUseCase, loginWithEmailUseCase, loginWithSmsUseCase, registrationUseCase, socialAuthUseCase, config);
  }

  @Override
  public AuthViewModel get() {
    // Each provider's get runs once per call, left to right in parameter order, before the view
    // model is constructed.
    return newInstance(socialNetworkUseCaseProvider.get(), loginWithEmailUseCaseProvider.get(), loginWithSmsUseCaseProvider.get(), registrationUseCaseProvider.get(), socialAuthUseCaseProvider.get(), configProvider.get());
  }
}
