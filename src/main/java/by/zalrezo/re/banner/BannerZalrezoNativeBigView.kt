/*
 * Shows the big variant of a native ad. It inflates its own layout, looks up the ad asset views
 * and hands all of them to the base class's bindViews during construction. loadBanner forwards to
 * the inherited load with a fixed preferred size of 300 by 250. getViewsToDrawBackground gives the
 * base class the subset of asset views listed in viewsToDrawBackground.
 */
package by.zalrezo.re.banner

import app.ads2.AdsDependencies
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdView
import java.util.UUID

class BannerZalrezoNativeBigView constructor(
    context: Context,
    attributeSet: AttributeSet
) : BaseBannerYandexView(context, attributeSet) {

    /**
     * This override is declared above the list it returns; the list is a property initialized
     * further down.
     */
    override fun getViewsToDrawBackground(): List<View> {
        return viewsToDrawBackground
    }

    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.banner_zalrezo_native_big, this)
    private val adView: NativeAdView = rootView.findViewById(R.id.nav_banner_zalrezo_native)
    private val ageView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_age)
    private val domainView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_domain)
    private val ctaView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_call_to_action)
    private val feedbackView: ImageView = rootView.findViewById(R.id.iv_banner_zalrezo_native_feedback)
    private val iconView: ImageView = rootView.findViewById(R.id.iv_banner_zalrezo_native_icon)
    private val sponsoredView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_sponsored)
    private val titleView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_title)
    private val bodyView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_body)
    private val warningView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_warning)
    private val advertView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_advert)
    private val mediaView: MediaView = rootView.findViewById(R.id.mv_banner_zalrezo_native_media)

    /**
     * The list order matches the super big and vertical variants; age, sponsored, warning and
     * advert are left out.
     */
    private val viewsToDrawBackground: List<View> =
        listOf(ctaView, feedbackView, iconView, titleView, mediaView, bodyView, domainView)

    /**
     * These values are sent with each request as the preferred creative size, written as strings.
     */
    private val adParameters: Map<String, String> = mapOf(
        "preferable-width" to "300",
        "preferable-height" to "250"
    )

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block must
     * stay after the view lookups above or it would pass uninitialized views.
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
     * The caller's uuid goes to the base class load together with the fixed size parameters.
     */
    fun loadBanner(helper: AdsDependencies, bannerID: String, uuid: UUID) {
        load(helper, bannerID, adParameters, uuid)
    }
}
