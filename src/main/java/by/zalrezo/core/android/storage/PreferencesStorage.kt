/*
 * Reads and writes one value of a type that Preferences supports directly, under a single
 * DataStore key, with no conversion step, and subclasses supply the store. getValue and putValue
 * block the caller through runBlocking, while remove and save suspend.
 */
package by.zalrezo.core.android.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

// Keeps a value directly under a single preferences key.
abstract class PreferencesStorage<T : Any?>(private val preferenceKey: Preferences.Key<T>) {

    protected abstract val dataStore: DataStore<Preferences>

    val data: Flow<T?> by lazy {
        // Emits null whenever the key has no entry, including after remove.
        dataStore.data.map { it[preferenceKey] }
    }

    fun getValue(): T? = runBlocking { data.first() }

    fun putValue(data: T) {
        runBlocking {
            dataStore.edit { it[preferenceKey] = data }
        }
    }

    suspend fun remove() {
        dataStore.edit { it.remove(preferenceKey) }
    }

    suspend fun save(value: T) {
        dataStore.edit { it[preferenceKey] = value }
    }
}
