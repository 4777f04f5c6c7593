/*
 * Supplies AccountInteractor instances by calling
 * VerificationActivityProviderModule.provideAccountInteractor with a NetworkApi resolved from a
 * provider at request time. get() goes through provideInstance, which resolves the NetworkApi and
 * hands off to proxyProvideAccountInteractor, where the module's result is checked for null.
 */
package se.alvotia.belarus.signup;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationActivityProviderModule_ProvideAccountInteractorFactory
    implements Factory<AccountInteractor> {
  private final VerificationActivityProviderModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public VerificationActivityProviderModule_ProvideAccountInteractorFactory(
      VerificationActivityProviderModule module, Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public AccountInteractor get() {
    return provideInstance(module, networkApiProvider);
  }

  public static AccountInteractor provideInstance(
      VerificationActivityProviderModule module, Provider<NetworkApi> networkApiProvider) {
    // The NetworkApi is fetched on every call, so whether callers share one API instance depends
    // on how its provider was built, not on this class.
    return proxyProvideAccountInteractor(module, networkApiProvider.get());
  }

  public static VerificationActivityProviderModule_ProvideAccountInteractorFactory create(
      VerificationActivityProviderModule module, Provider<NetworkApi> networkApiProvider) {
    return new VerificationActivityProviderModule_ProvideAccountInteractorFactory(
        module, networkApiProvider);
  }

  public static AccountInteractor proxyProvideAccountInteractor(
      VerificationActivityProviderModule instance, NetworkApi networkApi) {
    // A null from the module method stops here with a NullPointerException carrying this message,
    // rather than reaching whatever depends on the interactor.
    return Preconditions.checkNotNull(
        instance.provideAccountInteractor(networkApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
