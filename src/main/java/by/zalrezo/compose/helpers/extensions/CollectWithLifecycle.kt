/*
 * Collects a Flow inside a composable only while the lifecycle is at least STARTED, cancelling
 * collection when it drops below that state and restarting it on return. The effect relaunches
 * whenever the lifecycle owner, key1 or key2 changes.
 */
package by.zalrezo.compose.helpers.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Composable
fun <T : Any?> Flow<T>.zalrezoObserveWithLifecycle(
    key1: Any? = null,
    key2: Any? = null,
    onEvent: suspend (T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner, key1, key2) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Runs onEvent on the main thread, with no extra dispatch when collection is already
            // there.
            withContext(Dispatchers.Main.immediate) {
                collect(onEvent)
            }
        }
    }
}
