/*
 * Supplies LoginSmsRepositoryNew objects to Dagger. The factory keeps one provider for the
 * LoginSmsVerificationApi and one for the AuthSessionManager. get() resolves both and passes them,
 * in that order, to newInstance, which runs the repository constructor.
 */
package by.zalrezo.code.data;

import by.zalrezo.code.backend.LoginSmsVerificationApi;
import by.zalrezo.re.auth.data.AuthSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginSmsRepositoryNewFactory implements Factory<LoginSmsRepositoryNew> {
  public final Provider<LoginSmsVerificationApi> apiProvider;

  public final Provider<AuthSessionManager> sessionManagerProvider;

  public LoginSmsRepositoryNewFactory(Provider<LoginSmsVerificationApi> apiProvider,
      Provider<AuthSessionManager> sessionManagerProvider) {
    this.apiProvider = apiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static LoginSmsRepositoryNewFactory create(Provider<LoginSmsVerificationApi> apiProvider,
      Provider<AuthSessionManager> sessionManagerProvider) {
    return new LoginSmsRepositoryNewFactory(apiProvider, sessionManagerProvider);
  }

  /**
   * Needs no factory instance, so callers that already hold both dependencies can call it
   * directly. get() also routes through it, so both paths build the repository the same way.
   */
  public static LoginSmsRepositoryNew newInstance(LoginSmsVerificationApi api,
      AuthSessionManager sessionManager) {
    return new LoginSmsRepositoryNew(api, sessionManager);
  }

  @Override
  public LoginSmsRepositoryNew get() {
    // A new repository is built on every call.
    return newInstance(apiProvider.get(), sessionManagerProvider.get());
  }
}
