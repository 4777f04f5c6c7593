/*
 * Epoxy item for the placeholder tile. The listener must be set before bind, and a tap anywhere on
 * the view calls its onClick.
 */
package photopicker.ui

import android.view.View
import by.zalrezo.photopicker.R
import com.airbnb.epoxy.SimpleEpoxyModel

open class PhotoPlaceholderModel : SimpleEpoxyModel(R.layout.pp_photo_view_placeholder) {

    lateinit var listener: ClickListener

    override fun bind(view: View) {
        super.bind(view)
        view.setOnClickListener {
            listener.onClick()
        }
    }

    interface ClickListener {
        fun onClick()
    }
}
