/*
 * Supplies SharedPreferences by file name from an Android Context, always opening them in private
 * mode.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

class ContextSharedPreferencesProvider(private val context: Context) : SharedPreferencesProvider {
    override fun preferences(name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
