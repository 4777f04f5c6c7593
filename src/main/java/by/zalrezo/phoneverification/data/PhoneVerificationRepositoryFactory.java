/*
 * Dagger factory for PhoneVerificationRepository, which needs a CaptchaManager, a VerificationApi
 * and a DispatcherProvider. The three providers are kept in public final fields set by the
 * constructor. get reads each provider once and passes the values to newInstance, the single place
 * that calls the repository constructor, while create is a static shortcut to this factory's
 * constructor.
 */
package by.zalrezo.phoneverification.data;

import by.zalrezo.captcha.CaptchaManager;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.phoneverification.backend.VerificationApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhoneVerificationRepositoryFactory implements Factory<PhoneVerificationRepository> {
  public final Provider<CaptchaManager> captchaManagerProvider;

  public final Provider<VerificationApi> verificationApiProvider;

  /**
   * Supplies the DispatcherProvider, which goes third to the repository constructor.
   */
  public final Provider<DispatcherProvider> coroutinesProvider;

  public PhoneVerificationRepositoryFactory(Provider<CaptchaManager> captchaManagerProvider,
      Provider<VerificationApi> verificationApiProvider,
      Provider<DispatcherProvider> coroutinesProvider) {
    this.captchaManagerProvider = captchaManagerProvider;
    this.verificationApiProvider = verificationApiProvider;
    this.coroutinesProvider = coroutinesProvider;
  }

  @Override
  public PhoneVerificationRepository get() {
    // Each call yields a fresh repository; values are fetched in captcha, API, dispatcher order,
    // matching the constructor's parameter order.
    return newInstance(captchaManagerProvider.get(), verificationApiProvider.get(), coroutinesProvider.get());
  }

  public static PhoneVerificationRepositoryFactory create(Provider<CaptchaManager> captchaManagerProvider,
      Provider<VerificationApi> verificationApiProvider, Provider<DispatcherProvider> coroutinesProvider) {
    return new PhoneVerificationRepositoryFactory(captchaManagerProvider, verificationApiProvider, coroutinesProvider);
  }

  /**
   * Builds the repository from values the caller already holds, bypassing the providers.
   */
  public static PhoneVerificationRepository newInstance(CaptchaManager captchaManager,
      VerificationApi verificationApi, DispatcherProvider coroutines) {
    return new PhoneVerificationRepository(captchaManager, verificationApi, coroutines);
  }
}
