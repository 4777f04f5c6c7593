/*
 * Builds the one Intent of the entry feature from a Context.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface EntryFeatureApi {
    fun intent(context: Context): Intent
}
