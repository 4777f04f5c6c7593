/*
 * Draws a sheet header as a column on one background. The column holds a row with an optional back
 * button, a weighted title slot and an optional close button, followed by an optional full-width
 * divider. Each button appears only when its callback is non-null. HeaderButton gives both buttons
 * the same 42dp circular tap area around a 28dp icon.
 */
package by.zalrezo.compose.designsystem.widgets.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import compose.widgets.dividers.ZalrezoMaxWidthDivider
import app.icons.basic.ArrowLeft
import app.icons.basic.CloseBold
import app.theme.tokens.ZalrezoTheme as KufarTheme
import icons.IconHolderB
import ui.typography.emphasized
import ui.typography.toKufarTextStyle

/**
 * Plain header row for sheet content: a back arrow when onBackClick is given, the optional title,
 * a close button when onDismissClick is given, and a 1dp divider underneath unless turned off.
 */
@Composable
fun textHeader(
    modifier: Modifier = Modifier,
    text: String? = null,
    backgroundColor: Color = KufarTheme.colors.background.neutral.primary,
    showDivider: Boolean = true,
    onBackClick: (() -> Unit)? = null,
    onDismissClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .zalrezoBackground(backgroundColor),
    ) {
        // The row's 8dp padding plus the title box's own 8dp put a title 16dp from the edge. When
        // the back button is shown, the title starts 58dp (8 + 42 + 8) from the edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (onBackClick != null) {
                HeaderButton(IconHolderB.ArrowLeft, onBackClick)
            }
            // This box is kept even when text is null. Its weight of 1f pushes the close button to
            // the far end of the row in both cases.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
            ) {
                if (text != null) {
                    ZalrezoTextNew(
                        text = text,
                        style = KufarTheme.typography.title.emphasized().toKufarTextStyle(),
                    )
                }
            }
            if (onDismissClick != null) {
                HeaderButton(IconHolderB.CloseBold, onDismissClick)
            }
        }
        // The divider sits outside the padded row, so it spans the full width of the column.
        if (showDivider) {
            ZalrezoMaxWidthDivider()
        }
    }
}

@Composable
private fun HeaderButton(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    onClick: () -> Unit,
) {
    // The fixed 42dp box makes the tap area larger than the 28dp icon, which is centred inside it.
    Box(
        modifier = Modifier
            .size(42.dp)
            .zalrezoClip(KufarTheme.shapes.circle)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        ZalrezoImageNew(
            imageVector = icon,
            modifier = Modifier.size(28.dp),
            tint = KufarTheme.colors.icon.neutral.primary,
        )
    }
}
