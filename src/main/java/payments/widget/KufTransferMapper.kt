/*
 * Turns kuf transfer data into display text. It parses the balance as an Int, requires a price,
 * checks whether the balance covers that price, and formats the price, the balance and any
 * shortfall through plural string resources. An unparsable balance or a null price throws
 * IllegalStateException.
 */
package payments.widget

import by.zalrezo.resources.R
import app.payment2.PaymentKufsData
import app.payment2.PaymentKufsTransferData
import app.resources.StringProvider
import kotlin.math.abs

class KufTransferMapper(
    private val resourcesProvider: StringProvider
) {

    fun toKufTransferInfo(
        paymentKufsTransferData: PaymentKufsTransferData
    ): PaymentKufsData {
        val balance = paymentKufsTransferData.balance.toIntOrNull()
            ?: throw IllegalStateException("Unknown kuf balance")

        val price = paymentKufsTransferData.price
            ?: throw IllegalStateException("Could not convert ruble to kuf")

        // An equal balance counts as enough, so no shortfall text is produced.
        val isEnoughToPay = balance >= price

        return PaymentKufsData(
            price = resourcesProvider.getQuantityString(R.plurals.vas_kufs, price, paymentKufsTransferData.price),
            balance = resourcesProvider.getQuantityString(R.plurals.vas_kufs, balance, balance),
            kufsNeeded = getLackKufsText(isEnoughToPay, balance, price),
            isEnoughToPay = isEnoughToPay
        )
    }

    fun getLackKufsText(isEnoughToPay: Boolean, kufBalance: Int, price: Int): String {
        return if (isEnoughToPay) "" else {
            // The shortfall is the absolute difference, e.g. balance 30 and price 50 give 20,
            // which is used both to pick the plural form and as the shown number.
            resourcesProvider.getQuantityString(R.plurals.vas_lack_kufs, abs(kufBalance - price), abs(kufBalance - price))
        }
    }
}
