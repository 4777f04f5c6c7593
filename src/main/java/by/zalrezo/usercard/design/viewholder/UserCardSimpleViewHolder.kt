/*
 * Epoxy model for the simple user card: bind passes userInfo and listener to ViewHolder, which
 * overrides the base bind to add the member-since date, followers count, rating and avatar. It
 * also overrides bindFollowButton to relabel the button for users already followed. userInfo and
 * listener are lateinit and must be set before bind.
 */
package by.zalrezo.usercard.design.viewholder

import android.view.View
import android.widget.TextView
import by.zalrezo.re.core.formatter.NumberFormatter
import by.zalrezo.re.core.formatter.TimeFormatter
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.usercard.design.R
import by.zalrezo.usercard.design.data.UserInfo
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide

abstract class UserCardSimpleViewHolder : EpoxyModelWithHolder<UserCardSimpleViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var userInfo: UserInfo

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    /**
     * Adds no methods; it only gives this card its own listener type.
     */
    interface Listener : UserCardBaseViewHolder.Listener

    override fun getDefaultLayout(): Int {
        return R.layout.uscard_view_simple
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(userInfo, listener)
    }


    class ViewHolder : UserCardBaseViewHolder() {

        private val dateSince by bindView<TextView>(R.id.dateSince)
        protected val followers by bindView<TextView>(R.id.followers)

        override fun bind(userInfo: UserInfo, listener: UserCardBaseViewHolder.Listener) {
            super.bind(userInfo, listener)

            // A null result from the formatter becomes an empty string, so the template is still
            // filled.
            dateSince.text = context.getString(
                R.string.uscard_datesince,
                TimeFormatter.formatFullMonthYear(userInfo.dateSince, AppLocale.get()) ?: ""
            )

            // Text is set only when a count exists; when the count is null the view is hidden and
            // its previous text is not seen.
            followers.visibility = if (userInfo.followersCount != null) View.VISIBLE else View.GONE
            if (userInfo.followersCount != null) {
                followers.text = context.getString(R.string.uscard_followers, userInfo.followersCount)
            }
            bindRating(userInfo, listener)
            Glide.with(avatar)
                .load(userInfo.profileImage)
                .placeholder(R.drawable.ui_ic_avatar_placeholder)
                .centerCrop()
                .into(avatar)
        }

        private fun bindRating(userInfo: UserInfo, listener: UserCardBaseViewHolder.Listener) {
            // Unlike the general card, visibility depends on rating being non-null rather than on
            // ratingCount, and the !! below relies on this check.
            if (userInfo.rating == null || !userInfo.isShowRating()) {
                ratingGroup.visibility = View.GONE
                return
            }
            ratingGroup.visibility = View.VISIBLE
            ratingGroup.setOnClickListener {
                listener.onRatingClick(userInfo.id)
            }
            rating.text = NumberFormatter.formatRating(userInfo.rating)
            ratingBar.rating = userInfo.rating!!
            // A missing count is shown as 0, which also selects the plural form for 0.
            val ratingCount = userInfo.ratingCount
            this.ratingCount.text = context.resources.getQuantityString(
                R.plurals.uscard_rating_count,
                ratingCount ?: 0,
                ratingCount ?: 0
            )
        }

        override fun bindFollowButton(userInfo: UserInfo, listener: UserCardBaseViewHolder.Listener) {
            super.bindFollowButton(userInfo, listener)
            // Only the following case changes the label; otherwise the text set by
            // super.bindFollowButton stays.
            if (userInfo.isFollowing) {
                follow.text = context.getString(R.string.uscard_simple_unfollow)
            }
        }
    }

}
