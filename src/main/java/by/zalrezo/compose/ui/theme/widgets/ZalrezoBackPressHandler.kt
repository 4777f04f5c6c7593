/*
 * Ties a back-press callback to the composition: a disposable effect adds it to the dispatcher,
 * which defaults to the owner's, and its disposer removes it when the composable leaves or the
 * dispatcher changes.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun ZalrezoBackPressHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit,
) {
    // The callback reads the latest lambda, so it is not re-registered when the lambda changes.
    val currentOnBackPressed = rememberUpdatedState(onBackPressed)
    // Remembered so the same callback instance is added and removed across recompositions.
    val callback = remember { BackPressCallback(currentOnBackPressed) }
    DisposableEffect(dispatcher, callback) {
        registerCallback(dispatcher, callback)
    }
}

private fun DisposableEffectScope.registerCallback(
    dispatcher: OnBackPressedDispatcher?,
    callback: BackPressCallback,
): CallbackDisposer {
    // A null dispatcher registers nothing, but the effect still has to return a disposer.
    dispatcher?.addCallback(callback)
    return CallbackDisposer(callback)
}
