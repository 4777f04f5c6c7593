package by.zalrezo.userpofile.di;

import android.content.res.Resources;

import by.zalrezo.adverts.design.data.ListingAdvert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ListingAdvert.Converter built from Android Resources. resourcesProvider is queried on
 * each get(), just before the module call.
 */
public final class UserProfileModule_ProvideListingConverterFactory implements Factory<ListingAdvert.Converter> {
  private final UserProfileModule module;

  private final Provider<Resources> resourcesProvider;

  public UserProfileModule_ProvideListingConverterFactory(UserProfileModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ListingAdvert.Converter get() {
    return provideInstance(module, resourcesProvider);
  }

  public static ListingAdvert.Converter provideInstance(UserProfileModule module,
      Provider<Resources> resourcesProvider) {
    return proxyProvideListingConverter(module, resourcesProvider.get());
  }

  public static UserProfileModule_ProvideListingConverterFactory create(UserProfileModule module,
      Provider<Resources> resourcesProvider) {
    return new UserProfileModule_ProvideListingConverterFactory(module, resourcesProvider);
  }

  public static ListingAdvert.Converter proxyProvideListingConverter(UserProfileModule instance,
      Resources resources) {
    // Only the returned converter is checked. A null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideListingConverter(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
