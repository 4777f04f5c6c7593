/*
 * Builds an AppPreferencesCheck around the AppPreferences that the stored provider supplies.
 * Generated code calls create(), while newInstance() skips the provider for callers that already
 * hold the preferences.
 */
package preferences;

import by.zalrezo.core.android.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for AppPreferencesCheck. It holds the preferences provider only, so nothing is read
 * before get().
 */
public final class PreferenceStoreFactory implements Factory<AppPreferencesCheck> {
    public final Provider<AppPreferences> appPreferencesProvider;

    public PreferenceStoreFactory(Provider<AppPreferences> appPreferencesProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
    }

    public static PreferenceStoreFactory create(Provider<AppPreferences> appPreferencesProvider) {
        return new PreferenceStoreFactory(appPreferencesProvider);
    }

    public static AppPreferencesCheck newInstance(AppPreferences appPreferences) {
        return new AppPreferencesCheck(appPreferences);
    }

    @Override
    public AppPreferencesCheck get() {
        // Each call queries the provider again and wraps the result in a new AppPreferencesCheck,
        // so no instance is cached.
        return newInstance(appPreferencesProvider.get());
    }
}
