/*
 * Renders one promotion button in a top-start Box. A click goes through a private extension that
 * wraps the ad id in an action that opens the activate-and-bump bottom sheet, marked as coming
 * from the my-ads screen.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import buttons.ZalrezoVasButtonNew
import by.zalrezo.newdesign.myads.ui.ads.MyAdsAction
import by.zalrezo.newdesign.myads.ui.promote.MyAdsBottomSheetType
import by.zalrezo.newdesign.myads.ui.promote.domain.ClickSourceScreen
import by.zalrezo.resources.R
import icons.VasIcons
import icons.ZalrezoIcon
import app.icons4.Bump

@Composable
internal fun ActivateAndBumpButton(
    adId: Long,
    onActionClicked: (MyAdsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The fixed test tag lets Compose UI tests find this button.
        ZalrezoVasButtonNew(
            text = stringResource(id = R.string.myads_action_activate_and_bump),
            modifier = Modifier.testTag("AdvertActivateAndBumpButton"),
            icon = ZalrezoIcon(VasIcons.Bump)
        ) {
            onActionClicked.emitActivateAndBump(adId = adId)
        }
    }
}

/**
 * Extension on the callback type, so the click lambda is a single call. It invokes the callback
 * once, and the host gets the ad id and the source screen in one action.
 */
private fun ((MyAdsAction) -> Unit).emitActivateAndBump(adId: Long) {
    this(
        MyAdsAction.OpenMyAdsBottomSheet(
            MyAdsBottomSheetType.ActivateAndBump(
                adID = adId,
                clickSourceScreen = ClickSourceScreen.MY_ADS
            )
        )
    )
}
