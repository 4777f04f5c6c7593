/*
 * Builds a photo chooser Intent from an image count and an images key string.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface PhotoSelectionFeatureApi {
    fun photoChooser(context: Context, count: Int, imagesKey: String): Intent
}
