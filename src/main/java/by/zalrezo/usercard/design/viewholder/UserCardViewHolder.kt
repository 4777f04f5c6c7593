/*
 * Epoxy model that renders one user card in a list: it keeps the UserInfo and Listener attributes,
 * inflates uscard_view and hands both to its ViewHolder on bind. The holder runs the base holder's
 * bind first, then fills avatar, advert count, join date, rating, contact person, pro badge and
 * follower count, hiding views whose data is absent. Last, it rewires the name and followers
 * constraints depending on whether a rating exists. Clicks and full on-screen visibility are
 * reported through the Listener with the user's id.
 */
package by.zalrezo.usercard.design.viewholder

import android.transition.TransitionManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import by.zalrezo.re.core.formatter.TimeFormatter
import by.zalrezo.re.core.kotlin.extensions.setTextOrHide
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.usercard.design.R
import by.zalrezo.usercard.design.data.UserInfo

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

@EpoxyModelClass
abstract class UserCardViewHolder : EpoxyModelWithHolder<UserCardViewHolder.ViewHolder>() {

    /**
     * Epoxy sets this before bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var userInfo: UserInfo

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.uscard_view

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(userInfo, listener)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: ViewHolder) {
        // Only an exactly fully visible height reports, so a card at 99.9% never triggers the
        // callback.
        if (percentVisibleHeight == 100f) {
            listener.onUserCardVisible(userInfo.id)
        }
    }

    class ViewHolder : UserCardBaseViewHolder() {

        private val dateSince by bindView<TextView>(R.id.dateSince)
        private val advertsCount by bindView<TextView>(R.id.advertCount)
        private val contactPerson by bindView<TextView>(R.id.contactPerson)

        private val proIcon by bindView<View>(R.id.proIcon)
        private val proInfo by bindView<TextView>(R.id.proInfo)

        private val userInfoClickContainer by bindView<FrameLayout>(R.id.userInfoClickContainer)
        private val userInfoContainer by bindView<ConstraintLayout>(R.id.userInfoContainer)

        private val followers by bindView<TextView>(R.id.followers)

        fun bind(userInfo: UserInfo, listener: UserCardViewHolder.Listener) {
            // Runs first so the shared views such as avatar, ratingGroup and context-based text
            // are ready before this holder's fields and the constraint changes below.
            super.bind(userInfo, listener)

            // The placeholder shows while loading and stays if the load yields nothing; a loaded
            // image fades in over 100 ms.
            Glide.with(avatar)
                .load(userInfo.profileImage)
                .centerCrop()
                .placeholder(R.drawable.uscard_ic_avatar_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into(avatar)

            advertsCount.text = context.getString(R.string.uscard_adverts_count, userInfo.advertCount)

            dateSince.text = context.getString(R.string.uscard_datesince, TimeFormatter.formatFullMonthYear(userInfo.dateSince, AppLocale.get()))

            bindRating(userInfo, listener)
            bindContactPerson(userInfo)
            bindProInfo(userInfo)

            userInfoClickContainer.setOnClickListener { listener.onUserInfoClick(userInfo.id) }

            // A null count hides the view and skips the text, so a recycled view may keep stale
            // text while hidden.
            followers.isVisible = userInfo.followersCount != null

            if (userInfo.followersCount != null) {
                followers.text = context.getString(R.string.uscard_followers, userInfo.followersCount)
            }

            // The layout choice checks only that the rating is non-null, not isShowRating(), so a
            // present but hidden rating still gets the pinned-top layout.
            val ratingAvailable = userInfo.rating != null
            applyRatingConstraints(ratingAvailable)
        }

        private fun bindRating(userInfo: UserInfo, listener: UserCardBaseViewHolder.Listener) {
            if (userInfo.rating == null || !userInfo.isShowRating()) {
                ratingGroup.isVisible = false
            } else {
                ratingGroup.isVisible = true
                // A null ratingCount becomes 0 for both the plural choice and the shown number,
                // giving the zero form such as "0 reviews".
                ratingCount.text = context.resources.getQuantityString(R.plurals.uscard_rating_count, userInfo.ratingCount ?: 0, userInfo.ratingCount ?: 0)
                ratingBar.rating = userInfo.rating
                rating.text = userInfo.rating.toString()

                ratingGroup.setOnClickListener { listener.onRatingClick(userInfo.id) }
            }
        }

        private fun bindContactPerson(userInfo: UserInfo) {
            // Both null and "" hide the line.
            if (userInfo.contactPerson.isNullOrEmpty()) {
                contactPerson.isVisible = false
            } else {
                contactPerson.isVisible = true
                contactPerson.text = context.getString(R.string.uscard_contact_person, userInfo.contactPerson)
            }
        }

        private fun bindProInfo(userInfo: UserInfo) {
            proIcon.isVisible = userInfo.isCompany
            proInfo.setTextOrHide(userInfo.proInfo)
        }

        // Without a rating the name is centred next to the avatar; with one it is pinned to the top.
        private fun applyRatingConstraints(isShowRating: Boolean) {
            val constraintSet = ConstraintSet()
            // Cloning copies the container's current constraints, so only the connections set
            // below change when applyTo writes them back.
            constraintSet.clone(userInfoContainer)

            // Holders are recycled, so each branch must reset what the other branch set; the rated
            // branch clears the name's bottom link that this branch adds.
            if (!isShowRating) {
                constraintSet.apply {
                    connect(R.id.name, ConstraintSet.TOP, R.id.avatar, ConstraintSet.TOP)
                    connect(R.id.name, ConstraintSet.BOTTOM, R.id.avatar, ConstraintSet.BOTTOM)
                    connect(R.id.followers, ConstraintSet.TOP, R.id.avatar, ConstraintSet.BOTTOM)
                    setVerticalBias(R.id.name, 0.5f)
                }
            } else {
                constraintSet.apply {
                    connect(R.id.name, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    clear(R.id.name, ConstraintSet.BOTTOM)
                    connect(R.id.followers, ConstraintSet.TOP, R.id.ratingGroup, ConstraintSet.BOTTOM)
                }
            }
            constraintSet.applyTo(userInfoContainer)
        }

        override fun bindFollowButton(userInfo: UserInfo, listener: UserCardBaseViewHolder.Listener) {
            // Starting a delayed transition before the base call animates any layout change it
            // makes inside userInfoContainer.
            TransitionManager.beginDelayedTransition(userInfoContainer)
            super.bindFollowButton(userInfo, listener)
        }
    }

    /**
     * Extends the base listener with card-level callbacks, each keyed by the user's id.
     */
    interface Listener : UserCardBaseViewHolder.Listener {
        fun onUserInfoClick(userId: Long)
        fun onUserCardVisible(userId: Long)
    }
}
