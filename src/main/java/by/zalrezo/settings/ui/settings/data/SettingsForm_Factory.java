/*
 * Creates a SettingsForm from an AccountInfo provider and an app update manager provider. get()
 * resolves both, account info first, and passes them to newInstance. Each call builds a new form.
 * create and the constructor store the providers without resolving them.
 */
package by.zalrezo.settings.ui.settings.data;

import app.account.AccountInfo;

import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsForm_Factory implements Factory<SettingsForm> {
    /**
     * This provider yields an AccountInfo, the form's first constructor argument.
     */
    public final Provider<AccountInfo> apiProvider;

    public final Provider<ZalrezoAppUpdateManager> updateManagerProvider;

    public SettingsForm_Factory(Provider<AccountInfo> apiProvider,
                                Provider<ZalrezoAppUpdateManager> updateManagerProvider) {
        this.apiProvider = apiProvider;
        this.updateManagerProvider = updateManagerProvider;
    }

    @Override
    public SettingsForm get() {
        return newInstance(apiProvider.get(), updateManagerProvider.get());
    }

    public static SettingsForm_Factory create(Provider<AccountInfo> apiProvider,
                                              Provider<ZalrezoAppUpdateManager> updateManagerProvider) {
        return new SettingsForm_Factory(apiProvider, updateManagerProvider);
    }

    /**
     * The parameters share the fields' names but receive resolved objects, not providers.
     */
    public static SettingsForm newInstance(AccountInfo apiProvider,
                                           ZalrezoAppUpdateManager updateManagerProvider) {
        return new SettingsForm(apiProvider, updateManagerProvider);
    }
}
