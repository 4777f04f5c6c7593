/*
 * Draws a categorized list block: an optional icon, then a spacer, then a column holding each
 * child, each drawn through the shared Render extension. The class serves as the version 1
 * ComponentFactory for this block.
 */
package app.priratro.render

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.sdui.data.UiComponent
import by.zalrezo.adview.sdui.ui.ktx.render as Render
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer

internal class CategorizedListComponentFactory : ComponentFactory {
    override val version: String = "1"

    @Composable
    override fun UiComponent.render() {
        val component = this
        // Null children return early and an empty list skips the Row, so an icon is never drawn
        // without children.
        val children = component.children ?: return
        if (children.isNotEmpty()) {
            Row {
                val icon = component.icon

                if (icon != null) {
                    icon.renderIcon()
                }
                ZalrezoBackgroundSpacer(height = 16.dp)
                Column {
                    for (child in children) {
                        child.Render()
                    }
                    ZalrezoBackgroundSpacer(width = 16.dp)
                }
            }
        }
    }
}
