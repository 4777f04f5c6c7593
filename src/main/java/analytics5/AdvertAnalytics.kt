/*
 * Reports a "buy with delivery" click on an advert to three trackers: Mindbox, AppMetrica and
 * Firebase. trackBuyWithDeliveryClick builds every payload itself. The Mindbox payloads come from
 * the builder extensions in the companion, which nest footer, product and ids for the view event,
 * and header, product and ids for the add-to-list event. Both Mindbox payloads identify the advert
 * by its id as a string. The add-to-list event is sent only when the advert has a main price.
 */
package analytics5

import app.analytics5.AnalyticsLogger as AppMetricaLogger
import app.builders.buildRoot
import app.builders.addChild
import app.builders.addFooter
import app.builders.addHeader
import app.builders.buildContainer
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.mindbox.MindboxTracker
import analytics.firebase.AnalyticsLogger as FirebaseAnalyticsLogger
import app.checkout.payload.AddProductToList
import app.checkout.payload.Ids
import app.checkout.payload.Product
import app.checkout.payload.ViewProduct
import java.util.Locale

class AdvertAnalytics(
    private val firebaseAnalytics: FirebaseAnalyticsLogger,
    private val mindboxAnalytics: MindboxTracker,
    private val appMetrica: AppMetricaLogger,
) {

    fun trackBuyWithDeliveryClick(ad: AnalyticsAdvert) {
        mindboxAnalytics.logEvent("AttemptDeliveryClick", buildContainer {
            addProductViewBlock(ad)
        })

        // AppMetrica gets a nested map keyed by the advert kind. For example, an auto advert in
        // category 5 gives {type={auto={category=5}}}, and any other advert gives
        // {type={gen={category=5}}}.
        val categoryParams = mapOf("category" to ad.categoryId)
        val typeParams = if (ad.isAuto) {
            mapOf("type" to mapOf("auto" to categoryParams))
        } else {
            mapOf("type" to mapOf("gen" to categoryParams))
        }
        appMetrica.logEvent("buy_with_delivery_clicked", typeParams)

        // Firebase gets the category map's text form, such as "{category=5}", not the bare id.
        firebaseAnalytics.logEvent("buy_with_delivery_clicked", mapOf("category" to categoryParams.toString()))
        // When mainPrice is null, the chain stops here and the add-to-list event is not sent.
        ad.mainPrice?.toDouble()?.let {
            val addToListEvent = buildRoot {
                addPriceToProductList(it, ad)
            }
            mindboxAnalytics.logEvent("AddProductToClickOnPurchaseWithDeliveryList", addToListEvent)
        }
    }

    companion object {
        private fun ViewProduct.addProductViewBlock(advert: AnalyticsAdvert) {
            addFooter {
                addProductBlock(advert)
            }
        }

        private fun Product.addProductBlock(advert: AnalyticsAdvert) {
            addChild {
                addProductIds(advert)
            }
        }

        /**
         * The advert id is sent as a string under the zalrezo key, the same as in the list-item
         * payload.
         */
        private fun Ids.addProductIds(advert: AnalyticsAdvert) {
            zalrezo = advert.id.toString()
        }

        /**
         * Sets the per-item price first, then adds the header that carries the advert id.
         */
        private fun AddProductToList.addPriceToProductList(price: Double, advert: AnalyticsAdvert) {
            // Formatted with a dot separator whatever the device locale, for example 12.5 becomes
            // "12.50".
            val formattedPrice = String.format(Locale.US, "%.2f", price)

            pricePerItem = formattedPrice

            addHeader {
                addProductListItem(advert)
            }
        }

        private fun Product.addProductListItem(advert: AnalyticsAdvert) {
            addChild {
                addProductListItemIds(advert)
            }
        }

        /**
         * Fills the list-item ids the same way addProductIds fills the view-event ids.
         */
        private fun Ids.addProductListItemIds(advert: AnalyticsAdvert) {
            zalrezo = advert.id.toString()
        }

    }
}
