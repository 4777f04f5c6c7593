/*
 * Draws the sign-up advantages card: a title row with a close button, then one line per string
 * from a resource array, each paired with the icon at the same index in a parallel typed array.
 * AuthAdvantages builds the card and hands each line to AuthAdvantagesRow. The only interaction is
 * the close click, which goes back to the caller through onCloseClick.
 */
package auth.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as shapedBackground
import by.zalrezo.compose.helpers.extensions.typedArrayResource
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.resources.R

import app.icons.basic.CloseBold
import icons.IconHolderB
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun AuthAdvantages(title: String, onCloseClick: () -> Unit) {
    // The background and the 16dp padding frame the whole card, so the title row and the advantage
    // lines share the same inset.
    Column(
        modifier = Modifier
            .shapedBackground(
                KufarTheme.colors.background.primary,
                // Square bottom-start corner
                KufarTheme.shapes.large.withCorners(bottomStart = CornerSize(0.dp)),
            )
            .padding(16.dp),
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            zalrezoText(
                text = title,
                style = KufarTheme.typography.body,
                color = KufarTheme.colors.text.neutral.primary,
            )
            // Clip comes before clickable, so the ripple follows the medium shape. The trailing
            // 4dp padding leaves 24dp for the icon inside the 32dp touch target.
            ZalrezoImage(
                modifier = Modifier
                    .ignoreParentsHorizontalPadding(4.dp)
                    .size(32.dp)
                    .zalrezoClip(KufarTheme.shapes.medium)
                    .clickable(onClick = onCloseClick)
                    .padding(4.dp),
                zalrezoIcon = IconHolderB.CloseBold,
                tint = KufarTheme.colors.icon.neutral.primary,
            )
        }

        KufarHeightSpacer(6.dp)

        val advantages = stringArrayResource(R.array.signup_advantages)
        // Icons are matched to advantages only by index, so both resource arrays must keep the
        // same order and length.
        val icons = typedArrayResource(R.array.signup_advantages_icons)

        // The strings array drives the loop. With three advantages but only two icons, the third
        // row gets the default -1 as its icon id.
        advantages.forEachIndexed { index, item ->
            AuthAdvantagesRow(item, icons.getResourceId(index, -1))
            // Every row, including the last, is followed by a 2dp gap.
            KufarHeightSpacer(2.dp)
        }
    }
}

@Composable
fun AuthAdvantagesRow(text: String, icon: Int) {
    // Top alignment keeps the 20dp icon level with the first line when an advantage wraps onto
    // several lines.
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        ZalrezoResourceImage(icon, Modifier.size(20.dp))
        // An empty spacer with 8dp start padding sets the gap between the icon and the text.
        KufarSpacer(Modifier.padding(start = 8.dp))
        zalrezoText(
            text = text,
            style = KufarTheme.typography.body,
            color = KufarTheme.colors.text.neutral.primary,
        )
    }
}
