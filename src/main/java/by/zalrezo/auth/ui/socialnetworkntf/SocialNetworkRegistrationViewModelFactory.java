/*
 * Builds SocialNetworkRegistrationViewModel objects for Dagger. get() takes a
 * RegisterWithSocialNetworkUseCase and an AnalyticsTracker from the two providers and passes them,
 * in that order, to newInstance, which calls the view model constructor. create() only stores the
 * providers, so nothing is resolved until get() runs.
 */
package by.zalrezo.auth.ui.socialnetworkntf;

import analytics.AnalyticsTracker;

import by.zalrezo.auth.ui.socialnetworkntf.data.RegisterWithSocialNetworkUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SocialNetworkRegistrationViewModelFactory implements Factory<SocialNetworkRegistrationViewModel> {
  public final Provider<RegisterWithSocialNetworkUseCase> useCaseProvider;

  public final Provider<AnalyticsTracker> dependencyProvider;

  public SocialNetworkRegistrationViewModelFactory(
      Provider<RegisterWithSocialNetworkUseCase> useCaseProvider,
      Provider<AnalyticsTracker> dependencyProvider) {
    this.useCaseProvider = useCaseProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public SocialNetworkRegistrationViewModel get() {
    // Both providers are queried on every call, so each get() yields a new view model. Whether its
    // use case and tracker are shared with others depends on how those providers are bound.
    return newInstance(useCaseProvider.get(), dependencyProvider.get());
  }

  public static SocialNetworkRegistrationViewModelFactory create(
      Provider<RegisterWithSocialNetworkUseCase> useCaseProvider,
      Provider<AnalyticsTracker> dependencyProvider) {
    return new SocialNetworkRegistrationViewModelFactory(useCaseProvider, dependencyProvider);
  }

  public static SocialNetworkRegistrationViewModel newInstance(
      RegisterWithSocialNetworkUseCase useCase, AnalyticsTracker dependency) {
    return new SocialNetworkRegistrationViewModel(useCase, dependency);
  }
}
