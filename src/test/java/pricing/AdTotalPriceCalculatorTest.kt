/*
 * Tests that AdTotalPriceCalculator.sumAdPrices parses each ad's price string in the product's
 * gateway and adds them up.
 */
package pricing

import by.zalrezo.vasapi.model.Ad
import by.zalrezo.vasapi.model.Product
import by.zalrezo.vasapi.model.ProductPaymentGateway
import org.junit.Assert.assertEquals
import org.junit.Test

class AdTotalPriceCalculatorTest {

    // A product bought for two selected ads costs both ads' prices together.
    @Test
    fun twoAdsGiveTheirSummedPrice() {
        val gateway = ProductPaymentGateway(
            ads = listOf(Ad(1, "2.5"), Ad(2, "4")),
            currency = "BYN", id = "g", name = null, provider = null, type = null
        )
        // 2.5 plus 4 is 6.5, which a float holds exactly, so the delta is 0.
        assertEquals(6.5f, AdTotalPriceCalculator().sumAdPrices(Product(productPaymentGateway = gateway))!!, 0f)
    }
}
