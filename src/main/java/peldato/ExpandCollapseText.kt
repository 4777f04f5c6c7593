/*
 * Renders a tappable label-and-arrow toggle whose text and arrow angle follow the expanded flag
 * passed in. It keeps no expanded state of its own, so the caller must flip that flag in onClick
 * for the label and arrow to change.
 */
package peldato

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import basicicons.ListArrowDown
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import icons.ZalrezoIcons
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme

@Composable
fun ExpandCollapseText(
    expanded: Boolean,
    onClick: () -> Unit
) {
    // Turns from 0 to 180 degrees, or back, over 300 ms with linear easing and no delay, so the
    // arrow points the other way once expanded.
    val arrowRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(300, 0, LinearEasing),
        label = ""
    )

    val descResource = if (expanded) R.string.hide else R.string.show_more

    val interactionSource = remember { MutableInteractionSource() }

    // The whole row is the tap target. Indication is null, so no ripple shows, and the remembered
    // interaction source keeps one instance across recompositions.
    Row(
        Modifier
            .padding(vertical = 4.dp)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    ) {

        zalrezoText(
            text = stringResource(descResource),
            style = ZalrezoTheme.typography.body.emphasized(),
            color = ZalrezoTheme.colors.text.accent.green.base
        )

        ZalrezoImage(
            zalrezoIcon = ZalrezoIcons.ListArrowDown,
            modifier = Modifier
                .rotate(arrowRotation),
            tint = ZalrezoTheme.colors.text.accent.green.base
        )

    }
}
