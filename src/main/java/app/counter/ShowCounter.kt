/*
 * Keeps a persisted count per name in private SharedPreferences: increment rewrites the stored Int
 * (0 if absent) plus one, and isUnder compares it to a limit. Call getInstance first; it creates
 * the lone instance and sets prefs.
 */
package app.counter

import android.content.Context
import android.content.SharedPreferences

class ShowCounter {

  private fun getCount(name: String): Int {
    return prefs.getInt(getKey(name), 0)
  }

  private fun setCount(name: String, counts: Int) {
    prefs.edit().putInt(getKey(name), counts).apply()
  }

  fun increment(name: String) {
    setCount(name, getCount(name) + 1)
  }

  fun isUnder(name: String, counts: Int): Boolean {
    return getCount(name) < counts
  }

  companion object {
    private lateinit var prefs: SharedPreferences
    private const val KEY_PREFIX = "SHOWED_UP"

    @Volatile
    private var instance: ShowCounter? = null

    fun getInstance(context: Context): ShowCounter =
      instance ?: synchronized(this) {
        instance ?: ShowCounter().also {
          instance = it
          prefs = context.getSharedPreferences("BALLOON_PREFS", Context.MODE_PRIVATE)
        }
      }

    /**
     * Prefix and name join with no separator, so "ad" gives "SHOWED_UPad".
     */
    fun getKey(name: String): String = KEY_PREFIX + name
  }
}
