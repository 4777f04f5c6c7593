/*
 * Keeps composable lambdas for advert description rows: preview draws nothing, while content
 * stacks two sample AdvertDescription calls in a top-aligned column so that the plain and the
 * discounted layouts show together.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.searchapi.backend.entity.Price
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer

object AdvertDescriptionSingletons {

    /**
     * Empty lambda, so invoking it emits no UI.
     */
    val preview: @Composable () -> Unit = {}

    val content: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            AdvertDescription(
                title = "Столик журнальный декоративный",
                subtitle = "Минск, Центральный",
                price = "1600 р.",
                isDiscounted = false,
                discount = null,
            )
            // A 10 dp gap keeps the two samples apart.
            KufarBackgroundSpacer(height = 10.dp)
            // Same title and place as the first sample, but flagged as discounted and given a
            // DiscountedPrice whose text matches the first sample's 1600 р., while its own price
            // reads 1500 р.
            AdvertDescription(
                title = "Столик журнальный декоративный",
                subtitle = "Минск, Центральный",
                price = "1500 р.",
                isDiscounted = true,
                discount = MyAdsItem.DiscountedPrice(
                    Price(100, 100, Price.Currency.BYN),
                    "1600 р.",
                    40
                )
            )
        }
    }
}
