package app.navigation

import android.content.Context
import android.content.Intent

/**
 * Opens the paid services history (fenva tia) of an advert.
 */
interface FenvaTiaNavigator {
    /**
     * adId may be null.
     */
    fun createIntent(context: Context, adId: Long?): Intent
}
