package com.fenlelia.trust.common.util

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.annotation.StringRes

/**
 * Contains utility functions to work with accessibility.
 */
object TrustAccessibilityUtils {

    /**
     * Announces the text associated with [messageId] using the accessibility service through
     * an [AccessibilityEvent] of type [AccessibilityEvent.TYPE_ANNOUNCEMENT].
     */
    fun trustSendAnnouncement(context: Context, @StringRes messageId: Int) {
        // A missing [messageId] makes getString throw before any accessibility check runs.
        val message = context.resources.getString(messageId)
        // The boolean variant has no hasValue check, so an unset attribute yields [defaultValue]
        // directly from getBoolean.
        trustSendAnnouncement(context, message)
    }

    /**
     * Announces [message] using the accessibility service through
     * an [AccessibilityEvent] of type [AccessibilityEvent.TYPE_ANNOUNCEMENT].
     */
    fun trustSendAnnouncement(context: Context, message: String) {
        val service = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Nothing is sent when accessibility is disabled, so a caller can invoke this
        // unconditionally without checking the manager state first.
        if (service.isEnabled) {
            // The event comes from the platform pool, and its text list receives the message
            // before the event is handed to the manager.
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.text.add(message)
            service.sendAccessibilityEvent(event)
        }
    }
}
