package rateus

import android.content.Context
import android.content.SharedPreferences
import logging.ErrorLogger
import java.time.ZonedDateTime

/**
 * Keeps rate-us state in a private SharedPreferences file. Each property reads the file on every
 * access and writes through apply, so nothing is cached here.
 */
class RateUsStorage(context: Context) {
    companion object {
        private const val IS_RATE_US_SHOWED = "KEY_IS_RATE_US_SHOWED"

        private const val KEY_DATE = "KEY_DATE"
        private const val KEY_APP_LAUNCH = "KEY_APP_LAUNCH"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences("rateus_prefs_new", Context.MODE_PRIVATE)

    var launchCount: Int
        get() = prefs.getInt(KEY_APP_LAUNCH, 0)
        set(value) = prefs.edit().putInt(KEY_APP_LAUNCH, value).apply()

    var rateUsDate: ZonedDateTime?
        get() {
            // A missing key means no date was stored; a value that fails to parse is logged and
            // also reads as null.
            if (!prefs.contains(KEY_DATE)) return null

            return try {
                // Reads back the ISO text that ZonedDateTime.toString produced in the setter.
                ZonedDateTime.parse(prefs.getString(KEY_DATE, ""))
            } catch (exc: Exception) {
                ErrorLogger.log(exc)
                null
            }
        }
        set(value) = prefs.edit().putString(KEY_DATE, value.toString()).apply()

    /**
     * True until launchCount is first written, even if the written value is 0.
     */
    val isFirstLaunch: Boolean
        get() = !prefs.contains(KEY_APP_LAUNCH)

    var rateUsShown: Boolean
        get() = prefs.getBoolean(IS_RATE_US_SHOWED, false)
        set(value) = prefs.edit().putBoolean(IS_RATE_US_SHOWED, value).apply()
}
