/*
 * Shows the zero-results placeholder: an optional image, title and description, plus a lower hint,
 * each taken from resource ids in the item. A null resource leaves null for its view. The hint's
 * top margin is 64dp when the image, title or description is present, and 16dp when all three are
 * absent.
 */
package app.listing.epoxy

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import by.zalrezo.core.android.ktx.marginBottom
import by.zalrezo.core.android.ktx.marginLeft
import by.zalrezo.core.android.ktx.marginRight
import by.zalrezo.core.android.ktx.setTextOrHide
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.data.ListingItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.SimpleEpoxyModel

@EpoxyModelClass
abstract class ZeroResultsModel : SimpleEpoxyModel(R.layout.view_zeroresults_placeholder) {

    @EpoxyAttribute
    lateinit var zeroResultsItem: ListingItem.ZeroPlaceholderItem

    override fun bind(view: View) {
        super.bind(view)

        // A drawable resource id; null hides the image view instead of setting a resource.
        val image: Int? = zeroResultsItem.image
        if (image != null) {
            view.findViewById<ImageView>(R.id.zeroResultsPlaceholderImage).setImageResource(image)
            view.findViewById<View>(R.id.zeroResultsPlaceholderImage).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.zeroResultsPlaceholderImage).visibility = View.GONE
        }

        // String resource ids are resolved through the view's context, so a null id stays null and
        // goes to setTextOrHide as null.
        val title: String? = zeroResultsItem.title?.let {
            view.context.getString(it)
        }
        val titleTextView: TextView = view.findViewById(R.id.zeroResultsPlaceholderTitle)
        titleTextView.setTextOrHide(title)
        val desc = zeroResultsItem.desc?.let { view.context.getString(it) }
        val descTextView: TextView = view.findViewById(R.id.zeroResultsPlaceholderDescription)
        descTextView.setTextOrHide(desc)

        val lowTitle = zeroResultsItem.lowTitle?.let { view.context.getString(it) }
        val hintTextView: TextView = view.findViewById(R.id.zeroResultsPlaceholderSubtitle)
        hintTextView.setTextOrHide(lowTitle)

        // lowTitle does not affect the margin: with only lowTitle set the hint gets 16dp on top,
        // while an image alone gives it 64dp.
        if (title == null && desc == null && image == null) {
            // Bottom, left and right margins are read back from the hint and written unchanged;
            // only the top margin changes.
            setMargins(
                topMargin = Android.dpToPxInt(16),
                bottomMargin = hintTextView.marginBottom,
                leftMargin = hintTextView.marginLeft,
                rightMargin = hintTextView.marginRight,
                v = hintTextView
            )
        } else {
            setMargins(
                topMargin = Android.dpToPxInt(64),
                bottomMargin = hintTextView.marginBottom,
                leftMargin = hintTextView.marginLeft,
                rightMargin = hintTextView.marginRight,
                v = hintTextView
            )
        }
    }

    /**
     * Mutates the view's existing layout params in place, and does nothing when they are not
     * MarginLayoutParams.
     */
    private fun setMargins(topMargin: Int, bottomMargin: Int, leftMargin: Int, rightMargin: Int, v: View) {
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = leftMargin
            it.rightMargin = rightMargin
            it.bottomMargin = bottomMargin
            it.topMargin = topMargin
        }
    }
}
