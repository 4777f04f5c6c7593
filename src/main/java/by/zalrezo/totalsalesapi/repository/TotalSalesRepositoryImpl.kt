/*
 * Forwards each call to TotalSalesApi, wrapping the flag in TotalSalesSettings for updates and
 * returning settings results unchanged. Only getTotalSales reshapes its response into TotalSales,
 * and any API failure passes through as the Result's failure.
 */
package by.zalrezo.totalsalesapi.repository

import by.zalrezo.totalsalesapi.TotalSalesApi
import by.zalrezo.totalsalesapi.model.TotalSalesSettings
import app.sales.TotalSales

class TotalSalesRepositoryImpl(
    private val api: TotalSalesApi
) : TotalSalesRepository {

    override suspend fun updateTotalSalesSettings(showTotalSales: Boolean): Result<Unit> {
        return api.updateTotalSalesCounterSettings(TotalSalesSettings(showTotalSales))
    }

    override suspend fun getTotalSalesSettings(): Result<TotalSalesSettings> {
        return api.getTotalSalesCounterSettings()
    }

    override suspend fun getTotalSales(): Result<TotalSales> {
        // map transforms only a successful response. A missing settings block or flag defaults
        // showTotalSales to true, and a missing totalSales leaves total null.
        return api.getTotalSales().map { response ->
            TotalSales(
                showTotalSales = response.settings?.showTotalSales ?: true,
                // a total of "0" is passed on as null
                total = if (response.totalSales?.totalByn != "0") response.totalSales?.totalByn else null
            )
        }
    }
}
