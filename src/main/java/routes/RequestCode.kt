package routes

import app.navigation2.Route

/**
 * Asks for an SMS code to the given phone number (with the country calling code in front).
 */
class RequestCode(val phone: String) : Route()
