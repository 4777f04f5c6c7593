/*
 * A full-screen Compose gallery that reads its images, selected image, caption, date and partner
 * name from the Intent extras written by newIntent and passes them to MessagingGalleryScreen
 * inside the app theme. Each extra is read lazily on first use, and every one except the caption
 * throws IllegalArgumentException when missing, so the activity has to be started with newIntent
 * or the same keys. Back clicks go through the back-pressed dispatcher, just as a system back
 * press would.
 */
package by.zalrezo.messaging.ui.gallery

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.utils.Android
import app.messaging.gallery.MessagingGalleryScreen
import app.theme.tokens.ZalrezoTheme as AppTheme

class GalleryActivity : BaseActivity() {

    /**
     * Optional caption; when it is missing, an empty string is passed to the screen.
     */
    private val text: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getString(KEY_TEXT)
    }

    /**
     * newIntent stores the list as a Parcelable array, so each element is cast back to Uri here.
     */
    private val uris: List<Uri> by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getParcelableArray(KEY_URIS)?.map { it as Uri }
            ?: throw IllegalArgumentException("Uris must be specified when start GalleryActivity")
    }

    private val selected: Uri by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getParcelable(KEY_URI_SELECTED)
            ?: throw IllegalArgumentException("Selected uri must be specified when start GalleryActivity")
    }
    private val date: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getString(KEY_DATE)
            ?: throw IllegalArgumentException("Date must be specified when start GalleryActivity")
    }
    private val partnerName: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getString(KEY_PARTNER_NAME)
            ?: throw IllegalArgumentException("Partner name must be specified when start GalleryActivity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // pageIndex is the position of selected in uris; if selected is not in the list,
                // indexOf returns -1 and that value is passed on unchanged.
                MessagingGalleryScreen(
                    images = uris,
                    pageIndex = uris.indexOf(selected),
                    text = text ?: "",
                    userName = partnerName,
                    date = date,
                    onBackClicked = {
                        onBackPressedDispatcher.onBackPressed()
                    },
                )
            }
        }
        Android.setLightSystemBars(
            this,
            false
        )
    }

    companion object {
        private const val KEY_TEXT = "TEXT"
        private const val KEY_DATE = "DATE"
        private const val KEY_PARTNER_NAME = "PARTNER_NAME"
        private const val KEY_URIS = "URIS"
        private const val KEY_URI_SELECTED = "URI_SELECTED"

        /**
         * The key constants are private, so this is the way to build an Intent whose extras match
         * the lazy readers above.
         */
        fun newIntent(
            context: Context,
            uris: List<Uri>,
            selected: Uri,
            text: String?,
            date: String,
            partnerName: String
        ): Intent {
            val intent = Intent(context, GalleryActivity::class.java)
            intent.putExtra(KEY_URI_SELECTED, selected)
            intent.putExtra(KEY_TEXT, text)
            // The list becomes an array so it is stored as a Parcelable array, matching
            // getParcelableArray on the reading side.
            intent.putExtra(KEY_URIS, uris.toTypedArray())
            intent.putExtra(KEY_DATE, date)
            intent.putExtra(KEY_PARTNER_NAME, partnerName)
            return intent
        }
    }
}
