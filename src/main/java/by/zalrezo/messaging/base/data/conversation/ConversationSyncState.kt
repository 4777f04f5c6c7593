package by.zalrezo.messaging.base.data.conversation

/**
 * FINISHED and ERROR are the terminal states awaited by markMessageAsRead; the pagination states
 * are not treated as terminal there.
 */
enum class ConversationSyncState {

    /** Synchronization has started */
    STARTED,

    /** Synchronization is finished */
    FINISHED,

    /** Synchronization progress */
    IN_PROGRESS,

    /** Synchronization progress pagination */
    PAGINATION_PROGRESS,

    /** Synchronization error */
    ERROR,

    /** Synchronization error pagination */
    ERROR_PAGINATION,

}
