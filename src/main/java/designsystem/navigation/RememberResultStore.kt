/*
 * Keeps a ResultStore across state saving and restoring through rememberSaveable. The saver keeps
 * only each key's current value, and restore wraps every value in a new mutableStateOf, so holders
 * of the old state objects do not receive restored values.
 */
package designsystem.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable

internal fun resultStoreSaver(): Saver<ResultStore, *> = mapSaver(
    save = { resultStore -> toSavedMap(resultStore) },
    restore = { savedMap -> fromSavedMap(savedMap) },
)

private fun toSavedMap(
    resultStore: ResultStore,
): Map<String, Any?> {
    // For example, "k" holding a state with value 5 is saved as "k" to 5.
    return resultStore.results
        .mapValues { (_, state) -> state.value }
}

private fun fromSavedMap(
    restoredMap: Map<String, Any?>,
): ResultStore {
    return ResultStore().apply {
        restoredMap.forEach { (key, value) ->
            results[key] = mutableStateOf(value)
        }
    }
}

@Composable
internal fun rememberResultStore(): ResultStore {
    // The initializer builds an empty store only when nothing was restored.
    return rememberSaveable(saver = resultStoreSaver()) {
        ResultStore()
    }
}
