/*
 * Epoxy model that gives its url to AVLinkHolder, which displays it and copies it on long press.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.adview_advert_link_holder_item)
abstract class AVAdLinkModel : EpoxyModelWithHolder<AVLinkHolder>() {

    /**
     * Lateinit, so it must be set before bind or reading it throws.
     */
    @EpoxyAttribute
    lateinit var url: String

    override fun bind(holder: AVLinkHolder) {
        super.bind(holder)
        holder.bind(url)
    }
}
