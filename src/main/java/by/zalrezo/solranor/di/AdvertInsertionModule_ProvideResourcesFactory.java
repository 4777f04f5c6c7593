/*
 * Supplies Android Resources by passing an AppProvider, fetched from its provider on each request,
 * to the module's provideResources. get() forwards to provideInstance, which unwraps the provider,
 * and proxyProvideResources calls the module and refuses a null. The factory stores only the
 * module and the provider.
 */
package by.zalrezo.solranor.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AdvertInsertionModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AdvertInsertionModule module;

  // Provider wrapper around the AppProvider, unwrapped once per get().
  private final Provider<AppProvider> appProvider;

  public AdvertInsertionModule_ProvideResourcesFactory(AdvertInsertionModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  public static Resources provideInstance(AdvertInsertionModule module,
      Provider<AppProvider> appProvider) {
    // The AppProvider is resolved before the module runs, so a provider failure surfaces here.
    return proxyProvideResources(module, appProvider.get());
  }

  public static AdvertInsertionModule_ProvideResourcesFactory create(AdvertInsertionModule module,
      Provider<AppProvider> appProvider) {
    return new AdvertInsertionModule_ProvideResourcesFactory(module, appProvider);
  }

  public static Resources proxyProvideResources(AdvertInsertionModule instance,
      AppProvider appProvider) {
    // A null Resources from the module causes a NullPointerException with the shown message.
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
