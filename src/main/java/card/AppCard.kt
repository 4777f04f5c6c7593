/*
 * Provides card containers in Row, Box and Column layouts that share one look and click behaviour.
 * Each of the three composables passes its styling arguments unchanged to the appCard modifier and
 * hands its own layout arguments and content to the matching layout. appCard is the one place
 * where shadow, background, clipping, click handling, border and padding are combined. Changing it
 * changes all three cards at once.
 */
package card

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.ZalrezoColor
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import shapes.ZalrezoShape
import app.theme.tokens.ZalrezoTheme as AppTheme

/**
 * Arranges the content in a row. Clicks need both onClick and enabled = true, and enabled defaults
 * to false. So AppCard(onClick = { ... }) on its own is not clickable.
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    shape: ZalrezoShape = AppTheme.shapes.card,
    borderColor: Color = ZalrezoColor.secondaryColor.color,
    borderWidth: Dp = 1.dp,
    backgroundColor: Color = ZalrezoColor.secondaryColor.color,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    elevation: Dp = 0.dp,
    rippleColor: Color = Color.Unspecified,
    enabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier.appCard(
            elevation = elevation,
            shape = shape,
            backgroundColor = backgroundColor,
            borderWidth = borderWidth,
            borderColor = borderColor,
            enabled = enabled,
            onClick = onClick,
            rippleColor = rippleColor,
            paddingValues = contentPadding
        ),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        content = content
    )
}

/**
 * Stacks the content in a Box and places it with contentAlignment, centred by default. Styling and
 * click rules are the same as AppCard's because it uses the same appCard call.
 */
@Composable
fun AppCardBox(
    modifier: Modifier = Modifier,
    shape: ZalrezoShape = AppTheme.shapes.card,
    borderColor: Color = ZalrezoColor.secondaryColor.color,
    borderWidth: Dp = 1.dp,
    backgroundColor: Color = ZalrezoColor.secondaryColor.color,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    contentAlignment: Alignment = Alignment.Center,
    elevation: Dp = 0.dp,
    rippleColor: Color = Color.Unspecified,
    enabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier.appCard(
            elevation = elevation,
            shape = shape,
            backgroundColor = backgroundColor,
            borderWidth = borderWidth,
            borderColor = borderColor,
            enabled = enabled,
            onClick = onClick,
            rippleColor = rippleColor,
            paddingValues = contentPadding
        ),
        contentAlignment = contentAlignment,
        content = content
    )
}

/**
 * Places the content in a column from the top-start corner by default. Styling and click rules are
 * the same as AppCard's.
 */
@Composable
fun AppCardColumn(
    modifier: Modifier = Modifier,
    shape: ZalrezoShape = AppTheme.shapes.card,
    borderColor: Color = ZalrezoColor.secondaryColor.color,
    borderWidth: Dp = 1.dp,
    backgroundColor: Color = ZalrezoColor.secondaryColor.color,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    elevation: Dp = 0.dp,
    rippleColor: Color = Color.Unspecified,
    enabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier.appCard(
            elevation = elevation,
            shape = shape,
            backgroundColor = backgroundColor,
            borderWidth = borderWidth,
            borderColor = borderColor,
            enabled = enabled,
            onClick = onClick,
            rippleColor = rippleColor,
            paddingValues = contentPadding
        ),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}

/**
 * Builds on the caller's modifier, so the caller's modifiers come before the tag, shadow and
 * background. The shape's shape value is used for the shadow, clip and border, so all three follow
 * the same outline.
 */
@Composable
fun Modifier.appCard(
    elevation: Dp,
    shape: ZalrezoShape,
    backgroundColor: Color,
    borderWidth: Dp,
    borderColor: Color,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    rippleColor: Color,
    paddingValues: PaddingValues
): Modifier {
    // Tag used to find card items in UI tests
    val base = testTag("ZalrezoItem")
        .shadow(elevation, shape.shape)
        .zalrezoBackground(backgroundColor, shape)
        .clip(shape.shape)
    // Clicks are handled only when a handler is given and the card is enabled
    val clickModifier = if (onClick != null && enabled) {
        // remember runs only while this branch is taken. If enabled or onClick changes so the
        // branch is left and entered again, a new interaction source is created. Because this
        // comes after clip, the ripple stays inside the card's shape. Color.Unspecified lets the
        // ripple use its default colour.
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = rippleColor),
            onClick = onClick
        )
    } else {
        // An empty Modifier, so then() adds nothing and the card does not react to touch or show a
        // ripple.
        Modifier
    }
    // Padding comes last, so it insets only the children. The click area and the border cover the
    // full card bounds, including the padded space. For example, with the default 16.dp padding, a
    // tap in the padding still triggers onClick.
    return base
        .then(clickModifier)
        .border(borderWidth, borderColor, shape.shape)
        .padding(paddingValues)
}
