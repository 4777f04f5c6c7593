/*
 * Supplies the SavedSearchDependencies by passing the AppProvider from its provider to the
 * module's provideSavedSearchDependencies. The static create and provideInstance methods let
 * callers build the factory, or get a value without holding a factory.
 */
package by.zalrezo.saved.search.di;

import app.savedsearch.wiring.SavedSearchDependencies;
import by.zalrezo.re.core.app.AppProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SavedSearchModule_ProvideSavedSearchDependenciesFactory implements Factory<SavedSearchDependencies> {
  private final SavedSearchModule module;

  private final Provider<AppProvider> appProviderProvider;

  public SavedSearchModule_ProvideSavedSearchDependenciesFactory(SavedSearchModule module, Provider<AppProvider> appProviderProvider) {
    this.module = module;
    this.appProviderProvider = appProviderProvider;
  }

  @Override
  public SavedSearchDependencies get() {
    // Each call fetches the AppProvider from its provider and calls the module again; this class
    // stores no result.
    return provideInstance(module, appProviderProvider);
  }

  public static SavedSearchDependencies provideInstance(SavedSearchModule module, Provider<AppProvider> appProviderProvider) {
    return proxyProvideSavedSearchDependencies(module, appProviderProvider.get());
  }

  public static SavedSearchModule_ProvideSavedSearchDependenciesFactory create(SavedSearchModule module, Provider<AppProvider> appProviderProvider) {
    return new SavedSearchModule_ProvideSavedSearchDependenciesFactory(module, appProviderProvider);
  }

  public static SavedSearchDependencies proxyProvideSavedSearchDependencies(SavedSearchModule instance, AppProvider appProvider) {
    // The result is checked for null, so a module that returns null fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSavedSearchDependencies(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
