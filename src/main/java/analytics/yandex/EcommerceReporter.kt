/*
 * Turns one purchase, given as a map, into analytics events. Each item is reported as its own
 * revenue entry as the loop reaches it. All items then go out together as one ecommerce purchase
 * order keyed by the transaction ID, and both kinds of event use the fixed currency BYN.
 */
package analytics.yandex

import com.yandex.metrica.Revenue
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.ecommerce.ECommerceAmount
import com.yandex.metrica.ecommerce.ECommerceCartItem
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.ecommerce.ECommerceOrder
import com.yandex.metrica.ecommerce.ECommercePrice
import com.yandex.metrica.ecommerce.ECommerceProduct
import java.util.Currency

/**
 * Receives purchase data as parameter and sends it as revenue and ecommerce.
 */
class EcommerceReporter {

    /**
     * Needs a String transaction_id and a list of item maps. If either is missing, or any item
     * lacks a String ad_id or a Double price or quantity, the call ends with no purchase event,
     * and revenue for earlier items has already been sent.
     */
    fun reportPurchase(data: Map<String, Any>?) {
        val transactionID = data?.get("transaction_id") as? String ?: return
        val items = data?.get("items") as? ArrayList<Map<String,Any>> ?: return
        val cartItems = ArrayList<ECommerceCartItem>()
        for (item in items) {
            val id = item["ad_id"] as? String ?: return
            val name = item["ad_name"] as? String
            val category = item["category_id"] as? String
            val price = item["price"] as? Double ?: return
            val quantity = item["quantity"] as? Double ?: return

            // Quantity is truncated here, so 2.0 becomes 2 and 1.5 becomes 1, while the ecommerce
            // cart item keeps the Double.
            reportRevenue(id, name, category, transactionID, price.toLong(), quantity.toInt())

            // next ecommerce
            val ecommercePrice = ECommercePrice(ECommerceAmount(price, "BYN"))
            cartItems += ECommerceCartItem(ECommerceProduct(id).setName(name)
                    .setOriginalPrice(ecommercePrice), ecommercePrice, quantity)
        }

        val event = ECommerceEvent.purchaseEvent(ECommerceOrder(transactionID, cartItems))
        YandexMetrica.reportECommerce(event)

    }

    private fun reportRevenue(adID: String,
                      name: String?,
                      categoryID: String?,
                      transactionID: String,
                      priceLong: Long, quantity: Int) {
        val revenue = Revenue.newBuilderWithMicros(priceLong, Currency.getInstance("BYN"))
                .withProductID(adID)
                .withPayload("{\"OrderID\":\"$transactionID\"," +
                        " \"source\":\"Ecom\"," +
                        " \"adName\":\"$name\"," +
                        " \"categoryID\":\"$categoryID\"}")
                .withQuantity(quantity)
                .build()
        YandexMetrica.reportRevenue(revenue)
    }
}
