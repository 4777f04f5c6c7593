/*
 * Supplies SocialAuthContract objects built around the YandexAuthSdk that configProvider yields.
 * get() resolves the SDK on each call, and newInstance passes it to the SocialAuthContract
 * constructor.
 */
package by.zalrezo.auth.ui.socialauth;

import com.yandex.authsdk.YandexAuthSdk;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SocialAuthConfigFactory implements Factory<SocialAuthContract> {
  public final Provider<YandexAuthSdk> configProvider;

  public SocialAuthConfigFactory(Provider<YandexAuthSdk> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SocialAuthContract get() {
    return newInstance(configProvider.get());
  }

  public static SocialAuthConfigFactory create(Provider<YandexAuthSdk> configProvider) {
    return new SocialAuthConfigFactory(configProvider);
  }

  public static SocialAuthContract newInstance(YandexAuthSdk config) {
    return new SocialAuthContract(config);
  }
}
