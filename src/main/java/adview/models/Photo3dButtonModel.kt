/*
 * Shows a 3D photo button and, when its row is tapped, passes the bound Photo3D item to the
 * listener. Both attributes are lateinit and must be set before bind.
 */
package adview.models

import android.view.View
import by.zalrezo.adview.R
import by.zalrezo.adview.data.AdViewItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

abstract class Photo3dButtonModel : EpoxyModelWithHolder<Photo3dButtonModel.Photo3dHolder>() {

    @EpoxyAttribute @set:JvmName("listener") lateinit var listener: Photo3dListener
    @EpoxyAttribute @set:JvmName("item") lateinit var item: AdViewItem.Photo3D

    override fun getDefaultLayout() = R.layout.adview_3dphoto_button

    override fun bind(holder: Photo3dHolder) {
        super.bind(holder)
        holder.bind(item, listener)
    }

    interface Photo3dListener {
        fun onPhoto3dClicked(photo3dItem: AdViewItem.Photo3D)
    }

    class Photo3dHolder : BaseEpoxyHolder() {

        fun bind(photo3dItem: AdViewItem.Photo3D, listener: Photo3dListener) {
            // The listener sits on the whole item view, so a tap anywhere in the row counts. It is
            // replaced on every bind, so a recycled view reports its current item.
            itemView.setOnClickListener {
                onPhotoClick(listener, photo3dItem, it)
            }
        }

        companion object {
            private fun onPhotoClick(listener: Photo3dListener, photo3dItem: AdViewItem.Photo3D, view: View) {
                listener.onPhoto3dClicked(photo3dItem)
            }
        }
    }
}
