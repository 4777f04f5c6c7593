/*
 * Supplies VerificationRepository objects to Dagger. The factory holds five providers, and get()
 * resolves each one and hands the results to newInstance. newInstance calls the repository
 * constructor with the same five values in the same order.
 */
package by.zalrezo.code.data;

import auth4.VerifyHandler;

import app.account.AccountInfo;

import by.zalrezo.captcha.CaptchaManager;
import by.zalrezo.code.backend.PhoneVerificationApi;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerificationRepositoryFactory implements Factory<VerificationRepository> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<PhoneVerificationApi> phoneApiProvider;

  public final Provider<CaptchaManager> captchaManagerProvider;

  /**
   * The field name and its type differ: this provider yields AccountInfo, which becomes the fourth
   * constructor argument.
   */
  public final Provider<AccountInfo> authTokenStoreProvider;

  /**
   * This provider yields a VerifyHandler, which becomes the fifth and last constructor argument.
   */
  public final Provider<VerifyHandler> remoteConfigProvider;

  public VerificationRepositoryFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PhoneVerificationApi> phoneApiProvider, Provider<CaptchaManager> captchaManagerProvider,
      Provider<AccountInfo> authTokenStoreProvider, Provider<VerifyHandler> remoteConfigProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.phoneApiProvider = phoneApiProvider;
    this.captchaManagerProvider = captchaManagerProvider;
    this.authTokenStoreProvider = authTokenStoreProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static VerificationRepositoryFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<PhoneVerificationApi> phoneApiProvider, Provider<CaptchaManager> captchaManagerProvider,
      Provider<AccountInfo> authTokenStoreProvider, Provider<VerifyHandler> remoteConfigProvider) {
    return new VerificationRepositoryFactory(dispatcherProvider, phoneApiProvider, captchaManagerProvider, authTokenStoreProvider, remoteConfigProvider);
  }

  public static VerificationRepository newInstance(DispatcherProvider dispatcherProvider,
      PhoneVerificationApi phoneApi, CaptchaManager captchaManager, AccountInfo authTokenStore,
      VerifyHandler remoteConfig) {
    return new VerificationRepository(dispatcherProvider, phoneApi, captchaManager, authTokenStore, remoteConfig);
  }

  @Override
  public VerificationRepository get() {
    // The five providers are resolved left to right on every call, producing a new repository each
    // time.
    return newInstance(dispatcherProvider.get(), phoneApiProvider.get(), captchaManagerProvider.get(), authTokenStoreProvider.get(), remoteConfigProvider.get());
  }
}
