/*
 * Lays out a component's children in a wrapping FlowRow, with 16 dp between items in a row and 16
 * dp between rows. Each child is drawn through the shared Render extension, and renderDirect just
 * forwards to this function.
 */
package app.priratro.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.sdui.data.UiComponent
import by.zalrezo.adview.sdui.ui.ktx.render as Render

/**
 * The opt-in is required because FlowRow is marked ExperimentalLayoutApi in Compose foundation.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ImportantParamsContainerComponent(component: UiComponent) {
    // Null or empty children emit nothing, not even an empty FlowRow.
    val children = component.children ?: return
    if (children.isNotEmpty()) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            for (child in children) {
                child.Render()
            }
        }
    }
}

@Composable
internal fun renderDirect(component: UiComponent) {
    ImportantParamsContainerComponent(component)
}
