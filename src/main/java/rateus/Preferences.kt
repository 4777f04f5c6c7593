package rateus

import android.app.Activity

/**
 * Asks the user to rate the app from the given screen; DeactivationActivity calls it once a
 * deactivation is finished.
 */
interface Preferences {

    suspend fun askForRating(activity: Activity)
}
