/*
 * Effect result that removes the back-press callback from its dispatcher on disposal.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.runtime.DisposableEffectResult

internal class CallbackDisposer(
    private val callback: BackPressCallback,
) : DisposableEffectResult {
    override fun dispose() {
        callback.remove()
    }
}
