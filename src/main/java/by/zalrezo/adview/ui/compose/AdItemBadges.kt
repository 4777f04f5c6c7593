/*
 * Shows a full-width row of delivery markers for one listing ad, based on flags in its
 * designAdvert. Company ads can get only a violet text badge for pro delivery. Private ads can get
 * up to two small icons instead.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import adview.model.ListingAdvertItem
import badge2.BadgeSize
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import by.zalrezo.resources.R
import ui.badge.ZalrezoBadge

@Composable
internal fun AdItemBadges(
    item: ListingAdvertItem,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Company and private ads take separate branches. A company ad never shows the hasDelivery
        // or hasLanvoMex icons, and a private ad never shows the pro badge. A company ad without
        // deliveryProEnabled leaves the Row empty.
        if (item.designAdvert.isCompany) {
            if (item.designAdvert.deliveryProEnabled) {
                ZalrezoBadge(
                    size = BadgeSize.Small,
                    type = ZalrezoBadgeTypeToken.PRIMARY,
                    colorScheme = ZalrezoBadgeColorSchemeToken.VIOLET,
                    text = stringResource(R.string.adview_pro_advantage_delivery)
                )
                // The 4 dp trailing gap matches the end padding that the icons carry in the other
                // branch.
                KufarBackgroundSpacer(width = 4.dp)
            }
        } else {
            // The padding is applied before the size, so each icon takes 18 + 4 = 22 dp of width.
            // With both flags set, the icons span 44 dp.
            val imageModifier = Modifier.padding(end = 4.dp).size(18.dp)
            if (item.designAdvert.hasDelivery) {
                ZalrezoResourceImage(
                    imageResId = R.drawable.ic_delivery,
                    modifier = imageModifier
                )
            }
            // The order of these checks sets the on-screen order, so the delivery icon always
            // comes first.
            if (item.designAdvert.hasLanvoMex) {
                ZalrezoResourceImage(
                    imageResId = R.drawable.ic_safe_deal,
                    modifier = imageModifier
                )
            }
        }
    }
}
