/*
 * Hosts a Compose preview of a list of URIs with editable text and hands the outcome back to the
 * caller. buildIntent stores the selected URI, the text and the URI array under fixed extra keys.
 * The lazy properties read those same keys when onCreate first builds the screen. Each of the
 * screen's two callbacks calls finishWithResult, which writes the RESULT_ keys that parseResult
 * later decodes; the two callbacks differ only in the send flag.
 */
package by.zalrezo.messaging.ui.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.messaging.gallery.MessagingGalleryPreviewScreen
import by.zalrezo.compose.ui.theme.widgets.setComposeContent
import by.zalrezo.core.android.activity.BaseActivity

class GalleryPreviewActivity : BaseActivity() {

    companion object GalleryPreviewNavigator {
        fun buildIntent(context: Context, uris: List<Uri>, selected: Uri, text: String): Intent {
            return Intent(context, GalleryPreviewActivity::class.java).apply {
                this.putExtra("URI_SELECTED", selected)
                this.putExtra("TEXT", text)
                this.putExtra("URIS", uris.toTypedArray())
            }
        }

        fun parseResult(intent: Intent): GalleryPreviewResult {
            // Absent extras fall back to an empty list, false and an empty string, so a missing
            // key never makes decoding fail.
            val uris = intent.getParcelableArrayExtra("RESULT_URIS")?.map { it as Uri }.orEmpty()
            val shouldSend = intent.getBooleanExtra("RESULT_SHOULD_SEND", false)
            val text = intent.getStringExtra("RESULT_TEXT").orEmpty()
            return GalleryPreviewResult(text, uris, shouldSend)
        }

    }

    private val text by lazy(LazyThreadSafetyMode.NONE) {
        // Each of these properties is read only on first access, during onCreate's composition, so
        // a missing extra throws at that point rather than when the activity is launched.
        intent.extras?.getString("TEXT") ?: throw IllegalArgumentException("Text must be specified when start GalleryPreviewActivity")
    }

    val selectedUri by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getParcelable<Uri>("URI_SELECTED") ?: throw IllegalArgumentException("Selected uri must be specified when start GalleryPreviewActivity")
    }

    val uris by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getParcelableArray("URIS")?.map { it as Uri } ?: throw IllegalArgumentException("Uris must be specified when start GalleryPreviewActivity")
    }

    fun finishWithResult(uris: List<Uri>, text: String, shouldSend: Boolean) {
        val intent = Intent().apply {
            this.putExtra("RESULT_URIS", uris.toTypedArray())
            this.putExtra("RESULT_TEXT", text)
            this.putExtra("RESULT_SHOULD_SEND", shouldSend)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent {
            val uris = uris
            // This is -1 when selectedUri is not among uris, and that value is passed to the
            // screen unchanged.
            val selectedIndex = uris.indexOf(selectedUri)
            val text = text
            // The first callback finishes with shouldSend true and the trailing one with false.
            // Both return RESULT_OK, so the caller can tell them apart only by the flag.
            MessagingGalleryPreviewScreen(uris, selectedIndex, text, { text, uris ->
                finishWithResult(uris, text, true)
            }) { text, uris ->

                finishWithResult(uris, text, false)
            }
        }
    }

    class GalleryPreviewResult(val text: String, val uris: List<Uri>, val shouldSend: Boolean)

}
