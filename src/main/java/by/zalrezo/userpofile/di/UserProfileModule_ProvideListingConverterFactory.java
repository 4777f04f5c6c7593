/*
 * Produces a ListingAdvert.Converter by passing an AppProvider to the module's
 * provideListingConverter. Each call runs from get() to provideInstance to
 * proxyProvideListingConverter, and only the last of these touches the module; create simply wraps
 * the constructor. Because no result is stored, two get() calls make two module calls and may
 * yield two different converters.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.re.core.app.AppProvider;

import by.zalrezo.adverts.design.data.ListingAdvert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ListingAdvert.Converter built from the app's strings. appProvider is queried on
 * each get(), just before the module call.
 */
public final class UserProfileModule_ProvideListingConverterFactory implements Factory<ListingAdvert.Converter> {
  private final UserProfileModule module;

  private final Provider<AppProvider> appProvider;

  public UserProfileModule_ProvideListingConverterFactory(UserProfileModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ListingAdvert.Converter get() {
    return provideInstance(module, appProvider);
  }

  public static ListingAdvert.Converter provideInstance(UserProfileModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideListingConverter(module, appProvider.get());
  }

  public static UserProfileModule_ProvideListingConverterFactory create(UserProfileModule module,
      Provider<AppProvider> appProvider) {
    return new UserProfileModule_ProvideListingConverterFactory(module, appProvider);
  }

  public static ListingAdvert.Converter proxyProvideListingConverter(UserProfileModule instance,
      AppProvider app) {
    // The module's return value is checked here; a null raises NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideListingConverter(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
