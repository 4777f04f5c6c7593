package routes

import app.navigation2.Route

/**
 * Asks the card screen to check the card again (retry button, or a card issued meanwhile).
 */
data object Refresh : Route()
