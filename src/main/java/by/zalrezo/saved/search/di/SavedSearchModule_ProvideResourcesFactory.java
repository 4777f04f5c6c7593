/*
 * Yields Android Resources from SavedSearchModule.provideResources, passing it an AppProvider
 * resolved from a provider when get is called. Construction only stores the module and provider,
 * so creating the factory never touches the app. Unless a caller caches the result, every get
 * resolves the AppProvider and calls the module anew.
 */
package by.zalrezo.saved.search.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedSearchModule_ProvideResourcesFactory implements Factory<Resources> {
  private final SavedSearchModule module;

  private final Provider<AppProvider> appProvider;

  public SavedSearchModule_ProvideResourcesFactory(SavedSearchModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  public static Resources provideInstance(SavedSearchModule module,
      Provider<AppProvider> appProvider) {
    // The provider lookup happens on each call before the module is asked, so any failure in
    // appProvider.get surfaces here.
    return proxyProvideResources(module, appProvider.get());
  }

  public static SavedSearchModule_ProvideResourcesFactory create(SavedSearchModule module,
      Provider<AppProvider> appProvider) {
    return new SavedSearchModule_ProvideResourcesFactory(module, appProvider);
  }

  // For callers already holding an AppProvider. A null Resources from the module throws
  // NullPointerException with the message below.
  public static Resources proxyProvideResources(SavedSearchModule instance, AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
