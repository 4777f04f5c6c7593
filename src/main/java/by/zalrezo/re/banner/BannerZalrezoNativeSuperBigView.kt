/*
 * Shows the super big variant of a native ad. It inflates its layout, binds the asset views
 * through the base class during construction and exposes its background view list in the same way
 * as the big variant. loadBanner sends a fixed preferred size of 30 by 500. It also passes an
 * extra false argument to the inherited load, which none of the other variants here do.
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

class BannerZalrezoNativeSuperBigView constructor(
    context: Context,
    attributeSet: AttributeSet
) : BaseBannerYandexView(context, attributeSet) {

    /**
     * This override is declared above the list it returns; the list is initialized further down.
     */
    override fun getViewsToDrawBackground(): List<View> {
        return viewsToDrawBackground
    }

    /**
     * Each lookup uses the super big layout's own ids, so a missing id there would fail when the
     * view is constructed.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.banner_zalrezo_native_super_big, this)
    private val adView: NativeAdView = rootView.findViewById(R.id.nav_banner_zalrezo_native_super_big)
    private val ageView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_super_big_age)
    private val domainView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_super_big_domain)
    private val ctaView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_super_big_call_to_action)
    private val feedbackView: ImageView = rootView.findViewById(R.id.iv_banner_zalrezo_native_super_big_feedback)
    private val iconView: ImageView = rootView.findViewById(R.id.iv_banner_zalrezo_native_super_big_icon)
    private val sponsoredView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_super_big_sponsored)
    private val titleView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_super_big_title)
    private val bodyView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_super_big_body)
    private val warningView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_super_big_warning)
    private val advertView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_super_big_advert)
    private val mediaView: MediaView = rootView.findViewById(R.id.mv_banner_zalrezo_native_super_big_media)

    /**
     * Same members and order as in the big and vertical variants.
     */
    private val viewsToDrawBackground: List<View> =
        listOf(ctaView, feedbackView, iconView, titleView, mediaView, bodyView, domainView)

    /**
     * Preferred width and height sent with the request, written as strings.
     */
    private val adParameters: Map<String, String> = mapOf(
        "preferable-width" to "30",
        "preferable-height" to "500"
    )

    /**
     * This block runs after the view lookups above because Kotlin initializes in declaration
     * order.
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
     * Unlike the other variants, this call passes a fifth argument of false to the base class
     * load.
     */
    fun loadBanner(helper: AdsDependencies, bannerID: String, uuid: UUID) {
        load(helper, bannerID, adParameters, uuid, false)
    }
}
