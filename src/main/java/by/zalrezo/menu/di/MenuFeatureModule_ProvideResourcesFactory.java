/*
 * Produces a ResourcesProvider from an AppProvider through MenuFeatureModule.provideResources. The
 * factory keeps the module and a provider of AppProvider. get hands both to provideInstance, which
 * resolves the AppProvider once per call and passes it to the proxy. The proxy requires the
 * module's result to be non-null.
 */
package by.zalrezo.menu.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.resources.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuFeatureModule_ProvideResourcesFactory implements Factory<ResourcesProvider> {
  private final MenuFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public MenuFeatureModule_ProvideResourcesFactory(MenuFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ResourcesProvider get() {
    return provideInstance(module, appProvider);
  }

  public static ResourcesProvider provideInstance(MenuFeatureModule module,
      Provider<AppProvider> appProvider) {
    // The AppProvider is fetched anew on every call. Whether the same instance comes back each
    // time is decided by the binding behind appProvider, not by this factory.
    return proxyProvideResources(module, appProvider.get());
  }

  public static MenuFeatureModule_ProvideResourcesFactory create(MenuFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new MenuFeatureModule_ProvideResourcesFactory(module, appProvider);
  }

  public static ResourcesProvider proxyProvideResources(MenuFeatureModule instance,
      AppProvider appProvider) {
    // Throws NullPointerException with this message if provideResources returns null.
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
