/*
 * Dagger factory that builds an AppSettingsForm from a LocaleSource, AppPreferences, a
 * ZalrezoAppUpdateManager and a LoginHandler. The constructor, create, get and newInstance all
 * take these in the same order. get resolves each provider on every call before handing the values
 * to newInstance. Field names only partly follow the types: dataSourceProvider supplies the
 * LocaleSource and appSettingsPreferencesProvider supplies the LoginHandler.
 */
package by.zalrezo.settings.ui.appsettings.data;

import app.device.LocaleSource;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import auth4.LoginHandler;

public final class AppSettingsFormFactory implements Factory<AppSettingsForm> {
    public final Provider<LocaleSource> dataSourceProvider;

    public final Provider<AppPreferences> preferencesProvider;

    public final Provider<ZalrezoAppUpdateManager> updateManagerProvider;

    /**
     * Supplies the LoginHandler, which the form receives as its fourth constructor argument.
     */
    public final Provider<LoginHandler> appSettingsPreferencesProvider;

    public AppSettingsFormFactory(Provider<LocaleSource> dataSourceProvider,
                                  Provider<AppPreferences> preferencesProvider,
                                  Provider<ZalrezoAppUpdateManager> updateManagerProvider,
                                  Provider<LoginHandler> appSettingsPreferencesProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.preferencesProvider = preferencesProvider;
        this.updateManagerProvider = updateManagerProvider;
        this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    }

    @Override
    public AppSettingsForm get() {
        // Providers are queried left to right, and each call returns a new form.
        return newInstance(dataSourceProvider.get(), preferencesProvider.get(), updateManagerProvider.get(),
                appSettingsPreferencesProvider.get());
    }

    public static AppSettingsFormFactory create(Provider<LocaleSource> dataSourceProvider,
                                                Provider<AppPreferences> preferencesProvider,
                                                Provider<ZalrezoAppUpdateManager> updateManagerProvider,
                                                Provider<LoginHandler> appSettingsPreferencesProvider) {
        return new AppSettingsFormFactory(dataSourceProvider, preferencesProvider, updateManagerProvider,
                appSettingsPreferencesProvider);
    }

    /**
     * Builds the form directly from dependencies that are already resolved, in the parameter order
     * of the AppSettingsForm constructor.
     */
    public static AppSettingsForm newInstance(LocaleSource dataSource, AppPreferences preferences,
                                              ZalrezoAppUpdateManager updateManager, LoginHandler appSettingsPreferences) {
        return new AppSettingsForm(dataSource, preferences, updateManager, appSettingsPreferences);
    }
}
