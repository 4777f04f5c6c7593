/*
 * Holds the notifications screen state; the defaults describe a first load: in progress, with no
 * topics and no errors.
 */
package notifications3

import by.zalrezo.core.network.exceptions.ZalrezoBackendException

data class NotificationsState(
    val topics: List<NotificationTopicData> = emptyList(),
    val disclaimer: NotificationsDisclaimerData? = null,
    val isInProgress: Boolean = true,
    val error: ZalrezoBackendException? = null,
    val snackError: ZalrezoBackendException? = null,
    val scrollToChannel: Long? = null
)
