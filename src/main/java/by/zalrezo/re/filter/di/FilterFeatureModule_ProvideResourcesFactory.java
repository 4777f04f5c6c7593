/*
 * Supplies Android Resources by calling FilterFeatureModule.provideResources with an AppProvider.
 * The AppProvider is fetched from its Provider on each get(), through provideInstance, and passed
 * to proxyProvideResources. That proxy method also enforces a non-null result. Nothing is cached,
 * so each get() asks the module again.
 */
package by.zalrezo.re.filter.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterFeatureModule_ProvideResourcesFactory implements Factory<Resources> {
  private final FilterFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public FilterFeatureModule_ProvideResourcesFactory(FilterFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  public static Resources provideInstance(FilterFeatureModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideResources(module, appProvider.get());
  }

  public static FilterFeatureModule_ProvideResourcesFactory create(FilterFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new FilterFeatureModule_ProvideResourcesFactory(module, appProvider);
  }

  public static Resources proxyProvideResources(FilterFeatureModule instance,
      AppProvider appProvider) {
    // If the module returns null, this throws with the message shown instead of returning null.
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
