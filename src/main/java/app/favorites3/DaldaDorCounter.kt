/*
 * Groups favorite categories with overall and active totals, either of which may be null.
 */
package app.favorites3

data class DaldaDorCounter(
    val categories: List<FavoriteCategory2>,
    val total: Int?,
    val totalActive: Int?
)
