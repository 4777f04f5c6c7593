package rateus

import android.app.Activity

/**
 * Asks for a rating with the app's rate-us prompt (RateUsManager): the prompt is shown only when
 * RateUsManager says it is due (enough days and launches since the first one, not shown before).
 */
class RateUsPrompt : Preferences {

    override suspend fun askForRating(activity: Activity) {
        if (RateUsManager.shouldShowRateUs(activity)) {
            RateUsManager.show(activity)
        }
    }
}
