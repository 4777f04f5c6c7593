package by.zalrezo.mediator.api

import android.content.Context
import android.content.Intent

/**
 * The paid cabinet screen; isNew is passed through to the created Intent as the registration flag.
 */
interface CabinetFeatureApi {
    fun createIntent(context: Context, isNew: Boolean): Intent
}
