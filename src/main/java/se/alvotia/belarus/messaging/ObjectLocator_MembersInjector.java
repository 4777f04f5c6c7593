/*
 * Writes a NetworkApi into ObjectLocator's package-visible field. It is set either from a Provider
 * through injectMembers, or directly through the static helper that DaggerAppComponent calls.
 */
package se.alvotia.belarus.messaging;

import by.zalrezo.re.core.network.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObjectLocator_MembersInjector implements MembersInjector<ObjectLocator> {
  private final Provider<NetworkApi> networkApiProvider;

  public ObjectLocator_MembersInjector(Provider<NetworkApi> networkApiProvider) {
    this.networkApiProvider = networkApiProvider;
  }

  public static MembersInjector<ObjectLocator> create(Provider<NetworkApi> networkApiProvider) {
    return new ObjectLocator_MembersInjector(networkApiProvider);
  }

  @Override
  public void injectMembers(ObjectLocator instance) {
    // The provider is queried on every injectMembers call rather than once at construction.
    injectNetworkApi(instance, networkApiProvider.get());
  }

  public static void injectNetworkApi(ObjectLocator instance, NetworkApi networkApi) {
    instance.networkApi = networkApi;
  }
}
