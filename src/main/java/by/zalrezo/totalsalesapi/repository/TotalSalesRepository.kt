/*
 * Declares suspending operations to save and read the show-total-sales flag and to fetch the sales
 * total, each returning a Result.
 */
package by.zalrezo.totalsalesapi.repository

import by.zalrezo.totalsalesapi.model.TotalSalesSettings
import app.sales.TotalSales

interface TotalSalesRepository {
    suspend fun updateTotalSalesSettings(showTotalSales: Boolean): Result<Unit>
    suspend fun getTotalSalesSettings(): Result<TotalSalesSettings>
    suspend fun getTotalSales(): Result<TotalSales>
}
