/*
 * Binds a listing categories-navigator item to a CategoriesNavigatorView through Epoxy. bind casts
 * the inflated root to that view, so the layout root must be a CategoriesNavigatorView or binding
 * throws ClassCastException. It then hands over the categories and the listener that carries
 * onShowAll and onPromoSelected.
 */
package app.listing.epoxy

import android.view.View
import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.re.listing.ui.widget.categories.CategoriesNavigatorView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.SimpleEpoxyModel

@EpoxyModelClass
abstract class CategoriesNavigatorModel : SimpleEpoxyModel(R.layout.view_listing_categories_navigator) {

    @EpoxyAttribute
    lateinit var categoriesNavigatorItem: ListingItem.CategoriesNavigatorItem

    @EpoxyAttribute
    lateinit var listener: CategoriesNavigatorModel.CategoriesNavigatorListener

    override fun bind(view: View) {
        super.bind(view)

        val navigatorView = view as CategoriesNavigatorView
        navigatorView.setCategories(categoriesNavigatorItem.categories)
        navigatorView.setCategoriesNavigatorViewHolder(listener)
    }

    interface CategoriesNavigatorListener {
        fun onShowAll()
        fun onPromoSelected(promoSelectionId: String)
    }
}
