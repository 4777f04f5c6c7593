/*
 * Supplies MfaSmsCodeVerificationRepository objects to Dagger from four providers: dispatchers,
 * the MFA SMS API, a CaptchaManager and an AuthSessionManager. get() resolves all four and passes
 * them to newInstance, which calls the repository constructor. The factory constructor, create and
 * newInstance all take their arguments in that same order.
 */
package by.zalrezo.code.data;

import by.zalrezo.captcha.CaptchaManager;
import by.zalrezo.code.backend.MfaSmsCodeVerificationApi;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.data.AuthSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MfaSmsCodeVerificationRepositoryFactory implements Factory<MfaSmsCodeVerificationRepository> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<MfaSmsCodeVerificationApi> apiProvider;

  public final Provider<CaptchaManager> captchaManagerProvider;

  public final Provider<AuthSessionManager> sessionManagerProvider;

  /**
   * Argument order is dispatcher, API, captcha, session. create, newInstance and the get() call
   * follow this order, so a change to the repository constructor must be mirrored in all of them.
   */
  public MfaSmsCodeVerificationRepositoryFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MfaSmsCodeVerificationApi> apiProvider, Provider<CaptchaManager> captchaManagerProvider,
      Provider<AuthSessionManager> sessionManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.captchaManagerProvider = captchaManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MfaSmsCodeVerificationRepositoryFactory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<MfaSmsCodeVerificationApi> apiProvider,
      Provider<CaptchaManager> captchaManagerProvider, Provider<AuthSessionManager> sessionManagerProvider) {
    return new MfaSmsCodeVerificationRepositoryFactory(dispatcherProvider, apiProvider, captchaManagerProvider, sessionManagerProvider);
  }

  public static MfaSmsCodeVerificationRepository newInstance(DispatcherProvider dispatcherProvider,
      MfaSmsCodeVerificationApi api, CaptchaManager captchaManager,
      AuthSessionManager sessionManager) {
    return new MfaSmsCodeVerificationRepository(dispatcherProvider, api, captchaManager, sessionManager);
  }

  @Override
  public MfaSmsCodeVerificationRepository get() {
    // The four providers are queried left to right, and a new repository is returned each time.
    return newInstance(dispatcherProvider.get(), apiProvider.get(), captchaManagerProvider.get(), sessionManagerProvider.get());
  }
}
