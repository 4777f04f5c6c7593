/*
 * Builds Intents for the general filters, with an optional source, and for choosing a category or
 * a location.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface FilterFeatureApi {
    fun generalFilters(context: Context, source: String?): Intent
    fun chooseCategory(context: Context): Intent
    fun chooseLocation(context: Context): Intent
}
