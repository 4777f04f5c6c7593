/*
 * Supplies a ListingFeatureApi by passing the Mediator from its Provider to
 * ListingModule.provideListingApi. Each get() resolves the Mediator and calls the module anew, and
 * the result is not cached.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.mediator.Mediator;
import by.zalrezo.re.mediator.api.ListingFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingModule_ProvideListingApiFactory implements Factory<ListingFeatureApi> {
  private final ListingModule module;

  private final Provider<Mediator> mediatorProvider;

  public ListingModule_ProvideListingApiFactory(ListingModule module,
      Provider<Mediator> mediatorProvider) {
    this.module = module;
    this.mediatorProvider = mediatorProvider;
  }

  @Override
  public ListingFeatureApi get() {
    return provideInstance(module, mediatorProvider);
  }

  public static ListingFeatureApi provideInstance(ListingModule module,
      Provider<Mediator> mediatorProvider) {
    // The Mediator is fetched at call time on every get().
    return proxyProvideListingApi(module, mediatorProvider.get());
  }

  public static ListingModule_ProvideListingApiFactory create(ListingModule module,
      Provider<Mediator> mediatorProvider) {
    return new ListingModule_ProvideListingApiFactory(module, mediatorProvider);
  }

  public static ListingFeatureApi proxyProvideListingApi(ListingModule instance, Mediator mediator) {
    // A null API from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideListingApi(mediator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
