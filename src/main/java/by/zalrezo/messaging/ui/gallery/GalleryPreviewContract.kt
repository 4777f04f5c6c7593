/*
 * Wraps GalleryPreviewActivity in a ResultContract, leaving intent building and result decoding to
 * the activity's companion.
 */
package by.zalrezo.messaging.ui.gallery

import activity.contract.ResultContract
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

class GalleryPreviewContract : ResultContract<GalleryPreviewContract.GalleryPreviewInput, GalleryPreviewActivity.GalleryPreviewResult?>() {

    class GalleryPreviewInput(val uris: List<Uri>, val selectedUri: Uri, val text: String)

    /**
     * Passes the input's three fields straight to buildIntent, in the same order.
     */
    override fun createIntent(context: Context, input: GalleryPreviewInput): Intent {
        return GalleryPreviewActivity.buildIntent(context, input.uris, input.selectedUri, input.text)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): GalleryPreviewActivity.GalleryPreviewResult? {
        // Only RESULT_OK with a non-null intent produces a result; any other result code, or a
        // null intent, gives null.
        return if (resultCode == Activity.RESULT_OK) {
            intent?.let {
                GalleryPreviewActivity.parseResult(intent)
            }
        } else {
            null
        }
    }

}
