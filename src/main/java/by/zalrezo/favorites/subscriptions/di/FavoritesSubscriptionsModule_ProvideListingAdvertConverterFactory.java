/*
 * Supplies a ListingAdvert.Converter that the module builds from an AppProvider. get() passes the
 * AppProvider Provider to provideInstance, which resolves it when called and hands it to
 * proxyProvideListingAdvertConverter. That method calls the module and checks that the result is
 * not null. The factory holds no converter itself, so every get() produces whatever the module
 * returns on that call.
 */
package by.zalrezo.favorites.subscriptions.di;

import by.zalrezo.adverts.design.data.ListingAdvert.Converter;
import by.zalrezo.re.core.app.AppProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesSubscriptionsModule_ProvideListingAdvertConverterFactory implements Factory<Converter> {
  private final FavoritesSubscriptionsModule module;

  private final Provider<AppProvider> appProviderProvider;

  public FavoritesSubscriptionsModule_ProvideListingAdvertConverterFactory(FavoritesSubscriptionsModule module, Provider<AppProvider> appProviderProvider) {
    this.module = module;
    this.appProviderProvider = appProviderProvider;
  }

  @Override
  public Converter get() {
    return provideInstance(module, appProviderProvider);
  }

  /**
   * Resolving appProviderProvider here, rather than in the constructor, means the AppProvider is
   * looked up only when a Converter is requested.
   */
  public static Converter provideInstance(FavoritesSubscriptionsModule module, Provider<AppProvider> appProviderProvider) {
    return proxyProvideListingAdvertConverter(module, appProviderProvider.get());
  }

  public static FavoritesSubscriptionsModule_ProvideListingAdvertConverterFactory create(FavoritesSubscriptionsModule module, Provider<AppProvider> appProviderProvider) {
    return new FavoritesSubscriptionsModule_ProvideListingAdvertConverterFactory(module, appProviderProvider);
  }

  /**
   * Enforces the non-null contract of the module method, throwing a NullPointerException with the
   * given message if it returns null.
   */
  public static Converter proxyProvideListingAdvertConverter(FavoritesSubscriptionsModule instance, AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideListingAdvertConverter(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
