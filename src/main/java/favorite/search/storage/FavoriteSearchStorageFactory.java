/*
 * A Dagger factory that builds FavoriteSearchStorage. create() only wraps the
 * SharedPreferencesProvider provider, get() resolves that provider at call time, and newInstance
 * does the construction.
 */
package favorite.search.storage;

import app.preferences.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new storage on every get call from the shared preferences provider.
 */
public final class FavoriteSearchStorageFactory implements Factory<FavoriteSearchStorage> {
    /**
     * The provider is kept rather than resolved in the constructor, so each get() uses whatever
     * the provider returns at that moment.
     */
    public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    public FavoriteSearchStorageFactory(final Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public FavoriteSearchStorage get() {
        return newInstance(this.sharedPreferencesProvider.get());
    }

    public static FavoriteSearchStorageFactory create(final Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
        return new FavoriteSearchStorageFactory(sharedPreferencesProvider);
    }

    /**
     * This static path skips the provider, for callers that already hold a
     * SharedPreferencesProvider.
     */
    public static FavoriteSearchStorage newInstance(final SharedPreferencesProvider sharedPreferencesProvider) {
        return new FavoriteSearchStorage(sharedPreferencesProvider);
    }
}
