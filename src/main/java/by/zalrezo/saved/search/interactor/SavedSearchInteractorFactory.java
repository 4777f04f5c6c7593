/*
 * Dagger factory for SavedSearchInteractor, built from a SavedSearchApi, a
 * SavedSearchItem.Converter and a DispatcherProvider. get() reads one value from each provider and
 * forwards them through newInstance in constructor order, so every call builds a new interactor.
 * The static create() and newInstance() let generated code wire either providers or concrete
 * instances.
 */
package by.zalrezo.saved.search.interactor;

import by.zalrezo.saved.search.SavedSearchApi;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import by.zalrezo.saved.search.ui.data.SavedSearchItem;

public final class SavedSearchInteractorFactory implements Factory<SavedSearchInteractor> {
    public final Provider<SavedSearchApi> apiProvider;
    /**
     * Supplies the converter that the interactor receives as its second argument.
     */
    public final Provider<SavedSearchItem.Converter> helperProvider;
    /**
     * Supplies the DispatcherProvider, whatever the field name suggests.
     */
    public final Provider<DispatcherProvider> coroutineScopeProvider;
    
    public SavedSearchInteractorFactory(final Provider<SavedSearchApi> apiProvider, final Provider<SavedSearchItem.Converter> helperProvider, final Provider<DispatcherProvider> coroutineScopeProvider) {
        this.apiProvider = apiProvider;
        this.helperProvider = helperProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }
    
    @Override
    public SavedSearchInteractor get() {
        // The providers are read in the same order as the constructor parameters.
        return newInstance(this.apiProvider.get(), this.helperProvider.get(), this.coroutineScopeProvider.get());
    }
    
    public static SavedSearchInteractorFactory create(final Provider<SavedSearchApi> apiProvider, final Provider<SavedSearchItem.Converter> helperProvider, final Provider<DispatcherProvider> coroutineScopeProvider) {
        return new SavedSearchInteractorFactory(apiProvider, helperProvider, coroutineScopeProvider);
    }
    
    /**
     * Parameter order must match the SavedSearchInteractor constructor: API, converter,
     * dispatchers.
     */
    public static SavedSearchInteractor newInstance(final SavedSearchApi api, final SavedSearchItem.Converter helper, final DispatcherProvider coroutineScope) {
        return new SavedSearchInteractor(api, helper, coroutineScope);
    }
}
