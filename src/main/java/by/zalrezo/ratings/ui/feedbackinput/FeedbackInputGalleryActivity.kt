/*
 * Shows a full-screen gallery of photo URIs, opened at a chosen index, and hands the resulting
 * list back to the caller. Callers build the launch intent with createIntent. The Compose screen
 * reports the final list through onClose, backPressed stores it as the activity result, and
 * parseResult reads it back.
 */
package by.zalrezo.ratings.ui.feedbackinput

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.ratings.ui.feedbackinput.compose.FeedbackInputGalleryScreen
import kotlin.LazyThreadSafetyMode

class FeedbackInputGalleryActivity : BaseActivity() {

    /**
     * Read lazily, so it only throws when onCreate first builds the screen. Bundle.getInt returns
     * 0 for a missing key, so the exception fires only when the extras are null.
     */
    private val selectedIndex by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getInt(URI_SELECTED)
            ?: throw IllegalArgumentException("Selected uri must be specified when start GalleryActivity")
    }

    private val photoUris by lazy(LazyThreadSafetyMode.NONE) {
        val uris = intent.extras?.getParcelableArray(URIS)
            ?: throw IllegalArgumentException("Uris must be specified when start GalleryActivity")
        // Each element is cast to Uri, so an array holding anything else fails with
        // ClassCastException.
        uris.map { it as Uri }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FeedbackInputGalleryScreen(
                images = photoUris,
                initialIndex = selectedIndex,
                onClose = ::backPressed,
            )
        }
    }

    /**
     * Bound as the screen's onClose callback. It stores the list as an array under the result key,
     * sets RESULT_OK and finishes.
     */
    fun backPressed(uris: List<Uri>) {
        Intent().apply {
            putExtra(KEY_PHOTOS_RESULT, uris.toTypedArray())
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    companion object {

        private const val URI_SELECTED = "URI_SELECTED"
        private const val URIS = "URIS"
        private const val KEY_PHOTOS_RESULT = "KEY_PHOTOS_RESULT"

        fun createIntent(context: Context, uris: List<Uri>, selectedIndex: Int): Intent {
            return Intent(context, FeedbackInputGalleryActivity::class.java).apply {
                putExtra(URI_SELECTED, selectedIndex)
                putExtra(URIS, uris.toTypedArray())
            }
        }

        /**
         * Returns an empty list when the result key is absent and also when its array is null.
         */
        fun parseResult(intent: Intent): List<Uri> {
            return if (intent.hasExtra(KEY_PHOTOS_RESULT)) {
                val uris = intent.getParcelableArrayExtra(KEY_PHOTOS_RESULT)
                uris?.map { it as Uri } ?: emptyList()
            } else {
                emptyList()
            }
        }
    }
}
