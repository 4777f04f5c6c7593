/*
 * Epoxy model for the seller block. On bind it passes the user info, the advert and the listener
 * to UserInfoHolder, which fills the views and routes taps to onUserInfoClick.
 */
package by.zalrezo.adview.ui.adapter.model

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.adview.ui.data.UserInfoAV

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass()
abstract class AVUserInfoModel : EpoxyModelWithHolder<UserInfoHolder>() {
    /**
     * All three attributes are lateinit and must be set before bind.
     */
    @EpoxyAttribute
    lateinit var userInfo: UserInfoAV
    @EpoxyAttribute
    lateinit var advert: AdvertAV
    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.adview_user_info_holder_item

    override fun bind(holder: UserInfoHolder) {
        super.bind(holder)
        holder.bind(userInfo, advert, listener)
    }

    interface Listener {
        fun onUserInfoClick()
    }
}
