/*
 * Inbox sync states, with separate progress and error values for pagination.
 */
package by.zalrezo.messaging.base.data.inbox

enum class InboxSyncState {
    STARTED,
    FINISHED,
    IN_PROGRESS,
    PAGINATION_PROGRESS,
    ERROR,
    ERROR_PAGINATION
}
