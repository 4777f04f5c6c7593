/*
 * Factory for the login SMS verification API. It stores the module and a CallFactoryProvider
 * provider, and each get() resolves that provider and asks
 * CodeVerificationModule.provideLoginSmsVerificationApi for an API.
 */
package code.verification.di;

import by.zalrezo.code.backend.LoginSmsVerificationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network2.CallFactoryProvider;

public final class LoginSmsApiModule
    implements Factory<LoginSmsVerificationApi> {
  public final CodeVerificationModule module;

  public final Provider<CallFactoryProvider> sessionProvider;

  public LoginSmsApiModule(
      CodeVerificationModule module, Provider<CallFactoryProvider> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LoginSmsVerificationApi get() {
    return provideLoginSmsApi(module, sessionProvider.get());
  }

  public static LoginSmsApiModule create(
      CodeVerificationModule module, Provider<CallFactoryProvider> sessionProvider) {
    return new LoginSmsApiModule(module, sessionProvider);
  }

  public static LoginSmsVerificationApi provideLoginSmsApi(
      CodeVerificationModule instance, CallFactoryProvider session) {
    // If the module returns null, this throws NullPointerException. In the shown code, this static
    // method is called only from get().
    return Preconditions.checkNotNullFromProvides(instance.provideLoginSmsVerificationApi(session));
  }
}
