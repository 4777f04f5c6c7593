package by.zalrezo.deactivation.data

import androidx.annotation.StringRes
import by.zalrezo.deactivation.R

/**
 * The reasons offered when an ad is taken down. Top-level reasons have no parent; the children of
 * SOLD_ON_SITE say how soon the item sold and are sent as the "duration". The lower-cased name of
 * the root reason is sent as the "reason".
 */
enum class DeactivationReason(
    @StringRes val str: Int,
    val parent: DeactivationReason? = null,
    val hasComment: Boolean = false,
) {
    SOLD_ON_SITE(R.string.deactivation_reason_sold_on_site),
    SOLD_ELSEWHERE(R.string.deactivation_reason_sold_elsewhere),
    OTHER(R.string.deactivation_reason_other, hasComment = true),
    WEEK(R.string.deactivation_reason_sold_week, parent = SOLD_ON_SITE),
    MONTH(R.string.deactivation_reason_sold_month, parent = SOLD_ON_SITE),
    MORE_THAN_MONTH(R.string.deactivation_reason_sold_more_than_month, parent = SOLD_ON_SITE),
}
