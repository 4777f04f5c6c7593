/*
 * Builds the one Intent of the profile feature from a Context.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface ProfileFeatureApi {
    fun intent(context: Context): Intent
}
