/*
 * Supplies an AccountInteractor by taking a NetworkApi from its Provider and passing it to
 * AccountModule.provideAccountInteractor. The instance method get and the static provideInstance
 * lead to the same call, and proxyProvideAccountInteractor lets a caller that already holds a
 * NetworkApi skip the Provider.
 */
package by.zalrezo.account.di;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.re.core.network.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final  class AccountModule_ProvideAccountInteractorFactory implements Factory<AccountInteractor> {
  private final AccountModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public AccountModule_ProvideAccountInteractorFactory(AccountModule module, Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public AccountInteractor get() {
    return provideInstance(module, networkApiProvider);
  }

  public static AccountInteractor provideInstance(AccountModule module, Provider<NetworkApi> networkApiProvider) {
    // The provider is asked on every call, so whether repeated calls share one NetworkApi depends
    // on the Provider passed in.
    return proxyProvideAccountInteractor(module, networkApiProvider.get());
  }

  public static AccountModule_ProvideAccountInteractorFactory create(AccountModule module, Provider<NetworkApi> networkApiProvider) {
    return new AccountModule_ProvideAccountInteractorFactory(module, networkApiProvider);
  }

  public static AccountInteractor proxyProvideAccountInteractor(AccountModule instance, NetworkApi networkApi) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message instead of handing null to callers.
    return Preconditions.checkNotNull(instance.provideAccountInteractor(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
