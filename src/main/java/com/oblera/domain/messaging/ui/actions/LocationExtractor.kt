package com.oblera.domain.messaging.ui.actions

import android.content.Intent
import com.oblera.domain.messaging.ui.location.model.Location
import com.oblera.domain.messaging.ui.utils.LOCATION_DATA

/**
 * The location LocationActivity returned (the Parcelable under LOCATION_DATA of its RESULT_OK
 * intent); null when the intent is missing or carries none.
 */
open class LocationExtractor {
    @Suppress("DEPRECATION")
    open fun execute(intent: Intent?): Location? = intent?.extras?.getParcelable(LOCATION_DATA)
}
