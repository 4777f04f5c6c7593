/*
 * Produces SettingsVM instances from providers of the settings form, the auth repository and
 * coroutine dispatchers. The constructor only stores the providers, so nothing is resolved until
 * get(). Each get() then pulls one object from each provider and builds a separate view model
 * through newInstance. create wraps the constructor. newInstance builds a view model from objects
 * already in hand.
 */
package by.zalrezo.settings.ui.settings;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.data.AuthRepository;
import by.zalrezo.settings.ui.settings.data.SettingsForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsVM_Factory implements Factory<SettingsVM> {
    public final Provider<SettingsForm> formProvider;

    public final Provider<AuthRepository> authRepositoryProvider;

    public final Provider<DispatcherProvider> dispatchersProvider;

    public SettingsVM_Factory(Provider<SettingsForm> formProvider,
                              Provider<AuthRepository> authRepositoryProvider,
                              Provider<DispatcherProvider> dispatchersProvider) {
        this.formProvider = formProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public SettingsVM get() {
        // Providers are asked left to right: form, then auth repository, then dispatchers. A
        // throwing provider stops the rest.
        return newInstance(formProvider.get(), authRepositoryProvider.get(), dispatchersProvider.get());
    }

    public static SettingsVM_Factory create(Provider<SettingsForm> formProvider,
                                            Provider<AuthRepository> authRepositoryProvider,
                                            Provider<DispatcherProvider> dispatchersProvider) {
        return new SettingsVM_Factory(formProvider, authRepositoryProvider, dispatchersProvider);
    }

    /**
     * Builds a SettingsVM straight from resolved dependencies, with no Provider involved.
     */
    public static SettingsVM newInstance(SettingsForm form, AuthRepository authRepository,
                                         DispatcherProvider dispatchers) {
        return new SettingsVM(form, authRepository, dispatchers);
    }
}
