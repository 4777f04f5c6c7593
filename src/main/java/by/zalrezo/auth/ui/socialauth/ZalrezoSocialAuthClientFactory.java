/*
 * Creates ZalrezoSocialAuthClient objects for a given activity by combining it with a
 * SocialAuthContract, an AuthProvider and a VkAuthenticator drawn from three providers. It
 * implements no Factory interface, because its get takes the activity as an argument, which a
 * no-argument get() could not accept. create() only stores the providers.
 */
package by.zalrezo.auth.ui.socialauth;

import androidx.activity.ComponentActivity;

import auth5.AuthProvider;

import dagger.internal.Provider;

public final class ZalrezoSocialAuthClientFactory {
  public final Provider<SocialAuthContract> stateProvider;

  public final Provider<AuthProvider> configProvider;

  public final Provider<VkAuthenticator> helperProvider;

  public ZalrezoSocialAuthClientFactory(Provider<SocialAuthContract> stateProvider,
      Provider<AuthProvider> configProvider, Provider<VkAuthenticator> helperProvider) {
    this.stateProvider = stateProvider;
    this.configProvider = configProvider;
    this.helperProvider = helperProvider;
  }

  public ZalrezoSocialAuthClient get(ComponentActivity activity) {
    // All three providers are resolved per call, so each client is built from whatever those
    // bindings return at that moment, and a new client is made every time.
    return newInstance(activity, stateProvider.get(), configProvider.get(), helperProvider.get());
  }

  public static ZalrezoSocialAuthClientFactory create(Provider<SocialAuthContract> stateProvider,
      Provider<AuthProvider> configProvider, Provider<VkAuthenticator> helperProvider) {
    return new ZalrezoSocialAuthClientFactory(stateProvider, configProvider, helperProvider);
  }

  /**
   * The activity comes first, followed by state, config and helper, matching the
   * ZalrezoSocialAuthClient constructor.
   */
  public static ZalrezoSocialAuthClient newInstance(ComponentActivity activity,
      SocialAuthContract state, AuthProvider config, VkAuthenticator helper) {
    return new ZalrezoSocialAuthClient(activity, state, config, helper);
  }
}
