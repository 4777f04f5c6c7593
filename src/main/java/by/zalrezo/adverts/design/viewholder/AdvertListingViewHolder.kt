/*
 * Epoxy model that binds a ListingAdvert to the regular listing card, handing the advert, ribbon
 * decorator, listener, style and top padding to its nested holder on bind and releasing it on
 * unbind. The holder sets the highlight look, the top padding and the favourite state at bind
 * time. The width for the chosen Style is set only when the view is attached to a window. Unlike
 * the other inputs, style is not marked as an Epoxy attribute.
 */
package by.zalrezo.adverts.design.viewholder

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes

import by.zalrezo.adverts.design.R
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.re.core.utils.Android
import by.zalrezo.ribbons.ui.RibbonDecorator

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class AdvertListingViewHolder : EpoxyModelWithHolder<AdvertListingViewHolder.AdvertHighlightViewHolder>() {

    /**
     * Read both at bind and on attach, so it must be set before the model is shown.
     */
    var style: Style = Style.Listing

    @EpoxyAttribute
    lateinit var ribbonDecorator: RibbonDecorator

    @EpoxyAttribute
    lateinit var advert: ListingAdvert

    @EpoxyAttribute
    lateinit var listener: Listener

    @EpoxyAttribute
    var paddingTop: Int = Android.dp(12)

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.view_advert

    override fun bind(holder: AdvertHighlightViewHolder) {
        super.bind(holder)

        holder.bind(advert, ribbonDecorator, listener, style, paddingTop)
    }

    override fun unbind(holder: AdvertHighlightViewHolder) {
        super.unbind(holder)
        holder.unbind()
    }

    override fun onViewAttachedToWindow(holder: AdvertHighlightViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Width is set here rather than in bind, so a card takes its Style width only once it is
        // attached.
        holder.onViewAttachedToWindow(style)
    }

    class AdvertHighlightViewHolder : AdvertBaseViewHolder() {

        val container: ViewGroup by bindView(R.id.bigContainer)
        val rootContainer: ViewGroup by bindView(R.id.advertContainer)

        fun onViewAttachedToWindow(style: Style) {

            // Listing stretches the root container to its parent's width, while SimilarAdverts
            // fixes it at 296 dp. Reassigning layoutParams makes the view apply the new width.
            when (style) {
                Style.Listing -> {
                    (rootContainer.layoutParams as ViewGroup.LayoutParams).also {
                        it.width = LinearLayout.LayoutParams.MATCH_PARENT
                    }.run {
                        rootContainer.layoutParams = this
                    }
                }
                Style.SimilarAdverts -> {
                    (rootContainer.layoutParams as ViewGroup.LayoutParams).also {
                        it.width = Android.dp(296)
                    }.run {
                        rootContainer.layoutParams = this
                    }
                }
            }
        }

        fun bind(
            advert: ListingAdvert,
            ribbonDecorator: RibbonDecorator,
            listener: AdvertBaseViewHolder.Listener,
            style: AdvertListingViewHolder.Style,
            paddingTop: Int
        ) {
            super.bind(advert, ribbonDecorator, listener)

            // isHighlight is nullable, and null counts as not highlighted.
            enableHighlight(advert.isHighlight == true)
            container.setPadding(
                container.paddingLeft,
                paddingTop,
                container.paddingRight,
                container.paddingBottom
            )

            // Set on every bind, so a recycled view never keeps the previous advert's favourite
            // state.
            favorite.isChecked = advert.isFavorite
        }


        private fun enableHighlight(isEnable: Boolean) {
            if (isEnable) {
                descriptionContainer.setBackgroundResource(R.drawable.bg_yellow_rectangle_rounded)
                descriptionContainer.setPadding(
                    Android.dp(6),
                    Android.dp(6),
                    Android.dp(6),
                    Android.dp(6)
                )
            } else {
                // Resource 0 clears the background and zero padding removes the 6 dp inset,
                // undoing a highlight left on a recycled holder.
                descriptionContainer.setBackgroundResource(0)
                descriptionContainer.setPadding(0, 0, 0, 0)
            }
        }
    }

    interface Listener : AdvertBaseViewHolder.Listener

    enum class Style {
        Listing,
        SimilarAdverts
    }
}
