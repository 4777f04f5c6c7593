/*
 * Supplies ListingFeatureApi by giving the module's provideListingApi a Mediator taken from
 * mediatorProvider. get() delegates to provideInstance, which resolves the Mediator and hands it
 * to proxyProvideListingApi. The static methods let callers use the same path without building a
 * factory instance.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.re.mediator.api.ListingFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileModule_ProvideListingApiFactory implements Factory<ListingFeatureApi> {
  private final UserProfileModule module;

  private final Provider<Mediator> mediatorProvider;

  public UserProfileModule_ProvideListingApiFactory(UserProfileModule module,
      Provider<Mediator> mediatorProvider) {
    this.module = module;
    this.mediatorProvider = mediatorProvider;
  }

  @Override
  public ListingFeatureApi get() {
    return provideInstance(module, mediatorProvider);
  }

  public static ListingFeatureApi provideInstance(UserProfileModule module,
      Provider<Mediator> mediatorProvider) {
    // The Mediator is fetched here on every call, so a later get() sees whatever the provider
    // returns at that time.
    return proxyProvideListingApi(module, mediatorProvider.get());
  }

  public static UserProfileModule_ProvideListingApiFactory create(UserProfileModule module,
      Provider<Mediator> mediatorProvider) {
    return new UserProfileModule_ProvideListingApiFactory(module, mediatorProvider);
  }

  public static ListingFeatureApi proxyProvideListingApi(UserProfileModule instance,
      Mediator mediator) {
    // A null ListingFeatureApi from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideListingApi(mediator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
