/*
 * Epoxy model for the general user card: Epoxy assigns userInfo and listener, bind hands both to
 * ViewHolder, and the holder fills the adverts count, pro badge, rating and avatar and wires the
 * click callbacks. Both attributes are lateinit, so they must be set before bind runs.
 */
package by.zalrezo.usercard.design.viewholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import by.zalrezo.usercard.design.R
import by.zalrezo.usercard.design.data.UserInfo
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide

abstract class UserCardGeneralViewHolder : EpoxyModelWithHolder<UserCardGeneralViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var userInfo: UserInfo

    /**
     * DoNotHash keeps the listener out of the model's equals and hashCode, so a new listener
     * instance alone does not make Epoxy treat the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    interface Listener : UserCardBaseViewHolder.Listener {
        fun onUserInfoClick(userId: Long)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.uscard_view_general
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(userInfo, listener)
    }

    class ViewHolder : UserCardBaseViewHolder() {
        private val advertsCount by bindView<TextView>(R.id.advertCount)
        private val userInfoClickContainer by bindView<ConstraintLayout>(R.id.userInfoClickContainer)
        private val proIcon by bindView<View>(R.id.proIcon)

        fun bind(userInfo: UserInfo, listener: UserCardGeneralViewHolder.Listener) {
            super.bind(userInfo, listener)

            bindRating(userInfo, listener)

            advertsCount.text = context.getString(R.string.uscard_adverts_count, userInfo.advertCount)
            proIcon.visibility = if (userInfo.isCompany) View.VISIBLE else View.GONE
            // Set again on every bind so a recycled view reports the id of the user it now shows.
            userInfoClickContainer.setOnClickListener {
                listener.onUserInfoClick(userInfo.id)
            }
            Glide.with(avatar)
                .load(userInfo.profileImage)
                .placeholder(R.drawable.ui_ic_avatar_placeholder)
                .centerCrop()
                .into(avatar)
        }

        private fun bindRating(userInfo: UserInfo, listener: UserCardBaseViewHolder.Listener) {
            // A null ratingCount passes this check, since null is not 0, and then the group is
            // shown with a count of 0.
            if (userInfo.ratingCount == 0 || !userInfo.isShowRating()) {
                ratingGroup.visibility = View.GONE
                return
            }
            ratingGroup.visibility = View.VISIBLE
            // The count is passed twice: first to pick the plural form, then as the format
            // argument.
            ratingCount.text = context.resources.getQuantityString(
                R.plurals.uscard_rating_count,
                userInfo.ratingCount ?: 0,
                userInfo.ratingCount ?: 0
            )
            ratingBar.rating = userInfo.rating ?: 0f
            rating.text = userInfo.rating.toString()
            ratingGroup.setOnClickListener {
                listener.onRatingClick(userInfo.id)
            }
        }

    }
}
