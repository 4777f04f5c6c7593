/*
 * Draws the body of the review onboarding tooltip: a row with an accent-colored message and a
 * close icon in the same color. It holds no state and no callbacks; VasButtonsComposables wraps
 * Content so MoreButton can pass it to ZalrezoBalloon.
 */
package by.zalrezo.newdesign.myads.internal.ui.ads.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.CloseThin
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

internal object OnboardingButtonContent {

    @Composable
    fun Content() {
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 8.dp,
                end = 12.dp,
                bottom = 12.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight of 1 with fill set to false keeps the text within the space left after the
            // icon, so a long message wraps instead of pushing the icon out. Short text keeps its
            // natural width.
            zalrezoText(
                text = stringResource(R.string.myads_action_review_onboarding),
                modifier = Modifier.weight(1f, fill = false),
                textColor = ZalrezoColor.accentColor.color,
                textStyle = ZalrezoTheme.typography.textStyle,
            )

            // The icon has no click handler of its own; the tooltip closes because
            // configureBalloon sets dismiss-on-click on the whole balloon.
            ZalrezoImage(
                zalrezoIcon = IconHolderB.CloseThin,
                tint = ZalrezoColor.accentColor.color,
            )
        }
    }
}
