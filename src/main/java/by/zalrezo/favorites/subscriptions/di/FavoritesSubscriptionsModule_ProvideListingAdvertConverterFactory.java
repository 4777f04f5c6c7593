package by.zalrezo.favorites.subscriptions.di;

import android.content.res.Resources;

import by.zalrezo.adverts.design.data.ListingAdvert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the ListingAdvert converter from Android Resources supplied through a provider.
 */
public final class FavoritesSubscriptionsModule_ProvideListingAdvertConverterFactory implements Factory<ListingAdvert.Converter> {
  private final FavoritesSubscriptionsModule module;

  private final Provider<Resources> resourcesProvider;

  public FavoritesSubscriptionsModule_ProvideListingAdvertConverterFactory(
      FavoritesSubscriptionsModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ListingAdvert.Converter get() {
    return provideInstance(module, resourcesProvider);
  }

  /**
   * Resources are fetched on every call, so each converter receives whatever the resources
   * provider returns at that moment.
   */
  public static ListingAdvert.Converter provideInstance(FavoritesSubscriptionsModule module,
      Provider<Resources> resourcesProvider) {
    return proxyProvideListingAdvertConverter(module, resourcesProvider.get());
  }

  public static FavoritesSubscriptionsModule_ProvideListingAdvertConverterFactory create(
      FavoritesSubscriptionsModule module, Provider<Resources> resourcesProvider) {
    return new FavoritesSubscriptionsModule_ProvideListingAdvertConverterFactory(module, resourcesProvider);
  }

  /**
   * Null from the module method fails here with a NullPointerException and a fixed message.
   */
  public static ListingAdvert.Converter proxyProvideListingAdvertConverter(FavoritesSubscriptionsModule instance,
      Resources resources) {
    return Preconditions.checkNotNull(instance.provideListingAdvertConverter(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
