/*
 * Draws counter badges in three ways. ZalrezoCounter turns its colour, border, font and size
 * tokens into concrete values and hands them to ZalrezoCounterInternal. ZalrezoPrimaryCounter
 * draws its own badge: a fixed-height theme-circle background with centred text, inside
 * UnscalableContent(2f). ZalrezoSecondaryCounter draws bare text. The three functions share no
 * state.
 */
package counters

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.counter.ZalrezoCounterFontStyleToken
import by.zalrezo.compose.designsystem.widgets.counter.ZalrezoCounterSizeToken
import by.zalrezo.compose.designsystem.widgets.counter.ZalrezoCountersColorSchemeToken
import by.zalrezo.compose.designsystem.widgets.counter.internal.ZalrezoCountersBorderStyleToken
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import counter.ZalrezoCounterInternal
import counter.ZalrezoCountersColorDefaults
import counter.fromToken
import counter.fromTokenSize
import app.ui.helpers.UnscalableContent
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.ZalrezoTextStyle
import ui.typography.bold
import ui.typography.regular

@Composable
internal fun ZalrezoCounter(
    modifier: Modifier = Modifier,
    counter: String,
    colorScheme: ZalrezoCountersColorSchemeToken = ZalrezoCountersColorSchemeToken.PINK,
    borderStyle: ZalrezoCountersBorderStyleToken = ZalrezoCountersBorderStyleToken.DEFAULT,
    fontStyle: ZalrezoCounterFontStyleToken = ZalrezoCounterFontStyleToken.BOLD,
    size: ZalrezoCounterSizeToken = ZalrezoCounterSizeToken.SMALL,
) {
    // The border token is used twice, here for the width and below with the colour scheme for the
    // colours, so border width and border colour always come from the same token.
    val counterStyle = borderStyle.fromToken()
    // The size token also feeds fromTokenSize below with fontStyle, so the box dimensions and the
    // text style follow the same size choice.
    val sizeProp = size.fromToken()
    val colors = ZalrezoCountersColorDefaults.fromTokens(
        countersColorSchemeToken = colorScheme,
        borderStyleToken = borderStyle,
    )
    val textStyle = fromTokenSize(size, fontStyle)
    // The caller's modifier goes on this outer Box, so the drawing in ZalrezoCounterInternal sets
    // its height and paddings from the size token alone.
    Box(modifier = modifier) {
        ZalrezoCounterInternal(
            counter = counter,
            textStyle = textStyle.textStyle,
            textColor = colors.textColor,
            backgroundColor = colors.backgroundColor,
            borderWidth = counterStyle.borderWidth,
            borderColor = colors.borderColor,
            size = sizeProp.size,
            contentPadding = sizeProp.paddings
        )
    }
}

@Composable
fun ZalrezoPrimaryCounter(
    counter: String,
    textStyle: ZalrezoTextStyle = KufarTheme.typography.caption.bold(),
    textColor: Color = KufarTheme.colors.text.inverse.primary,
    backgroundColor: Color = KufarTheme.colors.background.accent.green.base,
    size: Dp = 24.dp,
) {
    UnscalableContent(2f) {
        // The padding comes after the background, so the background fills the whole box and only
        // the text is inset. With the default 24dp, the box is at least 24 by 24dp and the text
        // gets 20dp of height and 12dp of width before the box grows wider.
        Box(
            modifier = Modifier
                .height(size)
                .defaultMinSize(minWidth = size)
                .zalrezoBackground(backgroundColor, KufarTheme.shapes.circle)
                .padding(horizontal = 6.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center
        ) {
            // The Box's Alignment.Center keeps the text centred when minWidth makes the box wider
            // than a short counter.
            ZalrezoTextNew(text = counter, color = textColor, style = textStyle)
        }
    }
}

@Composable
fun ZalrezoSecondaryCounter(
    counter: String,
    textStyle: ZalrezoTextStyle = KufarTheme.typography.caption.regular(),
    color: Color = KufarTheme.colors.text.neutral.secondary,
) {
    // Plain text with no background, height or scaling limit, unlike ZalrezoPrimaryCounter.
    ZalrezoTextNew(text = counter, color = color, style = textStyle)
}
