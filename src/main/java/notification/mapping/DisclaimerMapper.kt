/*
 * Turns a backend notification disclaimer into view data or a registration body item, and stores
 * the disclaimer's expanded state in AppPreferences. setDisclaimerExpanded writes the flag that
 * mapDisclaimer later reads, so the expanded state carries over between mappings.
 */
package notification.mapping

import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.settings.notifications.backend.entities.NotificationDisclaimer
import by.zalrezo.sharedmodels.entity.SpanContent
import notification.registration.NotificationRegistrationDisclaimer as DisclaimerBodyItem
import notifications3.NotificationsDisclaimerData

class DisclaimerMapper(private val appPreferences: AppPreferences) {

    fun setDisclaimerExpanded(isExpanded: Boolean) {
        appPreferences.notificationSettingsDisclaimer = isExpanded
    }

    fun mapDisclaimer(disclaimer: NotificationDisclaimer): NotificationsDisclaimerData {
        // The short text is wrapped in SpanContent while the full body stays a plain value;
        // isExpanded comes from the stored preference, not from the disclaimer.
        return NotificationsDisclaimerData(
                title = disclaimer.title,
                text = disclaimer.body,
                shortText = SpanContent(disclaimer.shortText),
                isExpanded = appPreferences.notificationSettingsDisclaimer,
        )
    }

    fun toBodyItem(disclaimer: NotificationDisclaimer): DisclaimerBodyItem {
        return DisclaimerBodyItem(
                content = disclaimer.body,
        )
    }
}
