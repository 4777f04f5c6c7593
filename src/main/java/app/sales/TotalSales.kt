/*
 * Says whether a sales total is shown, with its optional text.
 */
package app.sales

data class TotalSales(
    val showTotalSales: Boolean,
    val total: String?,
)
