/*
 * Loads total sales on the IO dispatcher and replaces the total string with a formatted BYN price.
 */
package by.zalrezo.newdesign.myads.data.totalsales

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.searchapi.backend.entity.Price
import by.zalrezo.totalsalesapi.repository.TotalSalesRepository
import app.format.PriceFormatter
import kotlinx.coroutines.withContext
import app.sales.TotalSales

class GetTotalSalesUseCase(
    private val totalSalesRepository: TotalSalesRepository,
    private val dispatchersProvider: DispatcherProvider,
) {
    suspend fun getTotalSales(): Result<TotalSales> = withContext(dispatchersProvider.io) {
        totalSalesRepository.getTotalSales().map { totalSales ->
            totalSales.copy(total = totalSales.total?.toDoubleOrNull()?.toLong()?.let(::formatPrice))
        }
    }
    private fun formatPrice(sum: Long): String? {
        val price = Price(sum, 0, Price.Currency.BYN)
        return PriceFormatter.formatPrice(price)
    }
}
