/*
 * Dagger factory that builds the saved-search API from the module, pulling an OkHttp Call.Factory
 * from its provider on each get. The static provide method serves both get and direct callers.
 */
package app.savedsearch.di;

import by.zalrezo.saved.search.SavedSearchApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Call;

public final class SavedSearchApiFactory implements Factory<SavedSearchApi> {
    public final SavedSearchModule module;
    public final Provider<Call.Factory> callFactoryProvider;

    public SavedSearchApiFactory(SavedSearchModule module, Provider<Call.Factory> callFactoryProvider) {
        this.module = module;
        this.callFactoryProvider = callFactoryProvider;
    }

    @Override
    public SavedSearchApi get() {
        return provideSavedSearchApi(module, callFactoryProvider.get());
    }

    public static SavedSearchApiFactory create(SavedSearchModule module, Provider<Call.Factory> callFactoryProvider) {
        return new SavedSearchApiFactory(module, callFactoryProvider);
    }

    public static SavedSearchApi provideSavedSearchApi(SavedSearchModule instance, Call.Factory factory) {
        // checkNotNullFromProvides throws if the module's provides method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideSavedSearchApi(factory));
    }
}
