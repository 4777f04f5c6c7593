/*
 * Epoxy row model that inflates the date/ID layout and, on each bind, passes its advert and
 * flagged flag to DateHolder's bindAdvertDate.
 */
package adview.models

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AdvertAV
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class AdvertDateIdModel : EpoxyModelWithHolder<DateHolder>() {
    /**
     * This is lateinit, so bind throws if the model is built without an advert.
     */
    @EpoxyAttribute
    lateinit var advert: AdvertAV

    @EpoxyAttribute
    var flagged: Boolean = false

    override fun getDefaultLayout(): Int {
        return R.layout.adview_date_id_holder_item
    }

    override fun bind(holder: DateHolder) {
        super.bind(holder)
        holder.bindAdvertDate(advert, flagged)
    }
}
