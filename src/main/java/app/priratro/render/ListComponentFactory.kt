/*
 * The version 1 factory hands its receiver component straight to ListComponent for vertical list
 * rendering.
 */
package app.priratro.render

import androidx.compose.runtime.Composable
import by.zalrezo.adview.sdui.data.UiComponent

internal class ListComponentFactory : ComponentFactory {
    override val version: String = "1"

    @Composable
    override fun UiComponent.render() {
        val component = this
        ListComponent(component)
    }
}
