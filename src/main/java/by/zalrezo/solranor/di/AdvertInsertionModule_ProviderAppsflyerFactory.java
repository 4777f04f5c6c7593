/*
 * Supplies an AppsFlyerAnalytics instance by calling providerAppsflyer on the held module each
 * time get runs. The module is the only state this factory keeps, and there are no other inputs.
 */
package by.zalrezo.solranor.di;

import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdvertInsertionModule_ProviderAppsflyerFactory implements Factory<AppsFlyerAnalytics> {
  private final AdvertInsertionModule module;

  public AdvertInsertionModule_ProviderAppsflyerFactory(AdvertInsertionModule module) {
    this.module = module;
  }

  @Override
  public AppsFlyerAnalytics get() {
    return provideInstance(module);
  }

  public static AppsFlyerAnalytics provideInstance(AdvertInsertionModule module) {
    return proxyProviderAppsflyer(module);
  }

  public static AdvertInsertionModule_ProviderAppsflyerFactory create(AdvertInsertionModule module) {
    return new AdvertInsertionModule_ProviderAppsflyerFactory(module);
  }

  public static AppsFlyerAnalytics proxyProviderAppsflyer(AdvertInsertionModule instance) {
    // A null from providerAppsflyer becomes a NullPointerException carrying this message, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(instance.providerAppsflyer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
