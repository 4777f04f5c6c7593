/*
 * Lays out one advert row with the image on the left, a description that fills the remaining
 * width, and an optional selection checkbox on the right. The description's discount state is
 * derived from the item. Checkbox toggles are not stored here. Each one is sent to onActionClicked
 * as an AdvertSelected action, and the box changes only when the caller recomposes with a new
 * checkBoxChecked.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.newdesign.myads.ui.ads.MyAdsAction
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox as AdvertCheckBox
import compose.widgets.dividers.ZalrezoSpacer as KufarGap

@Composable
internal fun AdvertImageDescriptionBlock(
    item: MyAdsItem,
    checkBoxChecked: Boolean?,
    onActionClicked: (MyAdsAction) -> Unit,
    modifier: Modifier = Modifier,
    badgeContent: @Composable () -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth()) {
        AdvertImage(
            url = item.image, isVip = item.isVip, ribbon = item.ribbonData, modifier = Modifier,
        )
        // A non-null discountedPrice turns on the discounted style. weight(1f) gives the
        // description whatever width the image and checkbox leave, and its height is at least
        // 132dp.
        AdvertDescription(
            isDiscounted = item.discountedPrice != null,
            title = item.name,
            subtitle = item.regionName,
            price = item.priceFormatted,
            discount = item.discountedPrice,
            modifier = Modifier
                .weight(1f)
                .defaultMinSize(minHeight = 132.dp)
                .padding(start = 8.dp),
            content = badgeContent,
        )

        // A null value hides both the 10dp gap and the checkbox. True or false shows the box in
        // that state.
        if (checkBoxChecked != null) {
            KufarGap(Modifier.width(10.dp))
            AdvertCheckBox(
                checked = checkBoxChecked,
                onCheckedChange = { isChecked ->
                    onActionClicked(MyAdsAction.AdvertSelected(adID = item.adID, isChecked))
                },
            )
        }
    }
}
