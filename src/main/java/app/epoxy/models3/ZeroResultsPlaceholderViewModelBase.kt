/*
 * Fills the placeholder layout from one zero-results entry. bind looks up the image, title and
 * description views by id and sets them from zeroResultsItem, doing nothing while no item is set.
 */
package app.epoxy.models3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adverts.listitem.AdvertListItem
import by.zalrezo.market.listing.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.SimpleEpoxyModel

/**
 * The market listing's zero-results row (generated model: ZeroResultsPlaceholderViewModel): the
 * picture, title and description resources of [zeroResultsItem]; a null description hides its
 * text.
 */
@EpoxyModelClass
abstract class ZeroResultsPlaceholderViewModelBase : SimpleEpoxyModel(R.layout.ml_view_zeroresults_placeholder) {

    @EpoxyAttribute
    @JvmField
    var zeroResultsItem: AdvertListItem.ZeroResultsItem? = null

    override fun bind(view: View) {
        super.bind(view)
        // With no item, this bind leaves the three views untouched, so they keep whatever an
        // earlier bind put there.
        val item = zeroResultsItem ?: return
        view.findViewById<ImageView>(R.id.zeroResultsPlaceholderImage).setImageResource(item.image)
        view.findViewById<TextView>(R.id.zeroResultsPlaceholderTitle).setText(item.title)
        val description = view.findViewById<TextView>(R.id.zeroResultsPlaceholderDescription)
        val descriptionRes = item.description
        // Visibility is set both ways on every bind, because a recycled view may still carry GONE
        // or VISIBLE from another item.
        description.visibility = if (descriptionRes != null) View.VISIBLE else View.GONE
        if (descriptionRes != null) description.setText(descriptionRes)
    }
}
