/*
 * An activity result contract that starts GalleryPreviewActivity through buildIntent with the
 * uris, the selected uri and the text from ContractInput. It turns the returned intent into a
 * GalleryPreviewResult with GalleryPreviewActivity.parseResult. If the result code is not
 * RESULT_OK or no intent comes back, it yields null.
 */
package by.zalrezo.messaging.ui.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class GalleryPreviewActivityResultContract :
    ActivityResultContract<GalleryPreviewActivityResultContract.ContractInput, GalleryPreviewActivity.GalleryPreviewResult?>() {

    override fun createIntent(context: Context, input: ContractInput): Intent {
        return GalleryPreviewActivity.buildIntent(
            context,
            uris = input.uris,
            selected = input.selected,
            text = input.text
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): GalleryPreviewActivity.GalleryPreviewResult? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            GalleryPreviewActivity.parseResult(intent)
        } else {
            null
        }
    }

    class ContractInput(
        val uris: List<Uri>,
        val selected: Uri,
        val text: String
    )
}
