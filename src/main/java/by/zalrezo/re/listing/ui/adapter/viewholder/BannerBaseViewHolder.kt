/*
 * Epoxy holder for a native ad banner that lays out ad views, wires them into a Yandex
 * NativeAdViewBinder and switches between a placeholder and the real content. bind must run first:
 * it resets view visibility, shows the placeholder and creates the binder that subclasses read.
 * After that, showContent or hide picks the final state, and bindNativeParameters fills in the
 * text fields from banner data.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import by.zalrezo.re.banner.helper.ImageBannerData
import by.zalrezo.re.listing.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

open class BannerBaseViewHolder : BaseEpoxyHolder() {
    private val content by bindView<View>(R.id.content)
    private val placeholder by bindView<View>(R.id.placeholder)

    private val title by bindView<TextView>(R.id.title)
    private val body by bindView<TextView>(R.id.body)
    private val callToAction by bindView<Button>(R.id.callToAction)
    private val image by bindView<ImageView>(R.id.image)
    private val media by bindView<MediaView>(R.id.mediaView)
    private val age by bindView<TextView>(R.id.age)
    private val warning by bindView<TextView>(R.id.warning)
    private val sponsored by bindView<TextView>(R.id.sponsored)
    private val divider by bindView<View>(R.id.divider)

    /**
     * Because this is lateinit, reading it before bind throws. Each call to bind replaces it with
     * a new binder.
     */
    protected lateinit var nativeAdViewBinder: NativeAdViewBinder

    open fun bind(showDivider: Boolean) {
        // The holder is reused across items, so every view is made visible again in case an
        // earlier item hid it.
        showPlaceholder()
        title.isVisible = true
        body.isVisible = true
        callToAction.isVisible = true
        age.isVisible = true
        warning.isVisible = true
        sponsored.isVisible = true
        divider.isVisible = true;

        // The binder is built over itemView with these child views, and the image view serves as
        // the icon.
        nativeAdViewBinder = NativeAdViewBinder.Builder(itemView)
            .setTitleView(title)
            .setBodyView(body)
            .setCallToActionView(callToAction)
            .setIconView(image)
            .setMediaView(media)
            .setAgeView(age)
            .setWarningView(warning)
            .setSponsoredView(sponsored)
            .build()

        // The divider is set to its requested state only after the binder is built, which
        // overrides the earlier true.
        divider.isVisible = showDivider
    }


    /**
     * Placeholder and content are always toggled as a pair, so at most one of them is visible.
     */
    fun showPlaceholder() {
        placeholder.isVisible = true
        content.isVisible = false
    }

    fun showContent() {
        content.isVisible = true
        placeholder.isVisible = false
    }

    fun hide() {
        placeholder.isVisible = false
        content.isVisible = false
    }

    /**
     * The price is shown as the call-to-action button's text.
     */
    internal fun bindNativeParameters(bannerData: ImageBannerData) {
        title.text = bannerData.title
        title.isVisible = true
        body.text = bannerData.body
        body.isVisible = true
        age.isVisible = true
        callToAction.text = bannerData.price
        callToAction.isVisible = true
    }
}
