/*
 * Loads a partner avatar from a drawable resource or a URL, with rounded corners and a placeholder
 * on error. It skips the load when the same source is set again.
 */
package by.zalrezo.messaging.ui.conversation.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import by.zalrezo.messaging.R
import by.zalrezo.re.ui.ZalrezoImageLoader

class PartnerAvatarImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    private var currentImage: ImageSource? = null

    fun setUpImage(image: ImageSource?) {
        // ImageSource subclasses are data classes, so this compares res or url by value, not by
        // identity.
        if (currentImage != image) {
            val request =
                ZalrezoImageLoader.builder(PartnerAvatarImageView::class.java).setContextFromImageView(this)
            val sourceRequest = when (image) {
                is ImageSource.Drawable -> request.setResourceId(image.res)
                is ImageSource.Url -> request.setUrl(image.url)
                else -> return
            }
            sourceRequest.setRadius(6)
                .setErrorDrawable(ContextCompat.getDrawable(context, R.drawable.mes_ic_avatar_placeholder))
                .setImageView(this)
                .build().load()
            currentImage = image
        }
    }

    sealed class ImageSource {
        data class Drawable(@DrawableRes val res: Int) : ImageSource()
        data class Url(val url: String?) : ImageSource()
    }
}
