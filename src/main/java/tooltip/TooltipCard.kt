/*
 * Draws a tooltip as a card whose width stays between 48 and 200 dp, holding a column of text and
 * an optional button. The style picks the body text size and the inner padding. Style M can also
 * show a title above the body and an action button below it. Style S shows only the body, whatever
 * title or button arguments are passed.
 */
package tooltip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.theme.tokens.ZalrezoTheme
import app.theme2.PrimaryAlt
import app.theme2.themeColor

import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText

import button.ZalrezoButtonColorDefaults as ButtonColorDefaults
import button.ButtonSize

import by.zalrezo.compose.designsystem.widgets.tooltip.TooltipStyle
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText

import card.AppCardColumn as ZalrezoCardColumn

import ui.typography.toTitleStyle

@Composable
fun TooltipCard(
    modifier: Modifier = Modifier,
    style: TooltipStyle,
    backgroundColor: Color,
    title: String?,
    body: String,
    buttonText: String?,
    buttonColor: ButtonColorDefaults,
    buttonStyle: ButtonSize,
    onButtonClick: (() -> Unit)?
) {
    val typography = ZalrezoTheme.typography
    // The small body style goes with S and the regular body style with M, so an S tooltip is
    // denser as well as narrower in padding.
    val bodyStyle = when (style) {
        TooltipStyle.S -> typography.bodySmall
        TooltipStyle.M -> typography.body
    }
    val titleStyle = typography.title.toTitleStyle()
    // The padding applies on all four sides inside the card: 12 dp for S and 16 dp for M.
    val contentPadding = when (style) {
        TooltipStyle.S -> PaddingValues(12.dp)
        TooltipStyle.M -> PaddingValues(16.dp)
    }

    // The width limits are chained after the caller's modifier, so a caller cannot widen the card
    // beyond 200 dp or shrink it below 48 dp through that modifier alone.
    ZalrezoCardColumn(
        modifier = modifier.widthIn(min = 48.dp, max = 200.dp),
        backgroundColor = backgroundColor,
        contentPadding = contentPadding
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // A non-null title is dropped when the style is S. The 4 dp bottom padding separates
            // the title from the body.
            if (title != null && style == TooltipStyle.M) {
                zalrezoText(
                    text = title,
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = PrimaryAlt.themeColor(),
                    style = titleStyle
                )
            }

            zalrezoText(
                text = body,
                color = PrimaryAlt.themeColor(),
                style = bodyStyle
            )

            // All three conditions must hold: null text, a null handler or style S each hide the
            // button. When shown, it sits 16 dp below the body.
            if (buttonText != null && onButtonClick != null && style == TooltipStyle.M) {
                ZalrezoButtonNewWithText(
                    modifier = Modifier.padding(top = 16.dp),
                    text = buttonText,
                    size = buttonStyle,
                    colors = buttonColor,
                    onClick = onButtonClick
                )
            }
        }
    }
}
