package pricing

import by.zalrezo.vasapi.model.Product

class AdTotalPriceCalculator {

    /**
     * Returns a value only when exactly one ad has a non-null total price; zero or several such
     * ads give null.
     */
    fun sumAdPrices(product: Product?): Float? {
        return product
            ?.productPaymentGateway
            ?.ads
            ?.mapNotNull { ad -> ad.totalPrice?.toFloat() }
            ?.singleOrNull()
    }

}
