/*
 * Supplies Android Resources by resolving the AppProvider and letting
 * ProfileFeatureModule.provideResources derive them from it. get() forwards to the static
 * provideInstance, which resolves the AppProvider and calls proxyProvideResources.
 */
package by.zalrezo.profile.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFeatureModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ProfileFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public ProfileFeatureModule_ProvideResourcesFactory(ProfileFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  /**
   * Being static, this lets a caller that holds a module and a provider obtain Resources without
   * constructing the factory; appProvider.get() runs on each call.
   */
  public static Resources provideInstance(ProfileFeatureModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideResources(module, appProvider.get());
  }

  public static ProfileFeatureModule_ProvideResourcesFactory create(ProfileFeatureModule module,
      Provider<AppProvider> appProvider) {
    return new ProfileFeatureModule_ProvideResourcesFactory(module, appProvider);
  }

  public static Resources proxyProvideResources(ProfileFeatureModule instance,
      AppProvider appProvider) {
    // Null Resources from the module end in a NullPointerException.
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
