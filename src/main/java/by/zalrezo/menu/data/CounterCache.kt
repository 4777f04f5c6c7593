/*
 * Keeps the menu's balance and news counters in a private SharedPreferences file so they survive
 * restarts and can be shown when the network fails. Both values read 0 until written or after
 * clear.
 */
package by.zalrezo.menu.data

import android.content.Context
import android.content.SharedPreferences

private const val CACHE_PREFS_NAME = "counters"
private const val KEY_BALANCE = "KEY_BALANCE"
private const val KEY_NEWS = "KEY_NEWS"

open class CounterCache(context: Context) {

    /**
     * The preferences file is opened lazily, on the first read or write of a counter.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            CACHE_PREFS_NAME,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Setters use apply, which updates the in-memory value at once and writes to disk in the
     * background, so an immediate read returns the new value.
     */
    open var balance: Int
        get() = prefs.getInt(
            KEY_BALANCE,
            0
        )
        set(value) = prefs.edit().putInt(
            KEY_BALANCE,
            value
        ).apply()

    open var news: Int
        get() = prefs.getInt(
            KEY_NEWS,
            0
        )
        set(value) = prefs.edit().putInt(
            KEY_NEWS,
            value
        ).apply()

    /**
     * Removing all keys makes both getters fall back to 0.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }
}
