/*
 * Draws a tappable full-width row with a red pulse marker, a title string and a right chevron.
 * Tapping it sends an OpenMyAdsBottomSheet action of type AdvertDown, carrying the given advert
 * id, through the onAction callback. The click handler is a private helper, and a private no-op
 * serves as the default callback, so the row still renders when no handler is passed.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.ChevronBoldRight
import icons.BasicIcons
import by.zalrezo.compose.designsystem.widgets.pulse.ZalrezoPulseColorToken
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.newdesign.myads.ui.ads.MyAdsAction
import by.zalrezo.newdesign.myads.ui.promote.MyAdsBottomSheetType
import by.zalrezo.resources.R
import app.ui.pulse.ZalrezoPulse as KufarPulse
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toKufarTextStyle

@Composable
internal fun AdvertWentDown(
    adId: Long,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    onAction: (MyAdsAction) -> Unit = ::ignoreSheetEvent,
) {
    val colors = KufarTheme.colors
    val styles = KufarTheme.typography

    // The caller's modifier comes first, so whatever it sets is applied before the full-width and
    // click modifiers added here.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                indication = ripple(),
                interactionSource = remember { MutableInteractionSource() },
                enabled = true,
                onClick = remember(adId, onAction) { { showAdvertDownSheet(onAction, adId) } },
            ),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        KufarPulse(
            colorToken = ZalrezoPulseColorToken.RED
        )

        // The title has 6 dp of start padding so it sits apart from the pulse.
        ZalrezoTextNew(
            text = stringResource(R.string.myads_advert_down_title),
            color = colors.text.neutral.primary,
            style = styles.title.toKufarTextStyle(),
            modifier = Modifier
                .padding(start = 6.dp)
        )

        ZalrezoImageNew(
            modifier = Modifier.size(16.dp),
            imageVector = BasicIcons.ChevronBoldRight,
            tint = colors.icon.neutral.primary
        )
    }
}

/**
 * Default for onAction: it drops every action, so taps do nothing.
 */
private fun ignoreSheetEvent(it: MyAdsAction) { }

/**
 * Builds the bottom-sheet action for this advert and hands it to onAction.
 */
private fun showAdvertDownSheet(onAction: (MyAdsAction) -> Unit, adId: Long) =
    onAction(MyAdsAction.OpenMyAdsBottomSheet(MyAdsBottomSheetType.AdvertDown(adId)))
