/*
 * Shows a bottom sheet with a single follow or unfollow action for one user. newInstance puts the
 * user id and current follow state into the arguments, setUp picks the label and icon from that
 * state, and a tap passes the user id to the callback from onFollowClick and then closes the
 * sheet.
 */
package by.zalrezo.favorites.subscriptions.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf

import by.zalrezo.favorites.subscriptions.R
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetFragment
import by.zalrezo.resources.R.string

import com.bumptech.glide.Glide

class BottomSheetUserActionsFragment : BaseBottomSheetFragment() {

    override val layout: Int
        get() = R.layout.fs_user_actions

    override val title: String
        get() = ""

    private val userId by lazy {
        // Only read when the action is tapped, so missing arguments throw at that moment.
        arguments?.getLong(KEY_USER_ID) ?: throw IllegalStateException("Must be set user id for user actions")
    }

    private val isFollow by lazy {
        // Missing arguments count as already following, so the sheet then offers unfollow.
        arguments?.getBoolean(KEY_IS_FOLLOW) ?: true
    }

    private val action by bindView<View>(R.id.followAction)
    private val image by bindView<ImageView>(R.id.image)
    private val text by bindView<TextView>(R.id.text)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    private fun setUp() {

        text.text = if(isFollow) getString(string.fs_unfollow) else getString(string.fs_follow)

        val imageRes = if (isFollow) R.drawable.fs_ic_unfollow else R.drawable.fs_ic_follow

        Glide.with(image).load(imageRes).into(image)

        action.setOnClickListener {
            onFollowClickListener?.invoke(userId)
            dismiss()
        }
    }

    /**
     * Not kept in the arguments, so a recreated fragment has no listener and a tap only dismisses.
     */
    private var onFollowClickListener: ((Long) -> Unit)? = null

    /**
     * Returns the fragment, so it chains onto newInstance.
     */
    fun onFollowClick(onFollowClickListener: (Long) -> Unit) = apply { this.onFollowClickListener = onFollowClickListener }

    companion object {

        private const val KEY_USER_ID = "KEY_USER_ID"

        private const val KEY_IS_FOLLOW = "KEY_IS_FOLLOW"

        fun newInstance(userId: Long, isFollow: Boolean) = BottomSheetUserActionsFragment().apply {
            arguments = bundleOf(
                KEY_USER_ID to userId,
                KEY_IS_FOLLOW to isFollow
            )
        }
    }
}
