package pd

import app.navigation2.Route

/**
 * The user continued on the authorization step: the view model opens the bank's authorization flow.
 */
data object OpenCardFlow : Route()
