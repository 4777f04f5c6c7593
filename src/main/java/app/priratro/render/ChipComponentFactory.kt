/*
 * Shows a chip labelled with the first text entry of the component's params, localized to the
 * current app locale.
 */
package app.priratro.render

import androidx.compose.runtime.Composable
import by.zalrezo.adview.sdui.data.UiComponent
import by.zalrezo.core.android.ktx.localizeString

internal class ChipComponentFactory : ComponentFactory {
    override val version: String = "1"

    @Composable
    override fun UiComponent.render() {
        val component = this
        // A null at any step of the chain (params, text, first entry, label) gives an empty string
        // through orEmpty.
        val chipText = component.params
            ?.text
            ?.firstOrNull()
            ?.label
            ?.let { localizeString(it, AppLocaleLocal.current) }
            .orEmpty()

        // An empty localized label also suppresses the chip.
        if (chipText.isNotEmpty()) {
            ChipComponent(chipText)
        }
    }
}
