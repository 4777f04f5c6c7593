/*
 * Builds SMS payment data from a product pay response, whose payload text must split on single
 * spaces into exactly two parts. For example, "CODE 123" becomes "CODE" and "123", sent to the
 * payload's `to`. A missing orderId or payload, or any other part count such as from a double
 * space, throws IllegalStateException.
 */
package payments.widget

import by.zalrezo.vasapi.model.ProductPayResponse
import app.payment2.PaymentSmsData

class SmsPayInfoMapper {
    fun toSmsPayment(productPayResponse: ProductPayResponse, price: String): PaymentSmsData {
        val orderId = productPayResponse.orderId ?: throw IllegalStateException("could not get orderId from response")
        val codeAndNumber = productPayResponse.payload ?: throw IllegalStateException("could not get code from response")
        val codeNumberParts = codeAndNumber.text.split(" ")
        return if (codeNumberParts.size == 2) {
            PaymentSmsData(
                price = price,
                smsCodePart1 = codeNumberParts[0],
                smsCodePart2 = codeNumberParts[1],
                smsCodeTo = codeAndNumber.to,
                orderId = orderId
            )
        } else throw IllegalStateException("code should contain two parts for sms")
    }
}
