/*
 * Chains a photo picker into an image cropper for a fragment: the picker's result launches the
 * cropper with the first picked URI, and the cropper's result passes the cropped URI to the
 * caller. Both launchers are registered in one call, so registerPhotoPicker must run during
 * fragment setup, as registerForActivityResult requires; the returned launcher starts the picker.
 */
package by.zalrezo.settings.ui.base

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImage
import androidx.core.content.ContextCompat as ContextResources
import photopicker.PhotoPickerContract

fun Fragment.registerPhotoPicker(
    minWidth: Int = Android.dpToPxInt(140),
    minHeight: Int = Android.dpToPxInt(140),
    onPhotoChoosed: (Uri) -> Unit
): ActivityResultLauncher<Int> {
    val cropLauncher = registerForActivityResult(CropImageContract()) { result: CropImageView.CropResult ->
        onCropResult(onPhotoChoosed, result)
    }
    return registerForActivityResult(PhotoPickerContract()) { uri: List<Uri> ->
        this.launchCropper(cropLauncher, minWidth, minHeight, uri)
    }
}

private fun onCropResult(
    onPhotoChoosed: (Uri) -> Unit,
    result: CropImageView.CropResult
) {
    // A cancelled crop delivers no photo
    if (result !is CropImage.CancelledResult) {
        result.uriContent?.let(onPhotoChoosed)
    }
}

private fun Fragment.launchCropper(
    cropLauncher: ActivityResultLauncher<CropImageContractOptions>,
    minWidth: Int,
    minHeight: Int,
    uri: List<Uri>
): Unit? = if (uri.isNotEmpty()) context?.let {
    cropLauncher.launch(
        CropImageContractOptions(
            uri.first(),
            CropImageOptions().also { options: CropImageOptions ->
                options.cropShape = CropImageView.CropShape.RECTANGLE
                // Sets the smallest accepted crop result; the defaults are 140 dp each, converted
                // to pixels.
                options.minCropResultWidth = minWidth
                options.minCropResultHeight = minHeight
                options.guidelines = CropImageView.Guidelines.ON
                options.allowRotation = true
                options.allowFlipping = true
                // The context captured as it is needed only to resolve this colour resource.
                options.activityBackgroundColor = ContextResources.getColor(it, R.color.primary_surface)
            }
        )
    )
} else null
