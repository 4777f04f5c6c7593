/*
 * Draws a string resource in the link colour and calls onAction when tapped. It opens nothing
 * itself.
 */
package peldato

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

/**
 * The consumer-rights line of an online shop's contacts, as a link; the caller opens the page.
 */
@Composable
internal fun EcomTextButton(onAction: () -> Unit) {
    // With indication = null the tap shows no ripple. The interaction source is remembered, so the
    // same one is kept across recompositions.
    zalrezoText(
        text = stringResource(R.string.up_shop_ecom_text),
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onAction
        ),
        color = ZalrezoTheme.colors.text.link,
        style = ZalrezoTheme.typography.body
    )
}
