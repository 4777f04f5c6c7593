/*
 * Draws a shaped card box with an optional shadow, background, border and ripple, and places the
 * caller's content inside a padded Box. Both functions build the same modifier chain from their
 * parameters and differ only in name, so a change to one normally belongs in the other too.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.Indication
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import app.theme.tokens.ZalrezoTheme
import shapes.ZalrezoShape
import app.theme2.ZalrezoColor

@Composable
public fun ZalrezoCard(
    modifier: Modifier = Modifier,
    shape: ZalrezoShape = ZalrezoTheme.shapes.card,
    borderColor: Color = ZalrezoColor.secondaryColor.color,
    borderWidth: Dp = 1.dp,
    backgroundColor: Color = ZalrezoColor.secondaryColor.color,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    contentAlignment: Alignment = Alignment.Center,
    enabled: Boolean = false,
    elevation: Dp = 0.dp,
    rippleColor: Color = Color.Unspecified,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {


    // With rippleColor left as Color.Unspecified, the ripple's tint is chosen by the material3
    // ripple rather than by this card.
    val indication: Indication? = ripple(color = rippleColor)

    // The interaction source is remembered so that press and hover state survives recomposition
    // instead of restarting on every frame.
    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on onClick, this lambda is rebuilt only when the callback changes; a null onClick
    // gives a click that does nothing.
    val clickAction: () -> Unit = remember(onClick) {
        {
            onClick?.invoke()
        }
    }

    // Order matters here: the shadow sits outside the shape, the clip keeps the ripple within the
    // rounded outline, and the border is drawn over it. The padding comes last so that only the
    // content is inset. The clickable runs clickAction only while enabled is true.
    Box(
        modifier = modifier
            .shadow(elevation, shape.shape)
            .zalrezoBackground(backgroundColor, shape)
            .clip(shape.shape)
            .clickable(
                interactionSource, indication, enabled, onClick = clickAction
            )
            .border(borderWidth, borderColor, shape.shape)
            .padding(contentPadding)
        ,
        contentAlignment = contentAlignment,
        content = content,
    )
}

/**
 * Same layout and modifier order as ZalrezoCard; only the default ripple color comes from the
 * semantic interaction palette.
 */
@Composable
public fun ZalrezoCardNewColor(
    modifier: Modifier = Modifier,
    shape: ZalrezoShape = ZalrezoTheme.shapes.card,
    borderColor: Color = ZalrezoColor.secondaryColor.color,
    borderWidth: Dp = 1.dp,
    backgroundColor: Color = ZalrezoColor.secondaryColor.color,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    contentAlignment: Alignment = Alignment.Center,
    enabled: Boolean = false,
    elevation: Dp = 0.dp,
    rippleColor: Color = Color.Unspecified,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {

    val indication: Indication? = ripple(color = rippleColor)

    val interactionSource = remember { MutableInteractionSource() }

    val clickAction: () -> Unit = remember(onClick) {
        {
            onClick?.invoke()
        }
    }

    // This uses the same chain as ZalrezoCard: shadow, background, clip, clickable, border, then
    // padding.
    Box(
        modifier = modifier
            .shadow(elevation, shape.shape)
            .zalrezoBackground(backgroundColor, shape)
            .clip(shape.shape)
            .clickable(
                interactionSource, indication, enabled, onClick = clickAction
            )
            .border(borderWidth, borderColor, shape.shape)
            .padding(contentPadding),
        contentAlignment = contentAlignment,
        content = content,
    )
}
