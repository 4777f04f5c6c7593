/*
 * Builds bank-app payment data: order summaries from a booking payment response or a product pay
 * response, and bank lists from response meta or a plain Bank list. Banks missing an icon, night
 * icon, name or url are dropped. In dark mode the night icon is shown, and both bank lists are
 * sorted by bank name.
 */
package payments.widget

import by.zalrezo.booking.datasource.backend.model.PaymentResponse
import by.zalrezo.core.common.AppInfo
import by.zalrezo.vasapi.model.Bank
import by.zalrezo.vasapi.model.ProductPayResponse
import by.zalrezo.vasapi.v2endpoints.model.NewPaymentResponse
import app.payment2.VeltaLioBankItem
import app.payment2.VeltaLioData

class PaymentInfoMapper(
    private val priceFormatter: PriceFormatter,
    private val appInfo: AppInfo
) {

    fun formatPaymentInfo(paymentResponse: PaymentResponse, totalAmountRubles: Int): VeltaLioData {
        return VeltaLioData(
            price = String.format("%.2f", (totalAmountRubles / 100.0)) + " р.",
            orderNumber = paymentResponse.payment?.code ?: "",
            orderId = paymentResponse.payment?.id?.toString() ?: "0"
        )
    }

    fun getBanks(response: NewPaymentResponse): List<VeltaLioBankItem> {
        // Null meta or a null banks list throws, while an empty list gives an empty result.
        val banks = response.meta?.banks
                ?: throw IllegalStateException("Could not get Banks list")

        return banks.mapNotNull {
            val icon = it.icon
            val iconNight = it.iconNight
            val name = it.name
            val url = it.url

            if (icon == null || iconNight == null || name == null || url == null) return@mapNotNull null

            VeltaLioBankItem(
                    icon = if (appInfo.mode == AppInfo.Mode.DARK) iconNight
                    else icon,
                    bankName = name,
                    url = url,
                    packageName = it.androidPackage
            )
        }.sortedWith(BankNameComparator())
    }

    fun mapBanks(list: List<Bank>): List<VeltaLioBankItem> {
        return list.mapNotNull {
            val icon = it.icon
            val iconNight = it.iconNight
            val name = it.name
            val url = it.url

            if (icon == null || iconNight == null || name == null || url == null) return@mapNotNull null

            VeltaLioBankItem(
                icon = if (appInfo.mode == AppInfo.Mode.DARK) iconNight
                    else icon,
                bankName = name,
                url = url,
                packageName = it.androidPackage
            )
        }.sortedWith(BankSortComparator())

    }

    fun buildProductPayInfo(totalPrice: String, productPayResponse: ProductPayResponse): VeltaLioData {
        return VeltaLioData(
            price = priceFormatter.formatRubles(totalPrice),
            orderNumber = productPayResponse.payload?.code ?: throw IllegalStateException("code could be null or empty"),
            orderId = productPayResponse.orderId ?: throw IllegalStateException("orderId could not be null or empty")
        )
    }

    /**
     * Orders items by the natural order of bankName; BankSortComparator below applies the same
     * comparison.
     */
    class BankNameComparator : Comparator<VeltaLioBankItem> {
        override fun compare(first: VeltaLioBankItem, second: VeltaLioBankItem): Int {
            return compareValues(first.bankName, second.bankName)
        }

    }

    class BankSortComparator : Comparator<VeltaLioBankItem> {
        override fun compare(first: VeltaLioBankItem, second: VeltaLioBankItem): Int {
            return compareValues(first.bankName, second.bankName)
        }

    }
}
