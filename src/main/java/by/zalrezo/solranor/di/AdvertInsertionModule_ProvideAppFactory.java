/*
 * Supplies the Android Application by asking the AppProvider provider for an instance on each
 * get() and passing it to the module's provideApp. The static provideInstance and proxyProvideApp
 * let a caller skip the factory object or the Provider, and every path ends in the same null
 * check.
 */
package by.zalrezo.solranor.di;

import android.app.Application;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class AdvertInsertionModule_ProvideAppFactory implements Factory<Application> {
  private final AdvertInsertionModule module;

  // This field holds the Provider wrapper, not an AppProvider itself; get() unwraps it once per
  // call.
  private final Provider<AppProvider> appProvider;

  public AdvertInsertionModule_ProvideAppFactory(AdvertInsertionModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Application get() {
    return provideInstance(module, appProvider);
  }

  public static Application provideInstance(AdvertInsertionModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideApp(module, appProvider.get());
  }

  public static AdvertInsertionModule_ProvideAppFactory create(AdvertInsertionModule module,
      Provider<AppProvider> appProvider) {
    return new AdvertInsertionModule_ProvideAppFactory(module, appProvider);
  }

  public static Application proxyProvideApp(AdvertInsertionModule instance,
      AppProvider appProvider) {
    // A null from provideApp throws a NullPointerException with the shown message rather than
    // being returned.
    return Preconditions.checkNotNull(instance.provideApp(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
