package by.zalrezo.usercard.design.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dividers.BackgroundSpacerHeight
import dividers.SpacerFullWidth
import usercard.widgets.UserWidgetCompanyInfoBlock
import usercard.widgets.UserWidgetShopBlock
import usercard.widgets.UserWidgetTagsBlock
import entity.UserCard
import app.theme.tokens.ZalrezoTheme
import colors.resolveColor

/**
 * Content is wrapped in full-width spacers with 20dp padding at top and bottom.
 */
@Composable
fun UserWidget(
    modifier: Modifier = Modifier,
    userWidgetInfo: UserCard,
    onUserCardVisible: () -> Unit,
    onRatingClick: (sellerId: String) -> Unit,
    onShopClick: () -> Unit,
    onFollowClick: () -> Unit,
) {

    // Keyed on Unit, so the visibility callback fires once when this widget enters composition,
    // not on every recomposition; a new userWidgetInfo does not re-trigger it.
    LaunchedEffect(key1 = Unit) {
        onUserCardVisible.invoke()
    }
    Column(
        modifier = modifier,
    ) {
        SpacerFullWidth()
        BackgroundSpacerHeight(viewHeight = 20.dp)
        by.zalrezo.compose.ui.theme.widgets.zalrezoText(
            userWidgetInfo.title,
            color = resolveColor(ZalrezoTheme.textColors.midBlue)
        )
        // The ratings line and its 2dp gap appear only when there is at least one review, so a
        // seller with zero reviews shows no empty rating.
        if (userWidgetInfo.reviewCount != 0) {
            BackgroundSpacerHeight(viewHeight = 2.dp)
            by.zalrezo.compose.ui.theme.widgets.ZalrezoRatingsLine(
                rate = userWidgetInfo.rating,
                reviewCount = userWidgetInfo.reviewCount,
                onRatingClick = {
                    notifyRatingClick(onRatingClick, userWidgetInfo)
                }
            )
        }
        BackgroundSpacerHeight(viewHeight = 16.dp)
        UserWidgetShopBlock(
            name = userWidgetInfo.name,
            activeItemsQuantity = userWidgetInfo.activeItemsQuantity,
            abuseReportLink = userWidgetInfo.restricted,
            ruleImprovementEnabled = userWidgetInfo.ruleImprovementEnabled,
            possibleToShowPrimaryBtn = userWidgetInfo.possibleToShowPrimaryBtn,
            possibleToShowShopBtn = userWidgetInfo.possibleToShowShopBtn,
            onShopInnerClick = onShopClick
        )
        BackgroundSpacerHeight(viewHeight = 16.dp)
        UserWidgetTagsBlock(
            tags = userWidgetInfo.tags,
            onlinePresence = userWidgetInfo.onlinePresence,
            restricted = userWidgetInfo.restricted,
            fakeAlert = userWidgetInfo.fakeAlert,
            onShopClick = onShopClick
        )
        BackgroundSpacerHeight(viewHeight = 8.dp)
        UserWidgetCompanyInfoBlock(
            dealerSinceString = userWidgetInfo.dealerSince,
            webSiteUrl = userWidgetInfo.webSiteUrl,
            isSecuredDeal = userWidgetInfo.isSecuredDeal,
            securedDealHint = userWidgetInfo.securedDealHint
        )
        // The follow button and the 16dp gap above it are added or removed together, keeping the
        // spacing even when the button is hidden.
        if (!userWidgetInfo.hideFollowButton) {
            BackgroundSpacerHeight(viewHeight = 16.dp)
            buttons.ZalrezoButtonNewWithText(
                modifier = Modifier.fillMaxWidth(),
                text = userWidgetInfo.followButtonText,
                colors = button.zalrezoOutlineBlackButtonColors(),
                enabled = userWidgetInfo.followButtonEnabled,
                onClick = onFollowClick
            )
        }
        BackgroundSpacerHeight(viewHeight = 20.dp)
        SpacerFullWidth()
    }
}

/**
 * Reads sellerId only at click time, so the callback gets the id of the card in the latest
 * composition.
 */
private fun notifyRatingClick(
    function: (sellerId: String) -> Unit,
    userWidgetInfo: UserCard
) {
    function(userWidgetInfo.sellerId)
}
