/*
 * Stores one value as a string under a single Preferences DataStore key, and subclasses supply the
 * store and the conversion in both directions. The blocking getValue and putValue wrap the same
 * DataStore reads and edits that the suspend methods use.
 */
package by.zalrezo.core.android.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

import app.storage4.MutableValueHolder

// Keeps a value in its serialized string form under a single preferences key.
abstract class PreferencesSerializedStorage<T : Any?>(private val preferenceKey: Preferences.Key<String>)
    : MutableValueHolder<T?> {

    protected abstract val dataStore: DataStore<Preferences>

    protected abstract fun serialize(value: T): String

    protected abstract fun deserialize(value: String): T?

    val data: Flow<T?> by lazy {
        // Null when the key has no entry. Otherwise every emission of the store is deserialized
        // again.
        dataStore.data.map { preferences -> preferences[preferenceKey]?.let { deserialize(it) } }
    }

    fun putValue(data: T) {
        runBlocking<Unit> {
            dataStore.edit { it[preferenceKey] = serialize(data) }
        }
    }

    /**
     * runBlocking holds the calling thread until the store's first emission arrives.
     */
    fun getValue(): T? = runBlocking { data.first() }

    suspend fun remove() {
        dataStore.edit { it.remove(preferenceKey) }
    }

    suspend fun save(t: T) {
        dataStore.edit { it[preferenceKey] = serialize(t) }
    }
}
