/*
 * Describes the advert header row in an Epoxy list. bind passes the advert, the analytics object,
 * the listener and the display flags to AdvertHeaderHolder, and unbind clears the favorite click
 * on the holder. Epoxy's visibility callbacks feed updateVisibility, which works out whether the
 * holder's title is on screen and tells the listener. The lateinit attributes and the listener
 * must be assigned before bind or any visibility callback, or reading them throws.
 */
package advert.header

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import by.zalrezo.adview.R
import by.zalrezo.adview.ui.AdViewVM
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.adview.ui.data.ServiceLabel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState

abstract class AdViewHeaderModel : EpoxyModelWithHolder<AdvertHeaderHolder>() {

    // The generated AVHeaderModel sets the fields itself through setters of its own name (setAdvert ...).
    @EpoxyAttribute
    @set:JvmName("assignAdvert")
    lateinit var advert: AdvertAV

    @EpoxyAttribute
    @set:JvmName("assignScreenAnalytics")
    lateinit var screenAnalytics: AdViewVM.ScreenAnalytics

    /**
     * These flags are plain fields rather than Epoxy attributes, so they change only through the
     * update functions below. bind reads whatever values were last set.
     */
    var isFavorite = false
        private set

    var isShowFavorite = true
        private set

    var isShowPrice = false
        private set

    var isShowTime = false
        private set

    var isNewFavoriteApiVersion = false
        private set

    var isShowBookingCardPromo = false
        private set

    var bookingPrice: String? = null
        private set

    /**
     * May be null; bind turns null into an empty list before handing it to the holder.
     */
    var serviceLabels: List<ServiceLabel>? = emptyList()
        private set

    fun updateFavorite(value: Boolean) { isFavorite = value }
    fun updateShowFavorite(value: Boolean) { isShowFavorite = value }
    fun updateShowPrice(value: Boolean) { isShowPrice = value }
    fun updateShowTime(value: Boolean) { isShowTime = value }
    fun updateNewFavoriteApiVersion(value: Boolean) { isNewFavoriteApiVersion = value }
    fun updateShowBookingCardPromo(value: Boolean) { isShowBookingCardPromo = value }
    fun updateBookingPrice(value: String?) { bookingPrice = value }
    fun updateServiceLabels(value: List<ServiceLabel>?) { serviceLabels = value }

    /**
     * DoNotHash keeps the listener out of the model's hash, so a new listener instance alone does
     * not mark the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @set:JvmName("assignListener")
    lateinit var listener: SoltaDexListener

    /**
     * Null until the first report, so the first computed visibility is always passed on. After
     * that it holds the last value sent.
     */
    private var lastReportedVisibility: Boolean? = null

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: AdvertHeaderHolder,
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
        updateVisibility(holder, percentVisibleHeight)
    }

    /**
     * Going INVISIBLE is routed through the 0% branch so the listener hears false.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: AdvertHeaderHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        if (visibilityState == VisibilityState.INVISIBLE) {
            updateVisibility(holder, 0f)
        }
    }

    fun updateVisibility(holder: AdvertHeaderHolder, holderPercentVisibleHeight: Float) {
        // Epoxy gives the height as a percentage from 0 to 100, so 1% or less counts as hidden.
        // This branch reports false on every call, without the change check below.
        if (holderPercentVisibleHeight <= 1f) {
            lastReportedVisibility = false
            listener.reportVisibility(lastReportedVisibility!!)
        } else {
            val textView = holder.title
            // Visible only if the title view is shown and its on-screen rectangle overlaps the
            // display bounds. For example, at 50% with a shown title inside the screen, intersect
            // returns true.
            val newVisibility = if (textView.visibility == View.VISIBLE) {
                val bounds = Rect()
                textView.getGlobalVisibleRect(bounds)
                bounds.intersect(
                    0, 0,
                    Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels
                )
            } else false

            // Notify the listener only when the visibility changed
            if (newVisibility != lastReportedVisibility) {
                listener.reportVisibility(newVisibility)
                lastReportedVisibility = newVisibility
            }
        }
    }

    override fun unbind(holder: AdvertHeaderHolder) {
        super.unbind(holder)
        holder.clearFavoriteClick()
    }

    interface SoltaDexListener : PhotoPagerAdapter.ImageClickListener {
        fun onFavoriteClick(listId: Long, screenAnalytics: AdViewVM.ScreenAnalytics? = null)
        fun onDetailsClick()
        fun onLabelClick(index: Int)
        fun onServiceLabelClick(data: ServiceLabel)
        fun reportVisibility(isVisible: Boolean)
        fun onPhotoSelected(position: Int)
    }

    override fun getDefaultLayout() = R.layout.adview_header_holder_item

    override fun bind(holder: AdvertHeaderHolder) {
        super.bind(holder)
        holder.bind(
            advert, isFavorite, isShowFavorite, isShowPrice, isShowTime, bookingPrice,
            listener, isNewFavoriteApiVersion, isShowBookingCardPromo, screenAnalytics, serviceLabels.orEmpty()
        )
    }
}
