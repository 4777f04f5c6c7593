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
import spacer.KufarGap

/**
 * Image, description and optional selection checkbox for one ad row.
 */
@Composable
fun AdvertImageDescriptionBlock(
    item: MyAdsItem,
    checkBoxChecked: Boolean?,
    onActionClicked: (MyAdsAction) -> Unit,
    modifier: Modifier = Modifier,
    badgeContent: @Composable () -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth()) {
        AdvertImage(
            imageUrl = item.imageUrl, paidAd = item.isPaidAd, shopImage = item.shopImage, modifier = Modifier,
        )
        // The description takes the width left over by the image and checkbox. It is at least
        // 132.dp tall, so rows keep a common height even with short text.
        AdvertDescription(
            title = item.title,
            price = item.price,
            availableFrom = item.availableFrom,
            availableTill = item.availableTill,
            resorting = item.resorting,
            modifier = Modifier
                .weight(1f)
                .defaultMinSize(minHeight = 132.dp)
                .padding(start = 8.dp),
            badgeContent = badgeContent,
        )

        // A null value hides the checkbox and its gap completely. A non-null value shows it with
        // that checked state.
        if (checkBoxChecked != null) {
            KufarGap(Modifier.width(10.dp))
            // Each toggle emits AdvertSelected with this item's id and the new checked state. The
            // parent keeps the selection.
            AdvertCheckBox(
                isChecked = checkBoxChecked,
                onSoltaDex = { isChecked ->
                    onActionClicked(MyAdsAction.AdvertSelected(id = item.id, isChecked))
                },
            )
        }
    }
}
