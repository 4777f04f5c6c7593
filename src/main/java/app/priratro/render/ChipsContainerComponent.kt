/*
 * Lays out a server-driven component's children in rows that wrap, with 10 dp gaps horizontally
 * and vertically, and draws each child through its own render extension. The simple variant only
 * forwards to the full one.
 */
package app.priratro.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.sdui.data.UiComponent
import by.zalrezo.adview.sdui.ui.ktx.render

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipsContainerComponent(
    component: UiComponent,
) {
    val children = component.children
    // Returning here means a container with no children adds no FlowRow to the layout at all.
    if (children.isNullOrEmpty()) return
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(
            space = 10.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(
            space = 10.dp,
        ),
    ) {
        component.children?.forEach { child ->
            child.render()
        }
    }
}

@Composable
fun ChipsContainerSimple(component: UiComponent) {
    ChipsContainerComponent(component)
}
