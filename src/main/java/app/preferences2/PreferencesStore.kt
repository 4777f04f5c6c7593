package app.preferences2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * [PreferencesStore] describes general logic preferences store.
 */
interface PreferencesStore {
    /**
     * Gets value by [key] Asynchronously.
     *
     * @param key preferences key.
     * @param defaultValue preferences value by default.
     * @return preferences value or [defaultValue] if there is no such value for [key].
     */
    suspend fun <T> getValueAsync(key: Preferences.Key<T>, defaultValue: T): T

    /**
     * Gets value by [key] Blocking.
     *
     * **This method should not be called on the main thread.**
     *
     * @param key preferences key.
     * @param defaultValue preferences value by default.
     * @return preferences value or [defaultValue] if there is no such value for [key].
     */
    fun <T> getValueBlocking(key: Preferences.Key<T>, defaultValue: T): T

    /**
     * Observes value by [key].
     * Value [T] will be updated in the future if preferences store be updated (call[setValueBlocking] or [setValueAsync] methods).
     *
     * @param key preferences key.
     */
    fun <T> observeValue(key: Preferences.Key<T>): Flow<T>

    /**
     * Observes value by [key].
     * Value [T] will be updated in the future if preferences store be updated (call [setValueBlocking] or [setValueAsync] methods)
     * or if there is no such value for [key].
     *
     * @param key preferences key.
     */
    fun <T> observeValueOrDefault(key: Preferences.Key<T>, defaultValue: T): Flow<T>

    /**
     * Removes value by [key] Asynchronously.
     *
     * @param key preferences key.
     * @return value [T] for [key] or null if there is no such value for [key].
     */
    suspend fun <T : Any> removeValueAsync(key: Preferences.Key<T>): T?

    /**
     * Puts value by [key] Asynchronously.
     *
     * @param key preferences key.
     * @param value value for preferences store.
     */
    suspend fun <T : Any> setValueAsync(key: Preferences.Key<T>, value: T)

    /**
     * Puts value by [key] Blocking.
     *
     * **This method should not be called on the main thread.**
     *
     * @param key preferences key.
     * @param value value for preferences store.
     */
    fun <T> setValueBlocking(key: Preferences.Key<T>, value: T)

    /**
     * Removes value by [key] Blocking.
     *
     * **This method should not be called on the main thread.**
     *
     * @param key preferences key.
     */
    fun <T> removeValueBlocking(key: Preferences.Key<T>)
}
