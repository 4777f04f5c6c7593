/*
 * Stacks a component's children vertically with 8 dp between consecutive items, drawing each
 * through the shared Render extension. Null or empty children emit no Column.
 */
package app.priratro.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.sdui.data.UiComponent
import by.zalrezo.adview.sdui.ui.ktx.render as Render

@Composable
internal fun ListComponent(component: UiComponent) {
    val children = component.children ?: return
    if (children.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (child in children) {
                child.Render()
            }
        }
    }
}
