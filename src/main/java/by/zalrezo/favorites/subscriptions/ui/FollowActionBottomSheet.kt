/*
 * Bottom sheet with one action that offers to unfollow when the flag passed to create is true and
 * to follow otherwise. The flag is stored in the fragment arguments, and the click callback is
 * kept in a plain field set through a chained setter. When the action is tapped, the sheet runs
 * that callback and then dismisses itself.
 */
package by.zalrezo.favorites.subscriptions.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import by.zalrezo.favorites.subscriptions.R
import by.zalrezo.re.ui.ZalrezoImageLoader
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetDialogFragment
import by.zalrezo.resources.R as ResourcesR

class FollowActionBottomSheet :
    BaseBottomSheetDialogFragment() {

    private var onFollowClick: (() -> Unit)? = null

    /**
     * Read once from the arguments; without arguments the sheet acts as if the user already
     * follows, showing unfollow.
     */
    val isFollow: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_FOLLOW) ?: true
    }

    val action: View by bindView(R.id.followAction)

    private val image: ImageView by bindView(R.id.image)

    private val text: TextView by bindView(R.id.text)

    companion object {
        private const val KEY_IS_FOLLOW = "KEY_IS_FOLLOW"

        // Keeps the flag in the arguments bundle, which Android restores when it recreates the
        // fragment.
        fun create(isFollow: Boolean): FollowActionBottomSheet {
            return FollowActionBottomSheet().apply {
                arguments = bundleOf(KEY_IS_FOLLOW to isFollow)
            }
        }
    }

    override fun getTitleText(): String = ""

    override fun getLayoutResId(): Int = R.layout.fs_user_actions

    /**
     * Returns the sheet itself so it can be chained after create.
     */
    fun setOnFollowClickListener(onFollowClickListener: () -> Unit): FollowActionBottomSheet {
        return apply { onFollowClick = onFollowClickListener }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    fun setupViews() {
        text.text = if (isFollow) {
            getString(ResourcesR.string.fs_unfollow)
        } else {
            getString(ResourcesR.string.fs_follow)
        }

        val iconRes = if (isFollow) {
            R.drawable.fs_ic_unfollow
        } else {
            R.drawable.fs_ic_follow
        }

        // No image source is given, only the placeholder, so the icon shown is the follow or
        // unfollow drawable chosen above.
        ZalrezoImageLoader.builder(FollowActionBottomSheet::class.java)
            .setImageView(image)
            .setPlaceholderResourceId(iconRes)
            .setCenterCrop()
            .build()
            .load()

        // The callback runs before dismiss; if no listener was set, tapping only closes the sheet.
        action.setOnClickListener {
            onFollowClick?.invoke()
            dismiss()
        }
    }
}
