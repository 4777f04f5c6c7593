/*
 * Keeps a key-value map that can be exported as a Bundle through a saved state provider. Setting a
 * value stores it in the map and pushes it to any flow tracked for that key. On save, current flow
 * values and provider outputs are first copied into the map, then the whole map is bundled and
 * validated.
 */
package app.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import kotlinx.coroutines.flow.MutableStateFlow
import savedstate.BundleValidator

class SavedStateHandle(
    initialState: Map<String, Any?> = emptyMap(),
) {
    private val state = initialState.toMutableMap()
    private val savedStateProviders = mutableMapOf<String, SavedStateProvider>()
    private val regularFlows = mutableMapOf<String, MutableStateFlow<Any?>>()
    private val savedFlows = mutableMapOf<String, MutableStateFlow<Any?>>()

    /**
     * A non-null value in a saved flow takes precedence over the map entry; a null one falls back
     * to the map.
     */
    fun <T> get(key: String): T? {
        return try {
            (savedFlows[key]?.value ?: state[key]) as T?
        } catch (e: ClassCastException) {
            remove<T>(key)
            null
        }
    }

    /**
     * Removing a key also drops its tracked flows, so later sets no longer reach them.
     */
    fun <T> remove(key: String): T? {
        val result = state.remove(key)
        regularFlows.remove(key)
        savedFlows.remove(key)
        return result as T?
    }

    fun <T> set(key: String, value: T) {
        state[key] = value
        regularFlows[key]?.value = value
        savedFlows[key]?.value = value
    }

    private fun saveState(): Bundle {
        // Copy the latest values from saved flows and providers into the state before bundling it
        savedFlows.toMap().forEach { (key, flow) ->
            set(key, flow.value)
        }

        // A provider's output overwrites any value already stored under the same key.
        savedStateProviders.toMap().forEach { (key, provider) ->
            set(key, provider.saveState())
        }

        val bundle = bundleOf(*state.map { it.key to it.value }.toTypedArray())
        BundleValidator.validate(bundle)
        return bundle
    }

    /**
     * Each call of this provider rebuilds the bundle from the current state.
     */
    val savedStateProvider: SavedStateProvider = SavedStateProvider { saveState() }
}
