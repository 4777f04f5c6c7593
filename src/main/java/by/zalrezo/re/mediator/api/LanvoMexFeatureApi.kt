/*
 * Builds the one Intent this feature exposes, from a Context.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface LanvoMexFeatureApi {
    fun intent(context: Context): Intent
}
