/*
 * Reports e-commerce events for an advert through the static YandexMetrica API: a product-card
 * view, or adding or removing a basket item. Every path builds an ECommerceProduct from the
 * advert's id, subject and two-level category path. The product is priced with the advert's main
 * price and currency. If either of those is null, nothing is reported.
 */
package by.zalrezo.basket

import by.zalrezo.analytics.entity.AnalyticsAdvert
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.ecommerce.ECommerceAmount
import com.yandex.metrica.ecommerce.ECommerceCartItem
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.ecommerce.ECommercePrice
import com.yandex.metrica.ecommerce.ECommerceProduct
import com.yandex.metrica.ecommerce.ECommerceScreen
import app.analytics12.EventTracker

class BasketEcommerceTracker(
    private val pulseAnalytics: EventTracker
) {

    fun trackAddToBasket(analytics: AnalyticsAdvert) {
        reportCartEvent(analytics, true)
    }

    fun trackRemoveFromBasket(analytics: AnalyticsAdvert) {
        reportCartEvent(analytics, false)
    }

    fun trackProductCardView(analytics: AnalyticsAdvert, screenName: String?) {
        // Returns early unless both the main price and the currency are present.
        val price: Double = analytics.mainPrice ?: return
        val currency: String = analytics.mainCurrency ?: return

        val actualPrice = ECommercePrice(ECommerceAmount(price, currency))
        val screen: ECommerceScreen = ECommerceScreen()

        // The category path is always the pair category, then categoryType, for both the screen
        // and the product.
        screen.categoriesPath = listOf(analytics.category, analytics.categoryType)
        screen.name = screenName

        // The product SKU is the advert id as text, so an id of 123 becomes "123".
        val product: ECommerceProduct = ECommerceProduct(analytics.id.toString())

        product.actualPrice = actualPrice
        product.name = analytics.subject
        product.categoriesPath = listOf(analytics.category, analytics.categoryType)

        val event = ECommerceEvent.showProductCardEvent(product, screen)

        YandexMetrica.reportECommerce(event)
    }

    /**
     * Both basket methods share this one. When isAddEvent is true it reports an add-to-cart event,
     * and when false a removal.
     */
    fun reportCartEvent(analytics: AnalyticsAdvert, isAddEvent: Boolean) {
        val price: Double = analytics.mainPrice ?: return
        val currency: String = analytics.mainCurrency ?: return

        val actualPrice = ECommercePrice(ECommerceAmount(price, currency))
        val product: ECommerceProduct = ECommerceProduct(analytics.id.toString())

        product.actualPrice = actualPrice
        product.name = analytics.subject
        product.categoriesPath = listOf(analytics.category, analytics.categoryType)

        // The cart item always has a quantity of 1.0, and its revenue equals the single-unit
        // actual price.
        val cartItem: ECommerceCartItem = ECommerceCartItem(product, actualPrice, 1.0)

        val event: ECommerceEvent =
            if (isAddEvent) {
                ECommerceEvent.addCartItemEvent(cartItem)
            } else {
                ECommerceEvent.removeCartItemEvent(cartItem)
            }

        YandexMetrica.reportECommerce(event)
    }
}
