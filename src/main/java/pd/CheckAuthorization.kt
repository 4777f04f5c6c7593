package pd

import app.navigation2.Route

/**
 * The bank's authorization flow reported success: the view model checks the authorization status.
 */
data object CheckAuthorization : Route()
