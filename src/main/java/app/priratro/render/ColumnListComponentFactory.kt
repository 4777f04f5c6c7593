/*
 * Renders a server-driven column component by drawing its children top to bottom and
 * start-aligned, each through the shared render extension.
 */
package app.priratro.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import by.zalrezo.adview.sdui.data.UiComponent
import by.zalrezo.adview.sdui.ui.ktx.render as RenderComponent

class ColumnListComponentFactory(

) : ComponentFactory {

    /**
     * Must equal the component's version string, or ComponentFactoryRegistry.findFactory will not
     * return this factory.
     */
    override val version: String
        get() = "1"

    @Composable
    override fun UiComponent.render() {
        val component = this
        // Null or empty children draw nothing at all.
        val children = component.children.takeIf { !it.isNullOrEmpty() } ?: return
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            children.listIterator().forEach {
                it.RenderComponent()
            }
        }
    }

}
