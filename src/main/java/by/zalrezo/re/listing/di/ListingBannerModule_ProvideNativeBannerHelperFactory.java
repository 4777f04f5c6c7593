/*
 * Supplies a NativeBannerHelper by calling ListingBannerModule.provideNativeBannerHelper with a
 * FiltersInfoProvider and a UserInfoProvider. get() goes through provideInstance, which resolves
 * both Providers on every call. The proxy method then checks that the module did not return null.
 * There is no caching, so repeated get() calls reach the module each time.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.re.banner.helper.NativeBannerHelper;
import by.zalrezo.re.banner.provider.FiltersInfoProvider;
import by.zalrezo.re.banner.provider.UserInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingBannerModule_ProvideNativeBannerHelperFactory implements Factory<NativeBannerHelper> {
  private final ListingBannerModule module;

  private final Provider<FiltersInfoProvider> filtersProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public ListingBannerModule_ProvideNativeBannerHelperFactory(ListingBannerModule module,
      Provider<FiltersInfoProvider> filtersProvider, Provider<UserInfoProvider> userInfoProvider) {
    this.module = module;
    this.filtersProvider = filtersProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public NativeBannerHelper get() {
    return provideInstance(module, filtersProvider, userInfoProvider);
  }

  public static NativeBannerHelper provideInstance(ListingBannerModule module,
      Provider<FiltersInfoProvider> filtersProvider, Provider<UserInfoProvider> userInfoProvider) {
    // Arguments are evaluated left to right: the filters dependency is resolved first, then the
    // user info.
    return proxyProvideNativeBannerHelper(module, filtersProvider.get(), userInfoProvider.get());
  }

  /**
   * Stores the Providers without calling them, so building the factory triggers no module call.
   */
  public static ListingBannerModule_ProvideNativeBannerHelperFactory create(ListingBannerModule module,
      Provider<FiltersInfoProvider> filtersProvider, Provider<UserInfoProvider> userInfoProvider) {
    return new ListingBannerModule_ProvideNativeBannerHelperFactory(module, filtersProvider, userInfoProvider);
  }

  public static NativeBannerHelper proxyProvideNativeBannerHelper(ListingBannerModule instance,
      FiltersInfoProvider filtersProvider, UserInfoProvider userInfoProvider) {
    // checkNotNull turns a null module result into a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideNativeBannerHelper(filtersProvider, userInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
