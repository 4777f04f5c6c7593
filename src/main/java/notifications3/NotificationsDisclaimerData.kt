/*
 * Holds a disclaimer's title, its full and short span text, and its expanded flag.
 */
package notifications3

import by.zalrezo.sharedmodels.entity.SpanContent

data class NotificationsDisclaimerData(
    val title: String,
    val text: SpanContent,
    val shortText: SpanContent,
    val isExpanded: Boolean
)
