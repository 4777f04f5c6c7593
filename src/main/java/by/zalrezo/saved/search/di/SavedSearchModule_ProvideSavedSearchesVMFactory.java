/*
 * Supplies a SavedSearchesVM that the module builds from four inputs: the saved search
 * dependencies, the SavedSearchApi, the SavedSearchItem converter and a Context. The factory holds
 * one provider per input and resolves them only when get is called, so creating the factory
 * creates none of them. get delegates to provideInstance, which resolves the providers and passes
 * the values on to proxyProvideSavedSearchesVM.
 */
package by.zalrezo.saved.search.di;

import android.content.Context;
import app.savedsearch.wiring.SavedSearchDependencies;
import by.zalrezo.saved.search.SavedSearchApi;
import by.zalrezo.saved.search.ui.SavedSearchesVM;
import by.zalrezo.saved.search.ui.data.SavedSearchItem.Converter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SavedSearchModule_ProvideSavedSearchesVMFactory implements Factory<SavedSearchesVM> {
  private final SavedSearchModule module;

  private final Provider<SavedSearchDependencies> dependenciesProvider;

  private final Provider<SavedSearchApi> savedSearchApiProvider;

  private final Provider<Converter> converterProvider;

  private final Provider<Context> contextProvider;

  public SavedSearchModule_ProvideSavedSearchesVMFactory(SavedSearchModule module, Provider<SavedSearchDependencies> dependenciesProvider, Provider<SavedSearchApi> savedSearchApiProvider, Provider<Converter> converterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.savedSearchApiProvider = savedSearchApiProvider;
    this.converterProvider = converterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SavedSearchesVM get() {
    return provideInstance(module, dependenciesProvider, savedSearchApiProvider, converterProvider, contextProvider);
  }

  public static SavedSearchesVM provideInstance(SavedSearchModule module, Provider<SavedSearchDependencies> dependenciesProvider, Provider<SavedSearchApi> savedSearchApiProvider, Provider<Converter> converterProvider, Provider<Context> contextProvider) {
    // Arguments are resolved left to right in the order of the module method's parameters. Each
    // call resolves all four again and calls the module again, so the factory itself caches no
    // view model.
    return proxyProvideSavedSearchesVM(module, dependenciesProvider.get(), savedSearchApiProvider.get(), converterProvider.get(), contextProvider.get());
  }

  public static SavedSearchModule_ProvideSavedSearchesVMFactory create(SavedSearchModule module, Provider<SavedSearchDependencies> dependenciesProvider, Provider<SavedSearchApi> savedSearchApiProvider, Provider<Converter> converterProvider, Provider<Context> contextProvider) {
    return new SavedSearchModule_ProvideSavedSearchesVMFactory(module, dependenciesProvider, savedSearchApiProvider, converterProvider, contextProvider);
  }

  public static SavedSearchesVM proxyProvideSavedSearchesVM(SavedSearchModule instance, SavedSearchDependencies dependencies, SavedSearchApi savedSearchApi, Converter converter, Context context) {
    // A null view model from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSavedSearchesVM(dependencies, savedSearchApi, converter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
