/*
 * Counts visits per screen and date in a private SharedPreferences file. recordVisit reads the
 * count through getVisitCount and stores that count plus one, so a key that was never stored goes
 * from 0 to 1.
 */
package welcome

import android.content.Context
import android.content.SharedPreferences

class ScreenVisitPrefs(context: Context) : ScreenVisitStore {
    private val prefs: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    override fun getVisitCount(screenName: String, screenDate: String): Int {
        return prefs.getInt(buildKey(screenName, screenDate), DEFAULT_VISITED_COUNT)
    }

    override fun recordVisit(screenName: String, screenDate: String) {
        val currentVisitedCount = getVisitCount(screenName, screenDate)
        prefs.edit().apply {
            putInt(buildKey(screenName, screenDate), currentVisitedCount + 1)
            apply()
        }
    }

    /**
     * The key joins the two parts with an underscore, so screen "home" and date "d1" give
     * "home_d1".
     */
    fun buildKey(screenName: String, screenDate: String) = "${screenName}_${screenDate}"

    companion object {
        private const val PREFS_NAME = "welcome_screen_prefs"
        private const val DEFAULT_VISITED_COUNT = 0
    }
}
