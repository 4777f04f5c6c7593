/*
 * Returns AppsFlyerAnalytics from ListingModule.provideAppsFlyer, which takes no arguments. Each
 * get() calls the module again, with nothing cached here.
 */
package by.zalrezo.re.listing.di;

import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListingModule_ProvideAppsFlyerFactory implements Factory<AppsFlyerAnalytics> {
  private final ListingModule module;

  public ListingModule_ProvideAppsFlyerFactory(ListingModule module) {
    this.module = module;
  }

  @Override
  public AppsFlyerAnalytics get() {
    return provideInstance(module);
  }

  public static AppsFlyerAnalytics provideInstance(ListingModule module) {
    return proxyProvideAppsFlyer(module);
  }

  public static ListingModule_ProvideAppsFlyerFactory create(ListingModule module) {
    return new ListingModule_ProvideAppsFlyerFactory(module);
  }

  /**
   * A null result throws NullPointerException with this message.
   */
  public static AppsFlyerAnalytics proxyProvideAppsFlyer(ListingModule instance) {
    return Preconditions.checkNotNull(instance.provideAppsFlyer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
