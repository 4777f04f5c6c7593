/*
 * Builds an AddressesRepository from a ZalrezoCardApi, the same API type that the card repository
 * factory takes. get() resolves the API provider and forwards it to newInstance. This factory
 * holds no instance of its own, so a new repository comes back on every call.
 */
package by.zalrezo.card.data;

import by.zalrezo.card.backend.api.ZalrezoCardApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressesRepositoryFactory implements Factory<AddressesRepository> {
  public final Provider<ZalrezoCardApi> zalrezoCardApiProvider;

  public AddressesRepositoryFactory(Provider<ZalrezoCardApi> zalrezoCardApiProvider) {
    this.zalrezoCardApiProvider = zalrezoCardApiProvider;
  }

  @Override
  public AddressesRepository get() {
    return newInstance(zalrezoCardApiProvider.get());
  }

  public static AddressesRepositoryFactory create(Provider<ZalrezoCardApi> zalrezoCardApiProvider) {
    return new AddressesRepositoryFactory(zalrezoCardApiProvider);
  }

  public static AddressesRepository newInstance(ZalrezoCardApi zalrezoCardApi) {
    return new AddressesRepository(zalrezoCardApi);
  }
}
