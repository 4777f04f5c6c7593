/*
 * Epoxy model that shows an optional info text for a pro user by passing it to ProUserInfoHolder
 * on bind.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class AVProUserInfoModel : EpoxyModelWithHolder<ProUserInfoHolder>() {
    /**
     * A null value reaches the TextView unchanged, and the TextView then shows no text.
     */
    @EpoxyAttribute
    var infoText: String? = null

    override fun bind(holder: ProUserInfoHolder) {
        super.bind(holder)
        holder.bind(infoText)
    }

    override fun getDefaultLayout(): Int = R.layout.adview_pro_user_info_holder
}
