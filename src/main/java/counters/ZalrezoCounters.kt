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
import counter.CounterFontStyles
import counter.CountersColorDefaults
import counterstyles.ZalrezoCounterInternal
import counterstyles.borderStyleFromToken
import counterstyles.sizeFromToken
import app.ui.helpers.UnscalableContent
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.ZalrezoTextStyle
import ui.typography.bold
import typography.normalized
import ui.typography.regular

@Composable
fun ZalrezoCounter(
    modifier: Modifier = Modifier,
    counter: String,
    colorScheme: ZalrezoCountersColorSchemeToken = ZalrezoCountersColorSchemeToken.PINK,
    borderStyle: ZalrezoCountersBorderStyleToken = ZalrezoCountersBorderStyleToken.DEFAULT,
    fontStyle: ZalrezoCounterFontStyleToken = ZalrezoCounterFontStyleToken.BOLD,
    size: ZalrezoCounterSizeToken = ZalrezoCounterSizeToken.SMALL,
) {
    // The border token is used twice: here for the border width and again in fromTokens below for
    // the colours, so both follow one token.
    val counterStyle = borderStyleFromToken(borderStyle)
    val sizeProp = sizeFromToken(size)
    val colors = CountersColorDefaults.fromTokens(
        colorSchemeToken = colorScheme,
        borderStyle = borderStyle,
    )
    val textStyle = CounterFontStyles
        .fromTokenSize(size, fontStyle)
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
            height = sizeProp.size,
            paddings = sizeProp.paddings
        )
    }
}

@Composable
fun ZalrezoPrimaryCounter(
    counter: String,
    textStyle: ZalrezoTextStyle = KufarTheme.typography.caption.bold().normalized(),
    textColor: Color = KufarTheme.colors.semantic.onFill.primary,
    backgroundColor: Color = KufarTheme.colors.semantic.fill.accent.primary,
    size: Dp = 24.dp,
) {
    // Font scaling is held to 2f so the text keeps fitting inside the fixed height.
    UnscalableContent(2f) {
        // Height is fixed at size and width is at least size, so a short counter renders as a
        // circle of size and a longer one widens into a pill.
        Box(
            modifier = Modifier
                .height(size)
                .defaultMinSize(minWidth = size)
                .zalrezoBackground(backgroundColor, KufarTheme.shapes.pill)
                .padding(horizontal = 6.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center
        ) {
            ZalrezoTextNew(text = counter, textColor = textColor, textStyle = textStyle)
        }
    }
}

@Composable
fun ZalrezoSecondaryCounter(
    counter: String,
    textStyle: ZalrezoTextStyle = KufarTheme.typography.caption.regular().normalized(),
    color: Color = KufarTheme.colors.semantic.text.secondary,
) {
    // Plain text with no background, height or scaling limit, unlike ZalrezoPrimaryCounter.
    ZalrezoTextNew(text = counter, textColor = color, textStyle = textStyle)
}
