package app.notification

import app.analytics12.PulseEventTracker

/**
 * Tracks analytics for Notification Center screen.
 */
class NotificationCenterTracker {

    /**
     * Each tracker method sends a fixed button id, label and nav path; renaming any value splits
     * the analytics history for that button.
     */
    fun trackReadClick() {
        PulseEventTracker.logUIClick(
            buttonId = "notification-center-read",
            text = "Notification Center Read Button",
            navPath = "notification_center_read",
        )
    }

    fun trackLookClick() {
        PulseEventTracker.logUIClick(
            buttonId = "notification-center-look",
            text = "Notification Center Look Button",
            navPath = "notification_center_look",
        )
    }

    fun trackDeleteClick() {
        PulseEventTracker.logUIClick(
            buttonId = "notification-center-delete",
            text = "Notification Center Delete Button",
            navPath = "notification_center_delete",
        )
    }

    /**
     * This is for the entry button that opens the center, separate from the actions inside it.
     */
    fun trackCenterClick() {
        PulseEventTracker.logUIClick(
            buttonId = "notification-center",
            text = "Notification Center Button",
            navPath = "notification_center",
        )
    }
}
