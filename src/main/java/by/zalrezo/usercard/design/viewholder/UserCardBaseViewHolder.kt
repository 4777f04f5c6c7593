/*
 * Base holder for user card rows: its views are bound lazily by id, and bind fills the name and
 * then delegates to bindFollowButton, which subclasses may override. The rating views are
 * protected and not filled here, so filling them is left to subclasses. Clicks go out through
 * Listener, whose onRatingClick is not called in this class.
 */
package by.zalrezo.usercard.design.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.re.ui.widget.ratingbar.RatingBar
import by.zalrezo.usercard.design.R
import by.zalrezo.usercard.design.data.UserInfo

open class UserCardBaseViewHolder : BaseEpoxyHolder() {
    protected val avatar: ImageView by bindView(R.id.avatar)
    protected val ratingGroup: View by bindView(R.id.ratingGroup)
    protected val nameAndCount: TextView by bindView(R.id.name)
    protected val rating: TextView by bindView(R.id.rating)
    protected val ratingBar: RatingBar by bindView(R.id.ratingbar)
    protected val ratingCount: TextView by bindView(R.id.ratingCount)
    protected val follow: ProgressButton by bindView(R.id.follow)

    open fun bind(userInfo: UserInfo, listener: Listener) {
        nameAndCount.text = userInfo.userName

        bindFollowButton(userInfo, listener)
    }

    open fun bindFollowButton(userInfo: UserInfo, listener: Listener) {
        // The user cannot follow themselves
        if (userInfo.isMe) {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            follow.visibility = View.GONE
            return
        }
        follow.visibility = View.VISIBLE
        follow.text = if (userInfo.isFollowing) context.getString(R.string.uscard_unfollow)
        else context.getString(R.string.uscard_follow)
        follow.setProgressVisible(userInfo.isFollowingInProgress)
        // The lambda captures this userInfo, so the holder must be rebound for clicks to report an
        // updated follow state.
        follow.setOnClickListener { listener.onFollowClick(userInfo) }
    }

    interface Listener {
        fun onRatingClick(userId: Long)
        fun onFollowClick(userInfo: UserInfo)
    }
}
