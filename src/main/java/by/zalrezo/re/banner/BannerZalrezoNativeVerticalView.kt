/*
 * Shows a vertical native ad. The request size is taken from the media view as it is laid out, and
 * the caller chooses the card's aspect ratio. loadBannerWithAspect defers all work to the media
 * view's next pre-draw. There it converts the measured size to dp for the request parameters,
 * applies a 1:1 or 3:4 ratio to the card through a ConstraintSet, then calls the inherited load.
 * Unlike the other variants it holds no fixed size map.
 */
package by.zalrezo.re.banner

import app.ads2.AdsDependencies
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnPreDraw
import by.zalrezo.core.android.utils.Android
import com.google.android.material.card.MaterialCardView
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdView
import java.util.UUID

class BannerZalrezoNativeVerticalView constructor(
    context: Context,
    attributeSet: AttributeSet
) : BaseBannerYandexView(context, attributeSet) {

    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.banner_zalrezo_native_vertical, this)
    private val adView: NativeAdView = rootView.findViewById(R.id.nav_banner_zalrezo_native_vertical)
    private val ageView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_vertical_age)
    private val domainView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_vertical_domain)
    private val bodyView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_vertical_body)
    private val ctaView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_vertical_call_to_action)
    private val feedbackView: ImageView = rootView.findViewById(R.id.iv_banner_zalrezo_native_vertical_feedback)
    private val iconView: ImageView = rootView.findViewById(R.id.iv_banner_zalrezo_native_vertical_icon)
    private val sponsoredView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_vertical_sponsored)
    private val titleView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_vertical_title)
    private val warningView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_vertical_warning)
    private val advertView: TextView = rootView.findViewById(R.id.tv_banner_zalrezo_native_vertical_advert)
    private val mediaView: MediaView = rootView.findViewById(R.id.mv_banner_zalrezo_native_vertical_media)
    /**
     * The ConstraintSet below changes only direct children of constraintLayout, so the card must
     * stay one for its ratio to apply.
     */
    private val cardView: MaterialCardView = rootView.findViewById(R.id.fl_banner_zalrezo_native_vertical)
    private val constraintLayout: ConstraintLayout = rootView.findViewById(R.id.fl_banner_constraint)

    /**
     * Same members and order as in the big and super big variants.
     */
    private val viewsToDrawBackground: List<View> =
        listOf(ctaView, feedbackView, iconView, titleView, mediaView, bodyView, domainView)

    /**
     * This block runs after all view lookups, including the card and constraint layout.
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

    override fun getViewsToDrawBackground(): List<View> {
        return viewsToDrawBackground
    }

    /**
     * If the view is never drawn, no request is sent. Each call registers its own action, so two
     * calls before a draw both reach load.
     */
    fun loadBannerWithAspect(helper: AdsDependencies, bannerID: String, uuid: UUID, isImageSquare: Boolean) {
        // The request carries the media view's measured size, so wait until it has been laid out.
        mediaView.doOnPreDraw {
            // Width and height are converted from pixels with pxToDp, then turned into strings for
            // the request.
            val adParameters: Map<String, String> =
                mapOf(
                    "preferable-width" to
                        Android.pxToDp(mediaView.width).toString(),
                    "preferable-height" to
                        Android.pxToDp(mediaView.height).toString()
                )
            // Square images get a 1:1 card and all others 3:4, where ConstraintLayout reads the
            // ratio as width to height.
            val aspectRatio = if (isImageSquare) "1:1" else "3:4"
            // Cloning copies the current constraints of every child, so applying the set back
            // changes only the card's ratio.
            ConstraintSet().apply {
                clone(constraintLayout)
                setDimensionRatio(cardView.id, aspectRatio)
                applyTo(constraintLayout)
            }
            // The size parameters were read before the new ratio was applied, so they describe the
            // layout of this pass.
            load(helper, bannerID, adParameters, uuid)
        }
    }
}
