/*
 * Provides copy-based transitions for NotificationsState; each returns a new state and leaves the
 * receiver unchanged.
 */
package notifications3

import by.zalrezo.core.network.exceptions.ZalrezoBackendException

fun NotificationsState.clearTransientState(): NotificationsState {
    return copy(
        isInProgress = false
    )
}

fun NotificationsState.clearSnackError(): NotificationsState {
    return copy(snackError = null)
}

/**
 * Both parameters default to the current values, so a caller may replace just one; error is left
 * as it is.
 */
fun NotificationsState.withTopics(
    disclaimer: NotificationsDisclaimerData? = this.disclaimer,
    topics: List<NotificationTopicData> = this.topics
): NotificationsState {
    return copy(
        topics = topics,
        disclaimer = disclaimer,
        isInProgress = false
    )
}

fun NotificationsState.withError(error: ZalrezoBackendException): NotificationsState {
    return copy(
        error = error,
        isInProgress = false
    )
}

/**
 * Clears error as a load begins; snackError is kept.
 */
fun NotificationsState.withProgress(): NotificationsState {
    return copy(
        error = null,
        isInProgress = true
    )
}
