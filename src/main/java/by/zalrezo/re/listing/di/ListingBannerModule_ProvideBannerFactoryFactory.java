/*
 * Supplies a BannerFactory by calling ListingBannerModule.provideBannerFactory with a
 * FiltersInfoProvider and a UserInfoProvider taken from their Providers. get() delegates to
 * provideInstance, which pulls each dependency from its Provider on every call and passes both to
 * the proxy method. The proxy rejects a null result. Nothing is cached here, so each get() calls
 * the module again.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.banner.helper.BannerFactory;
import by.zalrezo.re.banner.provider.FiltersInfoProvider;
import by.zalrezo.re.banner.provider.UserInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingBannerModule_ProvideBannerFactoryFactory implements Factory<BannerFactory> {
  private final ListingBannerModule module;

  private final Provider<FiltersInfoProvider> filtersProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public ListingBannerModule_ProvideBannerFactoryFactory(ListingBannerModule module,
      Provider<FiltersInfoProvider> filtersProvider, Provider<UserInfoProvider> userInfoProvider) {
    this.module = module;
    this.filtersProvider = filtersProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public BannerFactory get() {
    return provideInstance(module, filtersProvider, userInfoProvider);
  }

  public static BannerFactory provideInstance(ListingBannerModule module,
      Provider<FiltersInfoProvider> filtersProvider, Provider<UserInfoProvider> userInfoProvider) {
    // Java evaluates arguments left to right, so the filters provider is asked before the user
    // info provider.
    return proxyProvideBannerFactory(module, filtersProvider.get(), userInfoProvider.get());
  }

  /**
   * Only wraps the arguments; no dependency is resolved until get() is called.
   */
  public static ListingBannerModule_ProvideBannerFactoryFactory create(ListingBannerModule module,
      Provider<FiltersInfoProvider> filtersProvider, Provider<UserInfoProvider> userInfoProvider) {
    return new ListingBannerModule_ProvideBannerFactoryFactory(module, filtersProvider, userInfoProvider);
  }

  public static BannerFactory proxyProvideBannerFactory(ListingBannerModule instance,
      FiltersInfoProvider filtersProvider, UserInfoProvider userInfoProvider) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideBannerFactory(filtersProvider, userInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
