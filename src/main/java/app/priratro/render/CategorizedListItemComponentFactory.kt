/*
 * Renders a list item's text params through renderTexts in body typography and the primary neutral
 * text color, with 4 dp of padding below.
 */
package app.priratro.render

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.adview.sdui.data.UiComponent

internal class CategorizedListItemComponentFactory : ComponentFactory {
    override val version: String = "1"

    @Composable
    override fun UiComponent.render() {
        val component = this
        // With null params nothing is emitted; otherwise the params' text is passed unchanged to
        // renderTexts.
        component.params?.let {
            renderTexts(
                it.text,
                ZalrezoTheme.typography.body,
                ZalrezoTheme.colors.text.neutral.primary,
                Modifier.padding(bottom = 4.dp),
            )
        }
    }
}
