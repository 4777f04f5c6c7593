/*
 * Forwards each createClient call to ZalrezoSocialAuthClientFactory.get with the same activity.
 * provider() builds one such wrapper and exposes it through a Dagger Provider.
 */
package by.zalrezo.auth.ui.socialauth;

import androidx.activity.ComponentActivity;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts ZalrezoSocialAuthClientFactory to the SocialAuthClientFactory interface, so callers only
 * pass the activity.
 */
public final class SocialAuthClientFactoryImpl implements SocialAuthClientFactory {
  public final ZalrezoSocialAuthClientFactory clientFactory;

  public SocialAuthClientFactoryImpl(ZalrezoSocialAuthClientFactory clientFactory) {
    this.clientFactory = clientFactory;
  }

  @Override
  public ZalrezoSocialAuthClient createClient(ComponentActivity activity) {
    return clientFactory.get(activity);
  }

  public static Provider<SocialAuthClientFactory> provider(
      ZalrezoSocialAuthClientFactory clientFactory) {
    // InstanceFactory hands back this single wrapper on every get(), but each createClient call
    // still builds a new client through the wrapped factory.
    return InstanceFactory.create(new SocialAuthClientFactoryImpl(clientFactory));
  }
}
