/*
 * Fills the networkApi and dispatchers fields of an AuthInitializer that has already been built.
 * injectMembers takes one value from each provider, the network API first, and writes both
 * straight into the fields, so those fields must be reachable from this package. The static inject
 * methods set either field alone from a value the caller already holds.
 */
package se.alvotia.belarus.app.initializer.features;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthInitializer_MembersInjector implements MembersInjector<AuthInitializer> {
  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public AuthInitializer_MembersInjector(Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.networkApiProvider = networkApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static MembersInjector<AuthInitializer> create(Provider<NetworkApi> networkApiProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new AuthInitializer_MembersInjector(networkApiProvider, dispatchersProvider);
  }

  @Override
  public void injectMembers(AuthInitializer instance) {
    // Every call fetches values from the providers again, so injecting the same instance twice
    // overwrites both fields.
    injectNetworkApi(instance, networkApiProvider.get());
    injectDispatchers(instance, dispatchersProvider.get());
  }

  public static void injectNetworkApi(AuthInitializer instance, NetworkApi networkApi) {
    instance.networkApi = networkApi;
  }

  public static void injectDispatchers(AuthInitializer instance, DispatchersProvider dispatchers) {
    instance.dispatchers = dispatchers;
  }
}
