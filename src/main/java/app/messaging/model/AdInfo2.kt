/*
 * Holds an advert summary shown in a conversation, plus a nested mapper that rebuilds it with its
 * raw price string turned into display text. The mapper copies every other field unchanged. So the
 * price field holds a raw subunit count before mapping and formatted text after it.
 */
package app.messaging.model

import app.format.AdvertParamsFormatter
import app.format.PriceFormatter
import app.resources.StringProvider
import by.zalrezo.messaging.base.backend.entity.AdInfoStatus
import by.zalrezo.searchapi.backend.entity.Price
import by.zalrezo.searchapi.backend.entity.PriceType

class AdInfo2(
    val id: Long,
    val header: String,
    val price: String?,
    val imageUrl: String?,
    val status: AdInfoStatus?,
    val showPrice: Boolean,
    val showSendFeedback: Boolean,
    val remunerationType: String? = null
) {
    class AdInfoMapper(private val resourcesProvider: StringProvider) {
        /**
         * Returns a new instance instead of changing the argument, since every field is read-only;
         * only price differs from the input.
         */
        fun map(adInfo: AdInfo2): AdInfo2 {
            return AdInfo2(
                id = adInfo.id,
                header = adInfo.header,
                price = formatPrice(adInfo.price, adInfo.remunerationType),
                imageUrl = adInfo.imageUrl,
                status = adInfo.status,
                showPrice = adInfo.showPrice,
                showSendFeedback = adInfo.showSendFeedback,
                remunerationType = adInfo.remunerationType
            )
        }

        // Falls back to the plain BYN price when the remuneration type has no own text
        fun formatPrice(rawPriceByn: String?, remunerationType: String?): String {
            // A null or non-numeric string becomes 0, so "1500" gives a BYN price of 1500 subunits
            // and "abc" gives a BYN price of 0.
            val priceByn = (rawPriceByn?.toLongOrNull() ?: 0L).let { Price.FACTORY.ofSubunits(it, Price.Currency.BYN) }
            val priceTypeFormatted = AdvertParamsFormatter.formatPriceType(resourcesProvider,
                PriceType.fromRenumerationType(remunerationType, priceByn, null))
            return priceTypeFormatted ?: PriceFormatter.formatPrice(priceByn)!!
        }
    }
}
