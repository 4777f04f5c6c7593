/*
 * Renders a user or shop profile header from a UserData snapshot. setUpUser fills in the name,
 * rating, join date, followers, action button, cover and avatar, and it can be called again to
 * refresh the header. The view inflates its own layout when it is constructed, and bindView looks
 * up each child view by id. Clicks are passed to three optional callbacks that are read at click
 * time, so they can be set before or after setUpUser. Whether a cover image exists decides the
 * avatar's padding, corner radius and top margin, and also the action button's top margin.
 */
package by.zalrezo.userpofile.ui.shop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.zalrezo.re.ui.R as CoreR
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.re.ui.widget.ratingbar.RatingBar
import by.zalrezo.resources.R.plurals
import by.zalrezo.resources.R.string
import by.zalrezo.userpofile.R
import views.bindView
import com.bumptech.glide.Glide
import datetime.DateStamp
import dimens.dp
import formatting.DateFormatter
import formatting.RatingFormatter
import imagetransform.CornerRoundingTransformation
import views.currentBottomMargin
import views.currentLeftMargin
import views.currentRightMargin

class UserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val name by bindView<TextView>(R.id.tvUserName)
    private val action by bindView<ProgressButton>(R.id.pbAction)
    private val ratingCount by bindView<TextView>(R.id.tvRatingCount)
    private val rating by bindView<TextView>(R.id.tvRating)
    private val ratingBar by bindView<RatingBar>(R.id.rbRating)
    private val avatar by bindView<ImageView>(R.id.ivAvatar)
    private val ratingGroup by bindView<View>(R.id.groupRating)
    private val followers by bindView<TextView>(R.id.tvFollowers)
    private val followersCount by bindView<TextView>(R.id.tvFollowersCount)
    private val dateSince by bindView<TextView>(R.id.tvDateSince)
    private val cover by bindView<ImageView>(R.id.ivCover)
    private val divider by bindView<View>(R.id.dividerStatistic)

    /**
     * These are held in fields instead of being attached directly. The click lambdas built in
     * setUpUser then call whichever callback is current when the click happens, and a null
     * callback makes the click do nothing.
     */
    private var editListener: (() -> Unit)? = null
    private var followListener: ((Boolean) -> Unit)? = null
    private var ratingBarListener: (() -> Unit)? = null

    init {
        // Inflating with attachToRoot set to true makes the layout's views children of this view,
        // where the ids above are looked up.
        inflateView()
    }

    private fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.l_user_info, this, true)
    }

    fun setEditListener(listener: (() -> Unit)?) {
        editListener = listener
    }

    fun setFollowListener(listener: ((Boolean) -> Unit)?) {
        followListener = listener
    }

    fun setRatingBarListener(listener: (() -> Unit)?) {
        ratingBarListener = listener
    }

    fun setUpUser(user: UserData) {
        // When the rating is missing, the whole group is hidden, but its text and bar are still
        // set, with 0 used as the fallback.
        ratingGroup.isVisible = user.rating != null

        rating.text = RatingFormatter.format(user.rating)
        ratingBar.setRating(user.rating ?: 0f)
        // A null count becomes 0, and that 0 both picks the plural form and fills the format
        // argument.
        ratingCount.text = resources.getQuantityString(plurals.user_info_ratings, user.ratingCount ?: 0, user.ratingCount ?: 0)
        ratingGroup.setOnClickListener {
            ratingBarListener?.invoke()
        }
        // The join date is shown only for non-companies, but its text is always set. A null result
        // from the formatter becomes an empty string inside the format.
        dateSince.isVisible = !user.isCompany
        dateSince.text = context.getString(string.user_info_date_since, DateFormatter.format(resources, user.dateSince) ?: "")
        // For example, a company with a blank trademark and a name of "  " shows the default name
        // string.
        name.text = user.displayName.ifBlank { context.getString(string.user_info_default_name) }

        setUpFollowers(user)
        setUpAction(user)
        setUpCover(user)
        setUpAvatar(user)
        setUpDivider(user)
    }

    private fun setUpDivider(userData: UserData) {
        divider.isVisible = !userData.isCompany

    }

    /**
     * A non-company gets its count built into the followers text, and the separate count view is
     * hidden. A company gets the number in its own view, and the followers label picks its plural
     * form from that count, such as one versus five.
     */
    private fun setUpFollowers(user: UserData) {
        if (!user.isCompany) {
            followers.text = context.getString(string.user_info_followers_count, user.followersCount ?: 0)
            followersCount.isVisible = false
        } else {
            followersCount.isVisible = true
            followersCount.text = (user.followersCount ?: 0).toString()
            followers.text = context.resources.getQuantityString(plurals.user_info_followers, user.followersCount ?: 0)
        }
    }

    private fun setUpCover(user: UserData) {
        // With no cover, the view is hidden and no image is loaded.
        if (user.shopCover == null) {
            cover.isVisible = false
            return
        }

        cover.isVisible = true
        Glide.with(cover).load(user.shopCover).i(R.drawable.shop_cover_default).into(cover)
    }

    private fun setUpAvatar(user: UserData) {
        // With a cover, the avatar gets 3dp padding, 6dp corners and a 106dp top margin. Without
        // one, it gets 0 padding, 8dp corners and a 16dp top margin.
        val padding = if (user.shopCover != null) 3.dp else 0
        avatar.setPadding(padding, padding, padding, padding)
        val defaultImage = if (user.isCompany) {
            R.drawable.company_avatar_default
        } else {
            CoreR.drawable.avatar_default
        }
        val glideCorner = (if (user.shopCover != null) 6 else 8).dp
        Glide.with(avatar)
            .load(user.avatar)
            .A0(CornerRoundingTransformation(glideCorner, 0, CornerRoundingTransformation.Corners.ALL))
            .i0(context?.let { ContextCompat.getDrawable(it, defaultImage) })
            .into(avatar)

        val avatarTopMargin = (if (user.shopCover != null) 106 else 16).dp
        val leftMargin = avatar.currentLeftMargin
        val rightMargin = avatar.currentRightMargin
        val bottomMargin = avatar.currentBottomMargin
        // Only the top margin changes; the other margins keep their current values.
        (avatar.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.leftMargin = leftMargin
            params.rightMargin = rightMargin
            params.bottomMargin = bottomMargin
            params.topMargin = avatarTopMargin
        }
    }

    private fun setUpAction(user: UserData) {
        action.showProgress(user.isActionButtonInProgress)
        // isMe is checked first, so the user's own profile always shows the edit button, whatever
        // isFollowing says. Otherwise the follow button passes true to the listener and the
        // unfollow button passes false.
        when {
            user.isMe -> {
                action.text = context.getString(string.user_info_edit)
                action.setOnClickListener {
                    editListener?.invoke()

                }
                action.icon = ContextCompat.getDrawable(context, R.drawable.ic_edit)

            }
            !user.isFollowing -> {
                action.text = context.getString(string.user_info_follow)
                action.setOnClickListener {
                    followListener?.invoke(true)
                }
            }
            else -> {
                action.text = context.getString(string.user_info_unfollow)
                action.setOnClickListener {
                    followListener?.invoke(false)
                }
            }
        }

        // The button's top margin is 140dp with a cover and 16dp without, which pairs with the
        // avatar's 106dp or 16dp.
        val actionTopMargin = (if (user.shopCover != null) 140 else 16).dp
        val leftMargin = action.currentLeftMargin
        val rightMargin = action.currentRightMargin
        val bottomMargin = action.currentBottomMargin
        // Only the top margin changes; the other margins keep their current values.
        (action.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.leftMargin = leftMargin
            params.rightMargin = rightMargin
            params.bottomMargin = bottomMargin
            params.topMargin = actionTopMargin
        }
    }

    data class UserData(
        val name: String,
        val avatar: String?,
        val isCompany: Boolean,
        val rating: Float?,
        val ratingCount: Int?,
        val followersCount: Int?,
        val isFollowing: Boolean,
        val dateSince: DateStamp?,
        val isMe: Boolean,
        val shopCover: String?,
        val trademark: String?,
        val isActionButtonInProgress: Boolean = false
    ) {
        /**
         * A company with a non-empty trademark shows the trademark. When the trademark is null or
         * "", or the user is not a company, the name is used.
         */
        val displayName: String
            get() {
                if (isCompany && !trademark.isNullOrEmpty()) {
                    return trademark
                }
                return name
            }
    }
}
