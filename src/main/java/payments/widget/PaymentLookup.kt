/*
 * Finds payments and products by type or id in payment and product responses. findPayment and
 * findProductPayment use first, so they throw NoSuchElementException when nothing matches.
 * filterPaymentsByType and findProduct instead return an empty list or null.
 */
package payments.widget

import by.zalrezo.vasapi.model.Payment
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.model.Product
import by.zalrezo.vasapi.model.ProductResponse
import by.zalrezo.vasapi.v2endpoints.model.NewPayment
import by.zalrezo.vasapi.v2endpoints.model.NewPaymentResponse

class PaymentLookup {
    fun findPayment(paymentResponse: NewPaymentResponse, paymentType: PaymentType): NewPayment {
        return paymentResponse.payments.first { it.type == paymentType }
    }

    fun findProductPayment(
        productResponse: ProductResponse,
        productID: String,
        paymentType: PaymentType,
    ): Payment {
        // Null products count as an empty list, so an unknown productID throws here.
        val product = productResponse.products.orEmpty().first { it.id == productID }
        return product.payments.first { it.type == paymentType }
    }

    fun filterPaymentsByType(paymentResponse: NewPaymentResponse, paymentType: PaymentType): List<NewPayment> {
        return paymentResponse.payments.filter { it.type == paymentType }
    }

    fun findProduct(productResponse: ProductResponse, productID: String): Product? {
        return productResponse.products.orEmpty().firstOrNull { it.id == productID }
    }
}
