/*
 * Fills the seller card. It loads the profile image as a circle with a placeholder and a
 * cross-fade, and shows the seller name from the advert. It also shows the ad count and the
 * account date through string resources. Taps on the whole container go to the listener.
 */
package by.zalrezo.adview.ui.adapter.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.adview.ui.data.UserInfoAV
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class UserInfoHolder : BaseEpoxyHolder() {

    private val avatar: ImageView by bindView(R.id.avatar)
    private val nameAndCount: TextView by bindView(R.id.name)
    private val dateSince: TextView by bindView(R.id.dateSince)
    private val allAdvertsButton: TextView by bindView(R.id.allAdvertsButton)
    private val clickContainer: View by bindView(R.id.clickContainer)

    fun bind(userInfo: UserInfoAV, advert: AdvertAV, listener: AVUserInfoModel.Listener) {
        // Glide.with(avatar) ties the load to the view's lifecycle, and 100 is the cross-fade
        // duration in milliseconds.
        Glide.with(avatar)
                .load(userInfo.profileImage)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.userpic_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into(avatar)

        nameAndCount.text = advert.sellerName
        allAdvertsButton.text = context.getString(R.string.adview_adverts_count, userInfo.numOfAds)
        dateSince.text = context.getString(R.string.adview_account_since, userInfo.createdAt)

        // Each bind replaces the previous click listener, so a recycled holder calls the current
        // listener.
        clickContainer.setOnClickListener {
            listener.onUserInfoClick()
        }
    }
}
