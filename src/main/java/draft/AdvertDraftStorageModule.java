package draft;

import app.preferences.SharedPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import solranor.draft.AdvertDraftStorage;

/**
 * Factory for the AdvertDraftStorage binding; its only dependency is the SharedPreferencesProvider,
 * and each get() builds a new storage over the same preferences file.
 */
public final class AdvertDraftStorageModule implements Factory<AdvertDraftStorage> {
    public final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    public AdvertDraftStorageModule(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static AdvertDraftStorageModule provideAdvertDraftStorage(Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
        return new AdvertDraftStorageModule(sharedPreferencesProvider);
    }

    public static AdvertDraftStorage newInstance(SharedPreferencesProvider sharedPreferencesProvider) {
        return new AdvertDraftStorage(sharedPreferencesProvider);
    }

    @Override
    public AdvertDraftStorage get() {
        return newInstance(sharedPreferencesProvider.get());
    }
}
