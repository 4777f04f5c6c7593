/*
 * Lays out a component's children top to bottom, drawing each with the library renderer, and emits
 * nothing when the children are null or empty.
 */
package app.priratro.render

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import by.zalrezo.adview.sdui.data.UiComponent
import by.zalrezo.adview.sdui.ui.ktx.render as renderComponent

class ModalContentComponentFactory : ComponentFactory {

    override val version: String = "1"

    @Composable
    override fun UiComponent.render() {
        val modalChildren = children ?: return

        if (modalChildren.isEmpty()) return

        Column(modifier = Modifier) {
            modalChildren.forEach {
                // The alias keeps this call on the imported renderer rather than on this factory's
                // own render member.
                it.renderComponent()
            }
        }
    }
}
