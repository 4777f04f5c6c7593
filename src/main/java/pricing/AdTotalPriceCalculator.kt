package pricing

import by.zalrezo.vasapi.model.Product

class AdTotalPriceCalculator {

    /**
     * Returns the sum of the ads' non-null total prices; no such ad gives null.
     */
    fun sumAdPrices(product: Product?): Float? {
        return product
            ?.productPaymentGateway
            ?.ads
            ?.mapNotNull { ad -> ad.totalPrice?.toFloat() }
            ?.reduceOrNull { sum, price -> sum + price }
    }

}
