/*
 * Shows a square native ad and sets it up the same way as the other native variants, with a
 * preferred size of 140 by 140. onNativeAdBound also adjusts the body text after an ad is bound.
 * It hides the body when a warning is present, and it limits the body's lines by how many lines
 * the title takes. The background list here includes the warning view and leaves out the domain
 * view.
 */
package by.zalrezo.re.banner

import app.ads2.AdsDependencies
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdView
import java.util.UUID

class BannerZalrezoNativeSquareView constructor(
    context: Context,
    attributeSet: AttributeSet
) : BaseBannerYandexView(context, attributeSet) {

    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.banner_zalrezo_native_square, this)
    private val adView: NativeAdView = rootView.findViewById(R.id.nav_banner_zalrezo_native_square)
    private val ageView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_square_age)
    private val domainView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_square_domain)
    private val bodyView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_square_body)
    private val ctaView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_square_call_to_action)
    private val feedbackView: ImageView = rootView.findViewById(R.id.iv_banner_zalrezo_native_square_feedback)
    private val iconView: ImageView = rootView.findViewById(R.id.iv_banner_zalrezo_native_square_icon)
    private val sponsoredView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_square_sponsored)
    private val titleView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_square_title)
    private val warningView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_square_warning)
    private val advertView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_square_advert)
    private val mediaView: MediaView = rootView.findViewById(R.id.mv_banner_zalrezo_native_square_media)

    /**
     * Unlike the big variants, this list includes the warning view and leaves out the domain view.
     */
    private val viewsToDrawBackground: List<View> =
        listOf(bodyView, ctaView, feedbackView, iconView, titleView, mediaView, warningView)

    /**
     * Gives the base class the list declared above.
     */
    override fun getViewsToDrawBackground(): List<View> {
        return viewsToDrawBackground
    }

    /**
     * Preferred size sent with each request, as strings.
     */
    private val adParameters: Map<String, String> = mapOf(
        "preferable-width" to "140",
        "preferable-height" to "140"
    )

    /**
     * Placed after all view lookups so that every view is already initialized when it is bound.
     */
    init {
        bindViews(
            adView,
            ageView,
            bodyView,
            ctaView,
            feedbackView,
            iconView,
            sponsoredView,
            titleView,
            warningView,
            mediaView,
            advertView,
            domainView
        )
    }

    /**
     * Forwards to the inherited load with the fixed square size parameters.
     */
    fun loadBanner(helper: AdsDependencies, bannerID: String, uuid: UUID) {
        load(helper, bannerID, adParameters, uuid)
    }

    /**
     * This override gets the bound ad but does not use it; it reads only the text and line counts
     * already on the views.
     */
    override fun onNativeAdBound(nativeAd: NativeAd) {
        // The body is shown only without a warning; the longer the title, the fewer body lines fit.
        bodyView.isVisible = warningView.text.isEmpty()

        // A title of one or two lines leaves room for four body lines, three lines for three, and
        // four lines for one. A lineCount of 0, as before the title is laid out, or of five or
        // more gives 0. For example, a three-line title sets maxLines to 3.
        val maxLine = when (titleView.lineCount) {
            1 -> 4
            2 -> 4
            3 -> 3
            4 -> 1
            else -> 0
        }

        // With a value of 0 the body shows no lines, even when it is visible.
        bodyView.maxLines = maxLine
    }

}
