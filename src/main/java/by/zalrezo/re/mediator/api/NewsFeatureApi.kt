/*
 * Builds the Intent for the news screen from a Context.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface NewsFeatureApi {
    fun news(context: Context): Intent
}
