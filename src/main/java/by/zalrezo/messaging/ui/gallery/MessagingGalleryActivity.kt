/*
 * Shows a list of URIs opened at a chosen one, together with a partner name, a date and optional
 * text, and returns nothing to its caller. buildIntent stores these values under extra keys that
 * the lazy properties read back on first use in onCreate. The date, partner name, selected URI and
 * URI list throw when absent, while text may be null. selectedIndex is worked out from the list
 * and the selected URI rather than passed in.
 */
package by.zalrezo.messaging.ui.gallery

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.messaging.gallery.MessagingGalleryScreen
import app.theme2.ColorSpec
import by.zalrezo.compose.ui.theme.widgets.setComposeContent
import by.zalrezo.core.android.activity.BaseActivity

class MessagingGalleryActivity : BaseActivity() {

    companion object MessagingGalleryNavigator {
        fun buildIntent(
            context: Context,
            uris: List<Uri>,
            selected: Uri,
            text: String?,
            date: String,
            partnerName: String
        ): Intent {
            return Intent(context, MessagingGalleryActivity::class.java).apply {
                this.putExtra("URI_SELECTED", selected)
                // text may be null here, and the text property passes that null through instead of
                // throwing.
                this.putExtra("TEXT", text)
                this.putExtra("URIS", uris.toTypedArray())
                this.putExtra("DATE", date)
                this.putExtra("PARTNER_NAME", partnerName)
            }
        }
    }

    val date by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getString("DATE")
            ?: throw IllegalArgumentException("Date must be specified when start GalleryActivity")
    }
    val partnerName by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getString("PARTNER_NAME")
            ?: throw IllegalArgumentException("Partner name must be specified when start GalleryActivity")
    }

    private val selectedUri by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getParcelable<Uri>("URI_SELECTED") ?: throw IllegalArgumentException("Selected uri must be specified when start GalleryActivity")
    }
    /**
     * For uris [a, b, c] with b selected this is 1; a selected URI that is not in the list gives
     * -1.
     */
    val selectedIndex by lazy(LazyThreadSafetyMode.NONE) { uris.indexOf(selectedUri) }

    private val text by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getString("TEXT")
    }

    private val uris by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getParcelableArray("URIS")?.map { it as Uri } ?: throw IllegalArgumentException("Uris must be specified when start GalleryActivity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setComposeContent(
            backgroundColor = ColorSpec.Transparent
        ) {
            MessagingGalleryScreen(
                uris,
                selectedIndex,
                onBackClicked = {
                    finish()
                },
                userName = partnerName,
                date = date,
                text = text,
            )
        }

    }

}
