/*
 * Turns a backend Advert into a display model where every field except the id is a plain string.
 * Missing text fields become empty strings, the image becomes a proxy thumbnail URL built from the
 * image id, and the price is formatted from its BYN amount.
 */
package by.zalrezo.feature.delivery.orders.content.model

import android.content.res.Resources

import app.format.PriceFormatter
import by.zalrezo.feature.delivery.backend.entity.orders.Advert
import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.searchapi.backend.entity.Price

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

        fun from(ad: Advert) = OrderAdvert(
                id = ad.id,
                category = ad.category ?: "",
                subject = ad.subject ?: "",
                body = ad.body ?: "",
                image = "${BackendUrls.BASE_ZALREZO_URL}/yams_proxy?image_id=${ad.imageId}&rule=mobile_thumbs",
                price = PriceFormatter.formatPrice(ad.price.priceByn?.let { Price(it.units, it.subunits, Price.Currency.valueOf(it.currency.name)) }) ?: "",
                region = ad.region ?: "",
                area = ad.area ?: "")
    }
}
