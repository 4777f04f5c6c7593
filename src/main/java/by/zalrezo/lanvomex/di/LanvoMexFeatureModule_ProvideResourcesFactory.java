/*
 * Adapts the module's provideResources to a Factory. Each get() reads an AppProvider from its
 * provider, passes it to the module and throws NullPointerException if the module returns null.
 */
package by.zalrezo.lanvomex.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanvoMexFeatureModule_ProvideResourcesFactory implements Factory<Resources> {
  private final LanvoMexFeatureModule module;

  /**
   * Resolved on each get(), not at construction.
   */
  private final Provider<AppProvider> appProvider;

  public LanvoMexFeatureModule_ProvideResourcesFactory(LanvoMexFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  public static Resources provideInstance(LanvoMexFeatureModule module,
      Provider<AppProvider> appProvider) {
    // Nothing is kept: two get() calls read the AppProvider twice and call provideResources twice.
    // A caller that needs one shared Resources must wrap this factory, for example in DoubleCheck.
    return proxyProvideResources(module, appProvider.get());
  }

  public static LanvoMexFeatureModule_ProvideResourcesFactory create(LanvoMexFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new LanvoMexFeatureModule_ProvideResourcesFactory(module, appProvider);
  }

  public static Resources proxyProvideResources(LanvoMexFeatureModule instance,
      AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
