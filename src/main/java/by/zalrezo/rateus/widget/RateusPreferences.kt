/*
 * Persists rate-us state in a private SharedPreferences file: a stored date, an app launch count
 * and whether the prompt was shown. Writes use apply(), so they are saved asynchronously. Reads
 * fall back to null, 0 or false when nothing was stored.
 */
package by.zalrezo.rateus.widget

import android.content.Context
import android.content.SharedPreferences

import org.threeten.bp.ZonedDateTime

import timber.log.Timber

internal class RateusPreferences(context: Context) {
    companion object {
        private const val PREF_NAME = "rateus_prefs"
        private const val KEY_DATE = "KEY_DATE"
        private const val KEY_APP_LAUNCH = "KEY_APP_LAUNCH"
        private const val KEY_IS_RATE_US_SHOWED = "KEY_IS_RATE_US_SHOWED"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun setDate(date: ZonedDateTime) {
        // The date is stored as the text from toString(), which is the form getDate() reads back
        // with ZonedDateTime.parse.
        prefs.edit().putString(KEY_DATE, date.toString()).apply()
    }

    fun getDate(): ZonedDateTime? {
        if (!prefs.contains(KEY_DATE)) return null
        return try {
            ZonedDateTime.parse(prefs.getString(KEY_DATE, ""))
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    var appLaunch: Int
        get() {
            return prefs.getInt(KEY_APP_LAUNCH, 0)
        }
        set(count) {
            prefs.edit().putInt(KEY_APP_LAUNCH, count).apply()
        }

    var isRateUsShowed: Boolean
        get() {
            return prefs.getBoolean(KEY_IS_RATE_US_SHOWED, false)
        }
        set(isShowed) {
            prefs.edit().putBoolean(KEY_IS_RATE_US_SHOWED, isShowed).apply()
        }
}
