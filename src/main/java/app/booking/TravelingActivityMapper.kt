/*
 * Converts a backend traveling-action response into the TravelingAction UI model, filling missing
 * text fields with empty strings and delegating both the date label and the date pair to
 * BookingDateFormatter.
 */
package app.booking

import app.device.LocaleSource
import app.routes.TravelingAction
import by.zalrezo.booking.datasource.backend.model.TravelingActionResponse
import by.zalrezo.core.android.ktx.localizeString
import java.util.UUID

class TravelingActivityMapper(
    private val appLocale: LocaleSource,
    private val rangeDateFormatter: BookingDateFormatter
) {
    fun toActivityItem(
        activity: TravelingActionResponse
    ): TravelingAction {
        return TravelingAction(
            id = activity.id ?: UUID.randomUUID().toString(),
            imageUrl = activity.imageUrl ?: "",
            title = activity.title?.localizeString(appLocale) ?: "",
            address = activity.address ?: "",
            dateFormat = rangeDateFormatter.formatDateRange(activity.fromDate, activity.toDate),
            addressTag = activity.addressTag ?: "",
            dates = rangeDateFormatter.toLocalDateRange(activity.fromDate, activity.toDate)
        )
    }
}
