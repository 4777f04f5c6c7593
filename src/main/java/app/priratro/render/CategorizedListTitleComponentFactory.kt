/*
 * Renders a list title's text params through renderTexts in emphasized heading typography and the
 * primary neutral text color. Its 8 dp of padding below is twice the 4 dp used for list items.
 */
package app.priratro.render

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.adview.sdui.data.UiComponent
import ui.typography.emphasized

internal class CategorizedListTitleComponentFactory : ComponentFactory {
    override val version: String = "1"

    @Composable
    override fun UiComponent.render() {
        val component = this
        // Null params emit nothing, so a title without params takes no space.
        component.params?.let { params ->
            renderTexts(
                params.text,
                emphasized(ZalrezoTheme.typography.heading),
                ZalrezoTheme.colors.text.neutral.primary,
                modifier = Modifier.padding(bottom = 8.dp),
            )
        }
    }
}
