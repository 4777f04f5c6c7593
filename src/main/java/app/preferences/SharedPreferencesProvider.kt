/*
 * Abstraction that returns a SharedPreferences instance for a given file name.
 */
package app.preferences

import android.content.SharedPreferences

interface SharedPreferencesProvider {
    fun preferences(name: String): SharedPreferences
}
