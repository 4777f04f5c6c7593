/*
 * Shows a Compose checkbox whose checked state lives only in composition and copies every change
 * onto the owning fragment's confirm button.
 */
package by.zalrezo.adview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox

class CheckboxContent(private val fragment: VinPaymentFragment) {
    @Composable
    fun Content() {
        // Starts unchecked, matching the fragment disabling the button before it composes this
        // checkbox.
        var checked by remember { mutableStateOf(false) }
        Checkbox(
            checked = checked,
            onCheckedChange = {
                checked = it
                fragment.bConfirm.isEnabled = it
            }
        )
    }
}
