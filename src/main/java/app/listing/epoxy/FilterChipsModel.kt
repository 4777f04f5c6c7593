/*
 * Binds the listing header: a title, a subtitle and the filter chips widget. bind passes the item
 * and listener to the holder, which hides the chips for the traveling category. For any other
 * category it first gives the listener the widget's initializer, then picks the title text and
 * subtitle visibility.
 */
package app.listing.epoxy

import android.view.View
import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.mediator.widget.FilterChipsWidget
import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.data.ListingItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class FilterChipsModel : EpoxyModelWithHolder<FilterChipsModel.FilterChipsHolder>() {

    @EpoxyAttribute
    lateinit var filterChips: ListingItem.FilterChipsItem

    @EpoxyAttribute
    lateinit var listener: FilterChipsListener

    override fun getDefaultLayout(): Int = R.layout.view_filter_chips_home_page

    override fun bind(holder: FilterChipsHolder) {
        super.bind(holder)

        holder.bindFilterChips(filterChips, listener)
    }

    class FilterChipsHolder : EditTextEpoxyHolder() {

        val homePageTitle: TextView by bindViewById(R.id.homePageTitle)

        val homePageSubtitle: TextView by bindViewById(R.id.homePageSubtitle)

        val filterChipsWidget: FilterChipsWidget by bindViewById(R.id.filterChips)

        fun bindFilterChips(filterChips: ListingItem.FilterChipsItem, listener: FilterChipsListener) {

            val isTravelingCat = filterChips.isTravelingCategory
            // The traveling category skips onDelegateAttached, so the listener gets no initializer
            // for the hidden widget; other categories deliver it again on every bind.
            if (!isTravelingCat) {
                listener.onDelegateAttached(filterChipsWidget.getInitializer())
            }

            filterChipsWidget.visibility = if(isTravelingCat) View.GONE else View.VISIBLE

            // The homepage-adverts title with a visible subtitle needs a non-empty filter, a
            // non-traveling category and not the fashion main page; for example, a traveling
            // category always gets the all-adverts title with the subtitle hidden.
            if (!filterChips.isEmptyFilter && !isTravelingCat && !filterChips.isFashionMainPage) {
                homePageTitle.setText(by.zalrezo.resources.R.string.listing_homepage_adverts)
                homePageSubtitle.visibility = View.VISIBLE
            } else {
                homePageTitle.setText(by.zalrezo.resources.R.string.listing_all_adverts)
                homePageSubtitle.visibility = View.GONE
            }

            // Applied last, isShowTitle decides title visibility whichever text was chosen;
            // subtitle visibility stays independent of it.
            homePageTitle.visibility = if(filterChips.isShowTitle) View.VISIBLE else View.GONE
        }
    }

    interface FilterChipsListener {
        fun onDelegateAttached(delegate: FilterChipsWidget.FilterChipsInitializer)
    }
}
