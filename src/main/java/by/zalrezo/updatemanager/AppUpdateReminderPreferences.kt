/*
 * Stores the update-reminder timestamps (last popup, dot hidden and message hidden times) in a
 * private SharedPreferences file, as the UpdateReminderPreferences implementation. Each getter
 * reads a key through getDateTime and each setter writes through putDateTime and then apply().
 * Because of apply(), a new value is visible to later reads from the same preferences at once,
 * while the disk write finishes in the background.
 */
package by.zalrezo.updatemanager

import android.content.Context
import android.content.SharedPreferences
import by.zalrezo.core.android.ktx.getDateTime
import by.zalrezo.core.android.ktx.putDateTime
import java.time.ZonedDateTime

internal class AppUpdateReminderPreferences(context: Context) : UpdateReminderPreferences {
    /**
     * Private-mode file named update_reminder_prefs; any other code that opens this name reads and
     * writes the same stored times.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("update_reminder_prefs", Context.MODE_PRIVATE)

    override fun getPopupTime(): ZonedDateTime? = prefs.getDateTime(FIELD_LAST_POPUP_TIME)

    /**
     * A null time is passed to putDateTime unchanged, so what null stores is decided by that
     * extension.
     */
    override fun setPopupTime(time: ZonedDateTime?) = prefs.edit().putDateTime(FIELD_LAST_POPUP_TIME, time).apply()

    // Stored under the same key as the red message dot.
    override fun getYellowMessageDotTime(): ZonedDateTime? = prefs.getDateTime(FIELD_RED_MESSAGE_DOT_HIDDEN_TIME)

    /**
     * Because both dot setters write FIELD_RED_MESSAGE_DOT_HIDDEN_TIME, setting the yellow dot
     * time also replaces what getRedMessageDotTime returns, and the reverse.
     */
    override fun setYellowMessageDotTime(time: ZonedDateTime?) = prefs.edit().putDateTime(FIELD_RED_MESSAGE_DOT_HIDDEN_TIME, time).apply()

    override fun getRedMessageDotTime(): ZonedDateTime? = prefs.getDateTime(FIELD_RED_MESSAGE_DOT_HIDDEN_TIME)

    override fun setRedMessageDotTime(time: ZonedDateTime?) = prefs.edit().putDateTime(FIELD_RED_MESSAGE_DOT_HIDDEN_TIME, time).apply()

    override fun getYellowMessageTime(): ZonedDateTime? = prefs.getDateTime(FIELD_YELLOW_MESSAGE_HIDDEN_TIME)

    override fun setYellowMessageTime(time: ZonedDateTime?) = prefs.edit().putDateTime(FIELD_YELLOW_MESSAGE_HIDDEN_TIME, time).apply()

    override fun getRedMessageTime(): ZonedDateTime? = prefs.getDateTime(FIELD_RED_MESSAGE_HIDDEN_TIME)

    override fun setRedMessageTime(time: ZonedDateTime?) = prefs.edit().putDateTime(FIELD_RED_MESSAGE_HIDDEN_TIME, time).apply()

    /**
     * These strings are the persisted key names; renaming one leaves times saved under the old
     * name unread.
     */
    private companion object {
        const val FIELD_YELLOW_MESSAGE_HIDDEN_TIME = "yellow_message_hidden_time"
        const val FIELD_RED_MESSAGE_HIDDEN_TIME = "red_message_hidden_time"

        const val FIELD_RED_MESSAGE_DOT_HIDDEN_TIME = "red_message_dot_hidden_time"
        const val FIELD_LAST_POPUP_TIME = "last_popup_show_time"
    }
}
