/*
 * Builds the display strings for prices in rubles, SMS prices, loyalty points and kufs, and the
 * balance summary for paying with a Zalrezo card. The string helpers turn dots into commas before
 * filling a resource template. formatPrice chooses the template by payment type, and for WALLET it
 * also converts the ruble price into kufs with the given ratio. The conversion helpers return null
 * when they fail, while formatPrice logs and rethrows.
 */
package payments.widget

import app.math.roundFloatToInt
import app.payment2.ZalrezoCardData
import app.resources.StringProvider
import by.zalrezo.resources.R
import by.zalrezo.vasapi.model.Payment
import by.zalrezo.vasapi.model.PaymentType
import by.zalrezo.vasapi.model.Product
import logging.ErrorLogger
import kotlin.math.abs

class PriceFormatter(private val resources: StringProvider) {

    fun formatPoints(points: String) = resources.getFormattedString(
        R.string.vas_points_amount,
        points.replace(".", ",")
    )

    fun formatPointsAndPrice(points: String, price: String) = resources.getFormattedString(
        R.string.vas_points_and_byn_amount,
        points.replace(".", ","),
        price.replace(".", ",")
    )

    fun formatSmsPrice(price: String) = resources.getFormattedString(
        R.string.vas_sms_price,
        price.replace(".", ",")
    )

    fun formatRubles(price: String) = resources.getFormattedString(
        R.string.vas_ruble,
        price.replace(".", ",")
    )

    fun formatPrice(
        price: String,
        paymentType: PaymentType,
        bynToKufRatio: Float
    ): String {
        try {
            return when (paymentType) {
                // With price "2.5" and ratio 100, the kuf count is 250, giving the plural kuf
                // string for 250, a slash, and the ruble string built from "2,5"; when the
                // conversion returns null, checkNotNull throws IllegalStateException.
                PaymentType.WALLET -> "${run {
                    val wholeNumber = checkNotNull(
                        parseRublesToKufs(price, bynToKufRatio),
                        { "Could not convert ruble to kuf" }
                    )

                    resources.getQuantityString(R.plurals.vas_kufs, wholeNumber, wholeNumber)
                }} / ${formatRubles(price)}"

                PaymentType.SMS -> formatSmsPrice(price)
                else -> formatRubles(price)
            }
        } catch (e: Exception) {
            ErrorLogger.logError("Could not format price")
            // The exception is rethrown after logging, so callers such as buildPaymentsData
            // receive it rather than an empty label.
            throw e
        }
    }

    /**
     * A null price gives null rather than zero.
     */
    fun convertRublesToKufs(priceInFloat: Float?, bynToKufRatio: Float) = try {
        val decimal = priceInFloat?.times(bynToKufRatio)
        decimal?.roundFloatToInt()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Text that is not a number makes toFloat throw, and the catch turns that into null.
     */
    fun parseRublesToKufs(priceInString: String, bynToKufRatio: Float) = try {
        val price = priceInString.toFloat()
        convertRublesToKufs(price, bynToKufRatio)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * With usePoints, balance 5, points 2 and price 10 give finalBalance -3, so the remainder
     * reads as needing "3,00", and because points are below price the price shows 2 points plus
     * formatDecimal(8). Without points, balance 5 and price 10 give remainder -5, so the
     * need-money text uses "5,00"; a remainder of zero or more gives a null remainder.
     */
    fun buildBalanceInfo(
        price: Float,
        balance: Float,
        points: Float,
        usePoints: Boolean
    ): ZalrezoCardData {
        val remainder = balance - price

        // Float interpolation gives text such as "5.0", shown as "5,0", without the two decimals
        // that formatRublesAmount produces.
        val formattedBalance = formatRubles("$balance")
        val formattedRemainder = formatRublesAmount(abs(remainder))
        val formattedPoints = formatPoints("$points")
        if (usePoints) {
            val finalBalance = balance + points - price
            val pointsDelta = when {
                points >= price -> formatPoints("$price")
                else -> formatPointsAndPrice("$points", formatDecimal(price - points))
            }

            return ZalrezoCardData(
                balance = balance,
                points = points,
                price = price,
                formattedBalance = formattedBalance,
                formattedPoints = formattedPoints,
                formattedPrice = pointsDelta,
                formattedRemainder = when {
                    finalBalance < 0 -> resources.getFormattedString(
                        R.string.vas_need_money,
                        formatRublesAmount(abs(finalBalance))
                    )
                    else -> null
                }
            )
        }

        if (remainder < 0) return ZalrezoCardData(
            balance = balance,
            price = price,
            formattedBalance = formattedBalance,
            formattedPoints = formattedPoints,
            points = points,
            formattedPrice = formatRubles("$price"),
            formattedRemainder = resources.getFormattedString(
                R.string.vas_need_money,
                formattedRemainder
            )
        )

        return ZalrezoCardData(
            balance = balance,
            price = price,
            formattedBalance = formattedBalance,
            formattedPoints = formattedPoints,
            points = points,
            formattedPrice = formatRubles("$price"),
            formattedRemainder = null
        )
    }

    /**
     * Get total price in bynes and convert it to kufs.
     *
     * @return Total price in kufs
     */
    fun calculateTotalKufs(
        product: Product?,
        paymentFunc: () -> Payment,
        bynToKufRatio: Float
    ): Int? {
        // When the product has gateway ads, their total prices are summed, ads without a total are
        // skipped and an empty list sums to 0, and paymentFunc is invoked only when there are no
        // ads.
        val totalPriceRub =
            if (product?.productPaymentGateway?.ads != null) {
                product.productPaymentGateway?.ads?.mapNotNull { it.totalPrice?.toFloat() }?.sum()
            } else {
                paymentFunc.invoke().totalPrice.toFloatOrNull()
            }

        return convertRublesToKufs(totalPriceRub, bynToKufRatio)
    }

    /**
     * String.format uses the default locale, and the dot replacement is done later by
     * formatPointsAndPrice.
     */
    private fun formatDecimal(value: Float) = String.format("%.2f", value)

    private fun formatRublesAmount(value: Float) = String.format("%.2f", value)
        .replace(".", ",")
}
