/*
 * Draws a full-width header row with an optional title on the left and a 48 dp close button at the
 * right end. Tapping the button calls onCloseButtonClick; enabled set to false stops click
 * handling while the button stays drawn. With a null title only the button is shown, pushed to the
 * end by Arrangement.End.
 */
package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import app.icons.basic.CloseBold
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme
import ui.typography.toKufarTextStyle

@Composable
fun CustomTemplatesCloseButtonRowContent(
    title: String? = null,
    enabled: Boolean = true,
    onCloseButtonClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp, end = 4.dp),
        horizontalArrangement = Arrangement.End
    ) {
        // The title is drawn only when non-null; weight(1f) lets it take all remaining width so
        // the close button keeps its 48 dp and stays at the end.
        title?.let {
            zalrezoText(
                text = it,
                modifier = Modifier.weight(1f).padding(start = 16.dp, top = 8.dp, end = 8.dp),
                style = ZalrezoTheme.typography.title.toKufarTextStyle()
            )
        }

        // clip comes before clickable, so the touch ripple is cut to the medium shape, and the 48
        // dp size sets the tap target.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(ZalrezoTheme.shapes.medium.shape)
                .clickable(
                    enabled = enabled,
                    onClick = onCloseButtonClick
                )
                .zalrezoBackground(
                    ZalrezoTheme.colors.background.surface.primary,
                    ZalrezoTheme.shapes.medium
                ),
            contentAlignment = Alignment.Center
        ) {
            // contentAlignment centres the close icon inside the 48 dp box.
            ZalrezoImage(
                IconHolderB.CloseBold,
                tint = ZalrezoTheme.colors.icon.neutral.primary,
            )
        }
    }
}
