/*
 * Dagger factory that builds MfaSmsCodeVerificationApi from CodeVerificationModule. get resolves
 * the CallFactoryProvider through its provider and passes it to the static provide method, which
 * calls the module. Each get calls the module again, so whether instances are shared depends on
 * the module or on a scope around this factory.
 */
package code.verification.di;

import by.zalrezo.code.backend.MfaSmsCodeVerificationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network2.CallFactoryProvider;

/**
 * Factory for MfaSmsCodeVerificationApi that delegates to
 * CodeVerificationModule.provideMfaSmsCodeVerificationApi.
 */
public final class MfaSmsApiModule implements Factory<MfaSmsCodeVerificationApi> {
  public final CodeVerificationModule module;

  public final Provider<CallFactoryProvider> networkApiProvider;

  public MfaSmsApiModule(
      CodeVerificationModule module, Provider<CallFactoryProvider> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public MfaSmsCodeVerificationApi get() {
    return provideMfaSmsCodeVerificationApi(module, networkApiProvider.get());
  }

  public static MfaSmsApiModule create(
      CodeVerificationModule module, Provider<CallFactoryProvider> networkApiProvider) {
    return new MfaSmsApiModule(module, networkApiProvider);
  }

  public static MfaSmsCodeVerificationApi provideMfaSmsCodeVerificationApi(
      CodeVerificationModule instance, CallFactoryProvider networkApi) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMfaSmsCodeVerificationApi(networkApi));
  }
}
