/*
 * Pairs a tip list with an optional discount text, matching two fields of AppNewsState.Welcome.
 */
package app.news.model

data class VasPromoTransferData(
    val items: List<Tip>,
    val discount: String?,
)
