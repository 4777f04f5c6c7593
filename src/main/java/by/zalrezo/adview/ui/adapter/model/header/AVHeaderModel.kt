/*
 * Epoxy model for the advert header layout; bind hands the advert, both favorite flags and the
 * listener to HeaderHolder, and unbind lets the holder clear its own state.
 */
package by.zalrezo.adview.ui.adapter.model.header

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AdvertAV
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class AVHeaderModel : EpoxyModelWithHolder<HeaderHolder>() {

    /**
     * advert and listener are lateinit, so bind throws if either is still unset when it runs.
     */
    lateinit var advert: AdvertAV
    var isFavorite: Boolean = false
    var showFavorite: Boolean = true

    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.adview_header_holder_item

    override fun bind(holder: HeaderHolder) {
        super.bind(holder)
        holder.bind(advert, isFavorite, showFavorite, listener)
    }

    override fun unbind(holder: HeaderHolder) {
        super.unbind(holder)
        holder.unbind()
    }

    interface Listener : AVPhotosAdapter.Listener {
        fun onFavoriteClick(listId: Long)
        fun onPhotoShown(index: Int)
    }
}
