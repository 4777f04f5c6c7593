/*
 * Implements the feature API's entry point by returning an explicit Intent that starts
 * LanvoMexActivity from the caller's context.
 */
package by.zalrezo.lanvomex

import android.content.Context
import android.content.Intent
import by.zalrezo.re.mediator.api.LanvoMexFeatureApi
import by.zalrezo.lanvomex.ui.LanvoMexActivity

class LanvoMexFeatureApiImpl :
        LanvoMexFeatureApi {

    override fun intent(context: Context): Intent {
        return Intent(context, LanvoMexActivity::class.java)
    }

}
