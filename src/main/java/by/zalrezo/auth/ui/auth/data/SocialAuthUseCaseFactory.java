/*
 * Builds SocialNetworksProvider objects from a single SocialNetworkAvailabilityChecker provider.
 * get resolves the checker, and newInstance wraps it in a new SocialNetworksProvider each time.
 */
package by.zalrezo.auth.ui.auth.data;

import by.zalrezo.auth.ui.socialauth.SocialNetworkAvailabilityChecker;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The factory is named SocialAuthUseCaseFactory, yet the type it produces is
 * SocialNetworksProvider.
 */
public final class SocialAuthUseCaseFactory implements Factory<SocialNetworksProvider> {
  /**
   * Named socialAuthClientProvider, it supplies the SocialNetworkAvailabilityChecker that is
   * passed to the constructor.
   */
  public final Provider<SocialNetworkAvailabilityChecker> socialAuthClientProvider;

  public SocialAuthUseCaseFactory(
      Provider<SocialNetworkAvailabilityChecker> socialAuthClientProvider) {
    this.socialAuthClientProvider = socialAuthClientProvider;
  }

  public static SocialAuthUseCaseFactory create(
      Provider<SocialNetworkAvailabilityChecker> socialAuthClientProvider) {
    return new SocialAuthUseCaseFactory(socialAuthClientProvider);
  }

  public static SocialNetworksProvider newInstance(
      SocialNetworkAvailabilityChecker socialAuthClient) {
    return new SocialNetworksProvider(socialAuthClient);
  }

  @Override
  public SocialNetworksProvider get() {
    return newInstance(socialAuthClientProvider.get());
  }
}
