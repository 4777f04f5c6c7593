package registration

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatDialogFragment
import app.navigation.RegistrationNavigator
import by.zalrezo.settings.notifications.ui.NotificationsSettingsActivity
import by.zalrezo.settings.notifications.ui.ntf.NtfAgreementBottomSheetFragment
import by.zalrezo.settings.notifications.ui.registration.NotificationsRegistrationSettingsActivity

/**
 * Notification settings: the registration form picks the topics of a new account, settings opens
 * the regular notification settings, and the dialog asks for agreement to notifications.
 */
class RegistrationNavigatorImpl : RegistrationNavigator {

    override fun registration(
        context: Context,
        unselectedIds: LongArray,
        selectAllItems: Boolean,
        fromRegistration: Boolean
    ): Intent =
        NotificationsRegistrationSettingsActivity.createIntent(context, unselectedIds, selectAllItems, fromRegistration)

    override fun settings(context: Context, id: Long?): Intent =
        NotificationsSettingsActivity.createIntent(context, id)

    override fun createDialog(): AppCompatDialogFragment =
        NtfAgreementBottomSheetFragment.newInstance()
}
