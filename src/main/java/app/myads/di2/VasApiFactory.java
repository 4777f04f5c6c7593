/*
 * Adapts a provider of CallFactoryProvider into a Dagger Factory of VasApi. get() resolves the
 * call factory provider and hands it to provideVasApi. That method delegates to
 * VasModule.providers and throws a NullPointerException if the module returns null.
 */
package app.myads.di2;

import by.zalrezo.vasapi.VasApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network2.CallFactoryProvider;

/**
 * Unscoped factory. Every get() resolves the call factory provider and builds a new VasApi.
 */
public final class VasApiFactory implements Factory<VasApi> {
  public final Provider<CallFactoryProvider> callFactoryProvider;

  public VasApiFactory(Provider<CallFactoryProvider> callFactoryProvider) {
    this.callFactoryProvider = callFactoryProvider;
  }

  public static VasApiFactory create(Provider<CallFactoryProvider> callFactoryProvider) {
    return new VasApiFactory(callFactoryProvider);
  }

  /**
   * Lets a caller that already holds a CallFactoryProvider build a VasApi without wrapping it in a
   * Provider first.
   */
  public static VasApi provideVasApi(CallFactoryProvider callFactoryProvider) {
    return Preconditions.checkNotNullFromProvides(VasModule.providers.provideVasApi(callFactoryProvider));
  }

  @Override
  public VasApi get() {
    return provideVasApi(callFactoryProvider.get());
  }
}
