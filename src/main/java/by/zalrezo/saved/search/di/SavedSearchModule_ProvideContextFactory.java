/*
 * Produces an Android Context by calling SavedSearchModule.provideContext with an AppProvider
 * resolved from a provider. The feature component wraps this factory in DoubleCheck, so there the
 * module is asked once and the Context is reused. Used bare, each get calls the module again.
 */
package by.zalrezo.saved.search.di;

import android.content.Context;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedSearchModule_ProvideContextFactory implements Factory<Context> {
  private final SavedSearchModule module;

  private final Provider<AppProvider> appProvider;

  public SavedSearchModule_ProvideContextFactory(SavedSearchModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, appProvider);
  }

  public static Context provideInstance(SavedSearchModule module,
      Provider<AppProvider> appProvider) {
    // The AppProvider is resolved only here, at request time, not when the factory is created.
    return proxyProvideContext(module, appProvider.get());
  }

  public static SavedSearchModule_ProvideContextFactory create(SavedSearchModule module,
      Provider<AppProvider> appProvider) {
    return new SavedSearchModule_ProvideContextFactory(module, appProvider);
  }

  // Throws NullPointerException if the module returns null, so consumers never receive a null
  // Context.
  public static Context proxyProvideContext(SavedSearchModule instance, AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideContext(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
