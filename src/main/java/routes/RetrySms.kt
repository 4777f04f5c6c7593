package routes

import app.navigation2.Route

/**
 * Asks for the SMS code to be sent again.
 */
data object RetrySms : Route()
