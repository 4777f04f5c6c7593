/*
 * Dagger factory for AppSettingsVM, whose only dependency is an AppSettingsForm. get asks
 * formProvider for a form and wraps it in a new view model through newInstance. Whether view
 * models share a form is decided by the form's binding, not here.
 */
package by.zalrezo.settings.ui.appsettings;

import by.zalrezo.settings.ui.appsettings.data.AppSettingsForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppSettingsVMFactory implements Factory<AppSettingsVM> {
    public final Provider<AppSettingsForm> formProvider;

    public AppSettingsVMFactory(Provider<AppSettingsForm> formProvider) {
        this.formProvider = formProvider;
    }

    @Override
    public AppSettingsVM get() {
        return newInstance(formProvider.get());
    }

    public static AppSettingsVMFactory create(Provider<AppSettingsForm> formProvider) {
        return new AppSettingsVMFactory(formProvider);
    }

    public static AppSettingsVM newInstance(AppSettingsForm form) {
        return new AppSettingsVM(form);
    }
}
