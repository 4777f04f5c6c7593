package pd

import app.navigation2.Route

/**
 * Asks the view model to start the card issue again from initialization.
 */
data object InitializeCard : Route()
