/*
 * Lays out a component's children in a full-width column on the primary background and renders
 * each child through the imported render extension.
 */
package app.priratro.render

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.sdui.data.UiComponent
import by.zalrezo.adview.sdui.ui.ktx.render as renderComponent
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun UiComponent.renderParamGroup() {
    // The background comes before the padding, so the 16dp and 20dp insets are filled with the
    // background colour too.
    Column(
        Modifier
            .background(color = AppTheme.colors.background.primary)
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 20.dp,
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // A null children list still draws an empty padded column.
        children?.forEach {
            it.renderComponent()
        }
    }
}
