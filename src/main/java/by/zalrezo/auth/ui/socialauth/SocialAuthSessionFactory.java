/*
 * Builds a SocialNetworkAvailabilityChecker around the AuthProvider that configProvider yields.
 * The provider is resolved again on every get(), while create() only stores it and calls nothing.
 */
package by.zalrezo.auth.ui.socialauth;

import auth5.AuthProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SocialAuthSessionFactory implements Factory<SocialNetworkAvailabilityChecker> {
  public final Provider<AuthProvider> configProvider;

  public SocialAuthSessionFactory(Provider<AuthProvider> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SocialNetworkAvailabilityChecker get() {
    return newInstance(configProvider.get());
  }

  public static SocialAuthSessionFactory create(Provider<AuthProvider> configProvider) {
    return new SocialAuthSessionFactory(configProvider);
  }

  public static SocialNetworkAvailabilityChecker newInstance(AuthProvider authProvider) {
    return new SocialNetworkAvailabilityChecker(authProvider);
  }
}
