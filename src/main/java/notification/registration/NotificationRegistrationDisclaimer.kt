package notification.registration

import by.zalrezo.sharedmodels.entity.SpanContent

/**
 * The notification disclaimer shown above the registration topics: its body only.
 */
data class NotificationRegistrationDisclaimer(
    val content: SpanContent
)
