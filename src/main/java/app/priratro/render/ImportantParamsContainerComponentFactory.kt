/*
 * Factory with version "1" that passes its component unchanged to renderDirect.
 */
package app.priratro.render

import androidx.compose.runtime.Composable
import by.zalrezo.adview.sdui.data.UiComponent

class ImportantParamsContainerComponentFactory : ComponentFactory {
    override val version = "1"

    @Composable
    override fun UiComponent.render() {
        renderDirect(this)
    }
}
