/*
 * Back-press callback, created enabled, that calls whatever lambda the State holds when back is
 * pressed.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

internal class BackPressCallback(
    private val onBackPressed: State<() -> Unit>,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBackPressed.value.invoke()
    }
}
