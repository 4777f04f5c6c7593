/*
 * Shows a set of advert images in a full-screen gallery and sends the user's edits back to the
 * caller as an activity result. Callers start it with the intent from createIntent, which stores
 * the list and the start index as extras. onCreate hands these values to the gallery screen. When
 * the screen closes, the three-argument finish packs the result and ends the activity.
 */
package by.zalrezo.solranor.ui.imageviewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import solranor.imageviewer.compose.AdvertInsertionGalleryScreen
import by.zalrezo.solranor.ui.imageviewer.data.AdvertInsertGalleryImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import kotlin.LazyThreadSafetyMode

class ImageViewerActivity : BaseActivity() {

    /**
     * The list is read once, on first use from the main thread, so no locking is used; starting
     * without the list throws IllegalArgumentException here.
     */
    private val images: List<AdvertInsertGalleryImage> by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getParcelableArrayList<AdvertInsertGalleryImage>("KEY_IMAGES")
            ?: throw IllegalArgumentException("Images must be specified when start ImageViewerActivity")
    }

    private val selectedIndex: Int by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to 0, the first image, when the intent has no extras at all.
        intent.extras?.getInt("KEY_SELECTED") ?: 0
    }

    // Returns the edited images to the caller and closes the screen.
    private fun finish(
        images: List<AdvertInsertGalleryImage>,
        removedImages: List<AdvertInsertGalleryImage>,
        mainImage: AdvertInsertGalleryImage?
    ) {
        setResult(
            RESULT_OK,
            Intent().apply {
                // Lists go back as typed arrays, not as ArrayLists like in createIntent, so the
                // caller must read these extras as Parcelable arrays.
                putExtra("KEY_IMAGES", images.toTypedArray())
                putExtra("KEY_IMAGE_REMOVED", removedImages.toTypedArray())
                putExtra("KEY_IMAGE_MAIN", mainImage)
            }
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdgeContent(windowInsets = { WindowInsets.systemBars }) {
            // Because of the type that onClose expects, ::finish refers to the private
            // three-argument overload, not to Activity.finish().
            AdvertInsertionGalleryScreen(
                images = images,
                initialIndex = selectedIndex,
                onClose = ::finish
            )
        }
    }

    companion object {

        fun createIntent(context: Context, images: List<AdvertInsertGalleryImage>, selected: Int): Intent {
            return Intent(context, ImageViewerActivity::class.java).apply {
                putParcelableArrayListExtra("KEY_IMAGES", ArrayList(images))
                putExtra("KEY_SELECTED", selected)
            }
        }
    }
}
