/*
 * Draws the card that AdvertsList emits for each advert. Every tap inside it becomes a MyAdsAction
 * sent through onActionClicked, and the card keeps no state of its own, so the caller decides what
 * opening, bottom sheets, activation and the more menu actually do. Which optional rows appear
 * depends only on the item's flags and the current tab.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import by.zalrezo.newdesign.myads.internal.ui.ads.compose.component.MoreButton
import by.zalrezo.newdesign.myads.internal.ui.ads.compose.component.MyAdsBadges
import by.zalrezo.newdesign.myads.ui.ads.MyAdsAction
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import by.zalrezo.newdesign.myads.ui.promote.MyAdsBottomSheetType
import card.AppCardBox as ZalrezoCardBox
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme

/**
 * Card for one of the user's adverts: image, description and badges (with the selection checkbox
 * when isChecked is not null), then the advert-down row, the awaiting-publication line and the VAS
 * end times where the item has them, and the action row. A tap on a clickable card opens the advert.
 */
@Composable
internal fun AdvertCard(
    advertItem: MyAdsItem,
    isChecked: Boolean?,
    shouldShowPABAttachButtonPopup: Boolean,
    onActionClicked: (MyAdsAction) -> Unit,
    tab: MyAdsTab
) {
    // enabled follows isClickable, so a card whose item is not clickable ignores taps on its body;
    // an enabled card sends the item's adID to open that advert's screen.
    ZalrezoCardBox(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .testTag("AdvertCard"),
        shape = ZalrezoTheme.shapes.card,
        backgroundColor = ZalrezoTheme.colors.background.surface.primary,
        borderColor = ZalrezoTheme.colors.border.neutral.tertiary,
        enabled = advertItem.isClickable,
        onClick = { onActionClicked(MyAdsAction.OpenAdvertScreen(advertItem.adID)) }
    ) {
        // spacedBy places the 8dp gap only between rows that are actually emitted, so skipped
        // optional rows leave no empty space behind.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // isChecked is passed through as is; AdvertsList sets it to null outside the ACTIVE
            // tab and for category 25010.
            AdvertImageDescriptionBlock(
                item = advertItem,
                checkBoxChecked = isChecked,
                onActionClicked = onActionClicked,
                badgeContent = {
                    MyAdsBadges(
                        showDelivery = advertItem.isDeliveryEnabled,
                        showInstallment = advertItem.isInstallmentEnabled,
                        showLanvoMex = advertItem.isLanvoMex
                    )
                }
            )
            // The row is added only when the item sets this flag; its content is taken from
            // AdvertCardSingletons rather than written inline here.
            if (advertItem.isAdvertWentDownVisible) {
                // Opens the advert-down sheet for this advert.
                Row(
                    modifier = Modifier.clickable {
                        // The sheet type carries this card's adID, so the sheet concerns this
                        // advert only.
                        onActionClicked(MyAdsAction.OpenMyAdsBottomSheet(MyAdsBottomSheetType.AdvertDown(advertItem.adID)))
                    },
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    content = AdvertCardSingletons.cardContent
                )
            }
            // A null formatted date skips the awaiting-publication line entirely.
            advertItem.waitingPublicationTillDateFormatted?.let {
                WaitPublishing(date = it)
            }
            // VasTime is called for every card; a tap on it opens the VAS bottom sheet keyed by
            // this advert's adID.
            VasTime(
                item = advertItem,
                onVasClick = {
                    onActionClicked(MyAdsAction.OpenMyAdsBottomSheet(MyAdsBottomSheetType.VAS(advertItem.adID)))
                }
            )
            // The action row keeps the more button at the right edge, with either the activate
            // button or a weighted spacer filling the space to its left.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A deactivated advert that can be activated gets the activate-and-bump button.
                if (tab == MyAdsTab.DEACTIVATED && advertItem.canBeActivated) {
                    // Shown only on the DEACTIVATED tab for items that can be activated;
                    // weight(1f) lets it take all the width the more button leaves.
                    ActivateAndBumpButton(
                        adId = advertItem.adID,
                        onActionClicked = onActionClicked,
                        modifier = Modifier.weight(1f)
                    )
                    KufarSpacer(width = 8.dp)
                } else {
                    // With no activate button, this weighted spacer takes the free width, so the
                    // more button stays right-aligned.
                    KufarSpacer(modifier = Modifier.weight(1f))
                }
                // The more button opens the advert's menu sheet; the PAB onboarding tooltip is
                // anchored to it.
                MoreButton(
                    adId = advertItem.adID,
                    showBalloon = advertItem.isMoreVisible,
                    hasTop = false,
                    hasBoost = false,
                    hasHighlight = false,
                    shouldShowPabOnboarding = shouldShowPABAttachButtonPopup,
                    hasPremium = false,
                    hasUrgent = false,
                    onActionClicked = onActionClicked
                )
            }
        }
    }
}
