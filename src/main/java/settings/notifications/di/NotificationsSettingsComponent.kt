/*
 * Dagger component that injects the two notifications settings activities and the agreement bottom
 * sheet. Bindings come from NotificationsDependencies and NotificationsSettingsModule. Callers
 * build the component through Factory.create with a dependencies instance, then call the inject
 * method that matches their screen.
 */
package settings.notifications.di

import by.zalrezo.settings.notifications.ui.NotificationsSettingsActivity
import by.zalrezo.settings.notifications.ui.ntf.NtfAgreementBottomSheetFragment
import by.zalrezo.settings.notifications.ui.registration.NotificationsRegistrationSettingsActivity
import dagger.Component

@Component(
    dependencies = [NotificationsDependencies::class],
    modules = [NotificationsSettingsModule::class]
)
abstract class NotificationsSettingsComponent {

    abstract fun injectNotificationsSettings(activity: NotificationsSettingsActivity)

    abstract fun injectRegistrationSettings(activity: NotificationsRegistrationSettingsActivity)

    abstract fun injectNtfAgreementSheet(fragment: NtfAgreementBottomSheetFragment)

    @Component.Factory
    interface Factory {
        fun create(dependencies: NotificationsDependencies): NotificationsSettingsComponent
    }
}
