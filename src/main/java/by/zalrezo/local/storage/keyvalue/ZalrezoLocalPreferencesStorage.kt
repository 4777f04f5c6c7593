/*
 * Exposes Android SharedPreferences through the PreferencesStore interface, using each
 * Preferences.Key's name as the stored key. Reads look the name up in a snapshot of all entries.
 * Writes and removals commit synchronously, and the suspend variants simply call the blocking
 * ones. Observing flows register a change listener that re-reads the key whenever that name
 * changes, and unregister it when collection ends.
 */
package by.zalrezo.local.storage.keyvalue

import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import app.preferences2.PreferencesStore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ZalrezoLocalPreferencesStorage(private val preferences: SharedPreferences) : PreferencesStore {

    override suspend fun <T> getValueAsync(key: Preferences.Key<T>, defaultValue: T): T = getValueBlocking(key, defaultValue)

    override fun <T> getValueBlocking(key: Preferences.Key<T>, defaultValue: T): T {
        val value = preferences.all[key.name]
        return value.let {
            // An absent key gives defaultValue.
            return value as T? ?: defaultValue
        }
    }

    override fun <T> observeValue(key: Preferences.Key<T>): Flow<T> {
        return callbackFlow {
            // The first emission is the current value, which is null if the key is absent; later
            // emissions happen only when this key changes.
            trySend(readValue(key) as T)
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                if (changedKey == key.name) {
                    trySend(readValue(key) as T)
                }
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            // This keeps the flow open until the collector cancels, then removes the listener so
            // the SharedPreferences instance stops holding it.
            awaitClose {
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
    }

    override suspend fun <T : Any> setValueAsync(key: Preferences.Key<T>, value: T) = setValueBlocking(key, value)

    override fun <T> observeValueOrDefault(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        return callbackFlow {
            trySend(getValueBlocking(key, defaultValue))
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                if (changedKey == key.name) {
                    trySend(getValueBlocking(key, defaultValue))
                }
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            awaitClose {
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
    }

    /**
     * The value is read before removal, so the caller gets the old value, or null if the key was
     * absent.
     */
    override suspend fun <T : Any> removeValueAsync(key: Preferences.Key<T>): T? = readValue(key).also { removeValueBlocking(key) }

    override fun <T> setValueBlocking(key: Preferences.Key<T>, value: T) {
        val editor = preferences.edit()
        // Only these five types are accepted; for example, a Double throws before anything is
        // written.
        when (value) {
            is String -> editor.putString(key.name, value)
            is Int -> editor.putInt(key.name, value)
            is Long -> editor.putLong(key.name, value)
            is Float -> editor.putFloat(key.name, value)
            is Boolean -> editor.putBoolean(key.name, value)
            else -> throw IllegalArgumentException("Unsupported type for SharedPreferences: ${value?.javaClass?.name}")
        }
        // commit writes synchronously and blocks the caller until the value is stored.
        editor.commit()
    }

    override fun <T> removeValueBlocking(key: Preferences.Key<T>) {
        val editor = preferences.edit()
        editor.remove(key.name)
        editor.commit()
    }

    fun <T> readValue(key: Preferences.Key<T>): T? {
        return preferences.all[key.name] as T?
    }

}
