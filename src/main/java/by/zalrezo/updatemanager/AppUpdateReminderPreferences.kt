package by.zalrezo.updatemanager

import android.content.Context
import android.content.SharedPreferences
import by.zalrezo.core.android.ktx.getDateTime
import by.zalrezo.core.android.ktx.putDateTime
import java.time.ZonedDateTime

/**
 * Each property persists one timestamp in the private "update_reminder_prefs" file. Writes go
 * through apply(), so they reach disk asynchronously, but a read right afterwards already sees the
 * new value in memory.
 */
internal class AppUpdateReminderPreferences(context: Context) : UpdateReminderPreferences {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("update_reminder_prefs", Context.MODE_PRIVATE)

    override var popupTime: ZonedDateTime?
        get() = prefs.getDateTime(FIELD_LAST_POPUP_TIME)
        set(time) = prefs.edit().putDateTime(FIELD_LAST_POPUP_TIME, time).apply()

    // Stored under the same key as the red message dot.
    override var yellowMessageDotTime: ZonedDateTime?
        get() = prefs.getDateTime(FIELD_RED_MESSAGE_DOT_HIDDEN_TIME)
        set(time) = prefs.edit().putDateTime(FIELD_RED_MESSAGE_DOT_HIDDEN_TIME, time).apply()

    override var redMessageDotTime: ZonedDateTime?
        get() = prefs.getDateTime(FIELD_RED_MESSAGE_DOT_HIDDEN_TIME)
        set(time) = prefs.edit().putDateTime(FIELD_RED_MESSAGE_DOT_HIDDEN_TIME, time).apply()

    override var yellowMessageTime: ZonedDateTime?
        get() = prefs.getDateTime(FIELD_YELLOW_MESSAGE_HIDDEN_TIME)
        set(time) = prefs.edit().putDateTime(FIELD_YELLOW_MESSAGE_HIDDEN_TIME, time).apply()

    override var redMessageTime: ZonedDateTime?
        get() = prefs.getDateTime(FIELD_RED_MESSAGE_HIDDEN_TIME)
        set(time) = prefs.edit().putDateTime(FIELD_RED_MESSAGE_HIDDEN_TIME, time).apply()

    /**
     * These strings are stored keys. Renaming one orphans values already saved on devices, and the
     * reminders would then behave as if never dismissed.
     */
    private companion object {
        const val FIELD_YELLOW_MESSAGE_HIDDEN_TIME = "yellow_message_hidden_time"
        const val FIELD_RED_MESSAGE_HIDDEN_TIME = "red_message_hidden_time"

        const val FIELD_RED_MESSAGE_DOT_HIDDEN_TIME = "red_message_dot_hidden_time"
        const val FIELD_LAST_POPUP_TIME = "last_popup_show_time"
    }
}
