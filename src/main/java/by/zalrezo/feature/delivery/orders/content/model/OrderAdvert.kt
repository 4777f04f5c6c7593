package by.zalrezo.feature.delivery.orders.content.model

import android.content.res.Resources

import by.zalrezo.adverts.design.formatter.PriceFormatter
import by.zalrezo.feature.delivery.backend.entity.orders.Advert
import by.zalrezo.re.core.backend.BackendUrls

data class OrderAdvert(
        val id: Long,
        val category: String,
        val subject: String,
        val body: String,
        val image: String,
        val price: String,
        val region: String,
        val area: String
) {

    class Converter(private val resources: Resources) {

        /**
         * Null text fields become empty strings, so the view model never holds null. The image URL
         * is always built, even when imageId is missing.
         */
        fun from(ad: Advert) = OrderAdvert(
                id = ad.id,
                category = ad.category ?: "",
                subject = ad.subject ?: "",
                body = ad.body ?: "",
                image = "${BackendUrls.BASE_ZALREZO_URL}/yams_proxy?image_id=${ad.imageId}&rule=mobile_thumbs",
                price = PriceFormatter.formatPrice(ad.price.priceByn) ?: "",
                region = ad.region ?: "",
                area = ad.area ?: "")
    }
}
