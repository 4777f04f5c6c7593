package app.routes

/**
 * Only actionsList lacks a default and must always be given.
 */
data class TravelIdeasModel(
    val title: String = "",
    val description: String = "",
    val actionsList: List<TravelingAction>
)
