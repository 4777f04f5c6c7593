/*
 * Renders one listing advert as a card in the AdvertWidget view inflated from view_advert_widget.
 * Epoxy fills the annotated attributes, bind hands all of them to the holder, and the holder
 * pushes them onto the widget. When visibility tracking reports the card as visible, the listener
 * receives the analytics advert. Attributes marked DoNotHash are left out of the model's equality
 * and hash, so changing only them does not make Epoxy rebind the card.
 */
package adverts.listing

import android.graphics.drawable.Drawable
import analytics8.AdditionalAnalyticsData
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.mediator.R
import by.zalrezo.mediator.widget.AdvertWidget
import by.zalrezo.sharedmodels.model.ListingType
import app.epoxy.base.EditTextEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState

/**
 * Класс для отображения объявления (card).
 */
@EpoxyModelClass
abstract class AdvertWidgetModel : EpoxyModelWithHolder<AdvertWidgetModel.AdvertWidgetHolder>() {
    /**
     * The lateinit attributes must be set before binding; reading an unset one throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var listingAdvert: ListingAdvert

    @EpoxyAttribute
    lateinit var analyticsAdvert: AnalyticsAdvert

    @EpoxyAttribute
    lateinit var style: AdvertWidgetStyle

    @EpoxyAttribute
    lateinit var page: RudderPage

    @EpoxyAttribute
    var showDivider = false

    /**
     * Top, start and end paddings are pixel values applied after the widget is bound.
     */
    @EpoxyAttribute
    var paddingTop = 0

    @EpoxyAttribute
    var paddingStart = 0

    @EpoxyAttribute
    var paddingEnd = 0

    /**
     * Assigned to the widget as is, so null clears any background the layout gave it.
     */
    @EpoxyAttribute
    var background: Drawable? = null

    /**
     * A new listener alone does not trigger a rebind, so the view may keep the listener from its
     * last bind.
     */
    @EpoxyAttribute(DoNotHash)
    var listener: AdvertWidgetListener? = null

    @EpoxyAttribute(DoNotHash)
    open var openAdvertAutomatically: Boolean = true

    @EpoxyAttribute(DoNotHash)
    open var showSeenStatus: Boolean = true

    @EpoxyAttribute(DoNotHash)
    var additionalAnalyticsData: AdditionalAnalyticsData? = null

    @EpoxyAttribute(DoNotHash)
    open var listingType: ListingType = ListingType.UNKNOWN

    /**
     * Passed to the widget unchanged and stays -1 unless the caller sets it.
     */
    @EpoxyAttribute(DoNotHash)
    open var itemPosition: Int = -1

    override fun getDefaultLayout() = R.layout.view_advert_widget

    override fun bind(holder: AdvertWidgetHolder) {
        super.bind(holder)
        holder.bindAdvert(
            style,
            listingAdvert,
            analyticsAdvert,
            showDivider,
            paddingTop,
            paddingStart,
            paddingEnd,
            listener,
            openAdvertAutomatically,
            page,
            background,
            showSeenStatus,
            additionalAnalyticsData,
            listingType,
            itemPosition
        )
    }

    /**
     * Runs only when Epoxy visibility tracking is attached to the list, and can fire again each
     * time the card comes back on screen.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: AdvertWidgetHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        if (visibilityState == VisibilityState.VISIBLE) {
            listener?.onBecameVisible(analyticsAdvert)
        }
    }

    /**
     * Extends the widget's own listener, so the object passed to setListener also receives
     * visibility events; the empty default lets implementers ignore them.
     */
    interface AdvertWidgetListener : AdvertWidget.AdvertWidgetListener {
        /**
         * Уведомляет слушателя, когда card стал видимым на экране пользователя.
         */
        fun onBecameVisible(analyticsAdvert: AnalyticsAdvert) {}
    }

    class AdvertWidgetHolder : EditTextEpoxyHolder() {

        fun bindAdvert(
            style: AdvertWidgetStyle,
            designAdvert: ListingAdvert,
            analyticsAdvert: AnalyticsAdvert,
            showDivider: Boolean,
            paddingTop: Int,
            paddingStart: Int,
            paddingEnd: Int,
            listener: AdvertWidgetListener?,
            isOpenAdvertAutomatically: Boolean,
            page: RudderPage,
            background: Drawable?,
            showSeenStatus: Boolean,
            additionalAnalyticsData: AdditionalAnalyticsData?,
            listingType: ListingType,
            itemPosition: Int
        ) {
            // Throws ClassCastException if the layout root is not an AdvertWidget.
            val widget = itemView as AdvertWidget

            widget.setListener(listener)
            widget.background = background
            widget.setIsOpenAdvertAutomatically(isOpenAdvertAutomatically)

            widget.bindAdvert(
                style,
                designAdvert,
                analyticsAdvert,
                showDivider,
                page,
                showSeenStatus,
                additionalAnalyticsData,
                listingType,
                itemPosition
            )

            // Runs after bindAdvert and keeps the widget's current bottom padding; start and end
            // go into the left and right slots.
            widget.setPadding(paddingStart, paddingTop, paddingEnd, widget.paddingBottom)
        }
    }
}
