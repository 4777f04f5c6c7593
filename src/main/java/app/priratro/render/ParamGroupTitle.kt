/*
 * Draws a component's text entries in the subtitle style with the primary neutral text colour.
 */
package app.priratro.render

import androidx.compose.runtime.Composable
import by.zalrezo.adview.sdui.data.UiComponent
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun UiComponent.renderParamGroupTitle() {
    // Draws nothing if params or text is null.
    val texts = params?.text ?: return

    renderTexts(texts, AppTheme.typography.subtitle, AppTheme.colors.text.neutral.primary)
}
