/*
 * Factory, version "1", that renders an incoming UiComponent by handing the whole component
 * straight to ChipsContainerSimple.
 */
package app.priratro.render

import androidx.compose.runtime.Composable
import by.zalrezo.adview.sdui.data.UiComponent

internal class ChipsContainerComponentFactory : ComponentFactory {
    override val version = "1"

    @Composable
    override fun UiComponent.render() {
        val component = this
        ChipsContainerSimple(component)
    }
}
