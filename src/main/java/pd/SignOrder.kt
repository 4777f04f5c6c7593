package pd

import app.navigation2.Route

/**
 * The user agreed to the terms and asked to create the card: the view model signs the order.
 */
data object SignOrder : Route()
