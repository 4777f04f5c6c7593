/*
 * Renders a seller's card as one column built from a UserCard value: role label, an optional
 * rating line, shop block, tags, company details and an optional follow button, framed by
 * full-width dividers at top and bottom. Fixed spacers set the gaps between these parts.
 * Visibility is reported through a launched effect, and every click is passed up through the
 * callbacks; the rating click also carries the card's account id. The widget keeps no state of its
 * own.
 */
package by.zalrezo.usercard.design.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacerHeight
import compose.widgets.dividers.ZalrezoMaxWidthDivider as SpacerFullWidth
import usercard.widgets.UserWidgetCompanyInfoBlock
import usercard.widgets.UserWidgetShopBlock
import usercard.widgets.UserWidgetTagsBlock
import usercard.UserCard
import app.theme.tokens.ZalrezoTheme

@Composable
fun UserWidget(
    modifier: Modifier = Modifier,
    userWidgetInfo: UserCard,
    onUserCardVisible: () -> Unit,
    onRatingClick: (sellerId: String) -> Unit,
    onShopClick: () -> Unit,
    onFollowClick: () -> Unit,
) {

    // Keyed on Unit, the effect runs once when the widget enters composition, not again when it
    // recomposes with a different userWidgetInfo; leaving and re-entering composition fires it
    // again.
    LaunchedEffect(key1 = Unit) {
        onUserCardVisible.invoke()
    }
    Column(
        modifier = modifier,
    ) {
        SpacerFullWidth()
        BackgroundSpacerHeight(height = 20.dp)
        by.zalrezo.compose.ui.theme.widgets.ZalrezoText(
            userWidgetInfo.roleLabel,
            color = ZalrezoTheme.colors.text.accent.blue.base
        )
        // The ratings line and its 2dp gap appear only when the card asks for the rating and there
        // is at least one review, so a seller with zero reviews shows no empty rating.
        if (userWidgetInfo.showRating && userWidgetInfo.ratingCount != 0) {
            BackgroundSpacerHeight(height = 2.dp)
            by.zalrezo.compose.ui.theme.widgets.ZalrezoRatingsLine(
                rating = userWidgetInfo.rating,
                reviewsCount = userWidgetInfo.ratingCount,
                onClick = {
                    notifyRatingClick(onRatingClick, userWidgetInfo)
                }
            )
        }
        BackgroundSpacerHeight(height = 16.dp)
        // The shop block and the tags block below get the same onShopClick, so both lead to one
        // action.
        UserWidgetShopBlock(
            userName = userWidgetInfo.sellerName,
            avatar = userWidgetInfo.avatar,
            isShop = userWidgetInfo.isCompanyAdvert,
            isOnline = userWidgetInfo.isOnline,
            statusText = userWidgetInfo.presenceText,
            lastActivityText = userWidgetInfo.lastActivity,
            onShopClick = onShopClick
        )
        BackgroundSpacerHeight(height = 16.dp)
        UserWidgetTagsBlock(
            advertsCount = userWidgetInfo.adsCount,
            isSuperHost = userWidgetInfo.isSuperHost,
            isCompany = userWidgetInfo.isCompanyAdvert,
            isSelfEmployed = userWidgetInfo.isSelfEmployed,
            onShopClick = onShopClick
        )
        BackgroundSpacerHeight(height = 8.dp)
        // orEmpty turns a null selfEmployedName into a non-null string, so the block always gets a
        // value.
        UserWidgetCompanyInfoBlock(
            selfEmployedInfo = userWidgetInfo.selfEmployedName.orEmpty(),
            companyName = userWidgetInfo.companyName,
            vat = userWidgetInfo.vatText,
            contactPerson = userWidgetInfo.contactPersonText
        )
        // The follow button and its 16dp gap are left out on the viewer's own card.
        if (!userWidgetInfo.isMyAccount) {
            BackgroundSpacerHeight(height = 16.dp)
            buttons.ZalrezoButtonNew(
                modifier = Modifier.fillMaxWidth(),
                text = userWidgetInfo.followText,
                colors = button.zalrezoOutlineBlackButtonColors(),
                onClick = onFollowClick
            )
        }
        BackgroundSpacerHeight(height = 20.dp)
        // Matches the opening divider, so the card is framed on both sides.
        SpacerFullWidth()
    }
}

/**
 * Adapts the sellerId callback to the rating line's no-argument onClick by reading accountId when
 * the click happens.
 */
private fun notifyRatingClick(
    function: (sellerId: String) -> Unit,
    userWidgetInfo: UserCard
) {
    function(userWidgetInfo.accountId)
}
