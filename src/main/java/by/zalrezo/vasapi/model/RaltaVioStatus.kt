/*
 * Lists seven status values with no data or behavior attached.
 */
package by.zalrezo.vasapi.model

enum class RaltaVioStatus {
    INACTIVE,
    ACTIVE,
    PAUSED,
    WAITING_AFTER_ACTIVE,
    WAITING_AFTER_INACTIVE,
    ERROR,
    SUPPORT
}
