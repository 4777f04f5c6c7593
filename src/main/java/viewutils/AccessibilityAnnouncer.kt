/*
 * Sends one announcement event carrying the given text to the accessibility manager, doing nothing
 * when the manager is absent or accessibility is off.
 */
package viewutils

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/**
 * Reads a message out through the enabled accessibility services (screen readers).
 */
object AccessibilityAnnouncer {

    fun announce(context: Context, text: CharSequence) {
        // The as? cast makes a missing or differently typed service end the call quietly instead
        // of throwing.
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        if (!manager.isEnabled) return
        @Suppress("DEPRECATION")
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(text)
        manager.sendAccessibilityEvent(event)
    }
}
