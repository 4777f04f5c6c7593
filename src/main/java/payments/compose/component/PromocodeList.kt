/*
 * Adds promo code cards to a lazy list with an 8 dp spacer before the first card, after every
 * card, and again after the last, so 16 dp sits below the end.
 */
package payments.compose.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import promocode.PromoCode
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer

fun LazyListScope.promocodeItems(
    promocodes: List<PromoCode>,
    onPromocodeClicked: (PromoCode) -> Unit,
) {
    item { KufarBackgroundSpacer(height = 8.dp) }
    // Rows are keyed by code, so two promo codes with the same code give duplicate keys, which
    // Compose rejects.
    items(
        count = promocodes.size,
        key = { index: Int ->
            promocodes[index].code
        },
        contentType = { null }
    ) { index: Int ->
        val item = promocodes[index]
        VasPromocodeView(
            promocode = item,
            onPromocodeClicked = { onPromocodeClicked(item) }
        )
        KufarBackgroundSpacer(height = 8.dp)
    }
    item { KufarBackgroundSpacer(height = 8.dp) }
}
