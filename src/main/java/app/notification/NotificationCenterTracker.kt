/*
 * Logs one analytics click event per notification center control through
 * PulseEventTracker.logUIClick, passing a fixed id, event name and page name. No state is kept, so
 * the methods can be called in any order and any number of times.
 */
package app.notification

import app.analytics12.PulseEventTracker

/**
 * Tracks analytics for Notification Center screen.
 */
class NotificationCenterTracker {

    fun trackReadClick() {
        PulseEventTracker.logUIClick(
            id = "notification-center-read",
            eventName = "Notification Center Read Button",
            pageName = "notification_center_read",
        )
    }

    fun trackLookClick() {
        PulseEventTracker.logUIClick(
            id = "notification-center-look",
            eventName = "Notification Center Look Button",
            pageName = "notification_center_look",
        )
    }

    fun trackDeleteClick() {
        PulseEventTracker.logUIClick(
            id = "notification-center-delete",
            eventName = "Notification Center Delete Button",
            pageName = "notification_center_delete",
        )
    }

    /**
     * Unlike the three methods above, this one sends the bare notification-center id, name and
     * page, with no action suffix.
     */
    fun trackCenterClick() {
        PulseEventTracker.logUIClick(
            id = "notification-center",
            eventName = "Notification Center Button",
            pageName = "notification_center",
        )
    }
}
