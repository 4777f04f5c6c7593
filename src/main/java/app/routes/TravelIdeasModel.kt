package app.routes

/**
 * Only actions lacks a default and must always be given.
 */
data class TravelIdeasModel(
    val title: String = "",
    val description: String = "",
    val actions: List<TravelingAction>
)
