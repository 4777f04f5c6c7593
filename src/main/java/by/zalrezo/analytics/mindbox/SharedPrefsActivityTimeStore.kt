/*
 * Persists the recent activity time in the private "mindbox_prefs" SharedPreferences file under
 * one key. Every property read or write goes straight through getDateTime or putDateTime.
 */
package by.zalrezo.analytics.mindbox

import android.content.Context
import android.content.Context.MODE_PRIVATE
import java.time.ZonedDateTime
import by.zalrezo.core.android.ktx.getDateTime
import by.zalrezo.core.android.ktx.putDateTime

public class SharedPrefsActivityTimeStore(context: Context) : ActivityTimeStore {

    private val preferences = context.getSharedPreferences("mindbox_prefs", MODE_PRIVATE)

    override var recentActivityTime: ZonedDateTime?
        get() = preferences.getDateTime(RECENT_ACTIVITY_TIME)
        set(value) {
            // apply() persists asynchronously: a read right after the setter sees the new value in
            // memory, but the disk write may lag.
            preferences
                .edit()
                .putDateTime(RECENT_ACTIVITY_TIME, value)
                .apply()
        }

    private companion object {

        const val RECENT_ACTIVITY_TIME = "RECENT_ACTIVITY_TIME"
    }
}
