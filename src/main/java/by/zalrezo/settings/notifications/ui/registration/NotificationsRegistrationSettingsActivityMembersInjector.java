/*
 * Sets the view-model factory of a NotificationsRegistrationSettingsActivity by assigning its
 * viewModelFactory field directly.
 */
package by.zalrezo.settings.notifications.ui.registration;

import androidx.lifecycle.ViewModelProvider;

public final class NotificationsRegistrationSettingsActivityMembersInjector {
    public static void injectViewModelFactory(NotificationsRegistrationSettingsActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
