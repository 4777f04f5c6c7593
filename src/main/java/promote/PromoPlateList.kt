/*
 * Stacks promo plates in a full-width column 8dp apart. promoBaseList only iterates, and
 * PromoPlate lays out one plate as a 48dp image beside a text column that takes the remaining
 * width.
 */
package promote

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as StyledText
import by.zalrezo.newdesign.myads.ui.promote.domain.PromoBase
import ui.typography.emphasized

/**
 * Promo plates above the menu: each plate shows its image, text and description in its own colours;
 * a click reports the clicked plate itself.
 */
@Composable
fun promoBaseList(promoList: List<PromoBase>, onItemClicked: (PromoBase) -> Unit) {
    Column(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Plates are drawn in list order; an empty list leaves only the column's vertical padding.
        promoList.forEach { item ->
            PromoPlate(item, onItemClicked)
        }
    }
}

@Composable
private fun PromoPlate(item: PromoBase, onItemClicked: (PromoBase) -> Unit) {
    // Clip precedes background and clickable so the plate's colour and ripple keep the 8dp rounded
    // corners, and the 12dp padding sits inside the clickable area. When isEnabled is false, the
    // plate is still drawn but ignores taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(item.backgroundColor.color)
            .clickable(enabled = item.isEnabled) { onItemClicked(item) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Loading and failure both show the 48dp placeholder.
        ZalrezoAsyncImageNew(
            model = item.imageUrl,
            modifier = Modifier.size(48.dp),
            placeholder = PromoPlateListPreviews.plateImagePlaceholder,
            error = PromoPlateListPreviews.plateImageError
        )
        // Weight 1f gives the texts all the width the image leaves, so they stay within the plate
        // instead of pushing past its edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)
        ) {
            StyledText(
                text = item.textString,
                color = item.textColor.color,
                style = ZalrezoTheme.typography.body.emphasized()
            )
            // Text and description share textColor; only the style and the 2dp top gap tell them
            // apart.
            StyledText(
                text = item.descriptionString,
                modifier = Modifier.padding(top = 2.dp),
                color = item.textColor.color,
                style = ZalrezoTheme.typography.caption
            )
        }
    }
}
