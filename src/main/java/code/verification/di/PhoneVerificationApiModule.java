/*
 * Dagger factory for PhoneVerificationApi. On every call, get fetches a CallFactoryProvider from
 * its provider and hands it, with the module, to the static method. That method calls the module's
 * providePhoneVerificationApi. Nothing is cached here, so each get yields whatever the module
 * returns for that call.
 */
package code.verification.di;

import by.zalrezo.code.backend.PhoneVerificationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network2.CallFactoryProvider;

/**
 * Factory for PhoneVerificationApi that delegates to
 * CodeVerificationModule.providePhoneVerificationApi.
 */
public final class PhoneVerificationApiModule implements Factory<PhoneVerificationApi> {
  public final CodeVerificationModule module;

  public final Provider<CallFactoryProvider> networkApiProvider;

  public PhoneVerificationApiModule(
      CodeVerificationModule module, Provider<CallFactoryProvider> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public PhoneVerificationApi get() {
    return providePhoneVerificationApi(module, networkApiProvider.get());
  }

  public static PhoneVerificationApiModule create(
      CodeVerificationModule module, Provider<CallFactoryProvider> networkApiProvider) {
    return new PhoneVerificationApiModule(module, networkApiProvider);
  }

  public static PhoneVerificationApi providePhoneVerificationApi(
      CodeVerificationModule instance, CallFactoryProvider networkApi) {
    // A null from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneVerificationApi(networkApi));
  }
}
