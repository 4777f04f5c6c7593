/*
 * Holds one calendar date as an ISO yyyy-MM-dd string alongside its epoch milliseconds.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.data

data class RaltaVioHistoryDate(val dateString: String, val dateMillis: Long)
