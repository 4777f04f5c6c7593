/*
 * Shows a bottom sheet with two avatar actions, choosing a new photo and removing the current one,
 * built from a fixed layout. newInstance stores in the arguments whether removal is offered, and
 * the sheet hides the remove row when it is not. Callers attach callbacks through the chainable
 * setters. Each tap runs its callback, if one is set, and then dismisses the sheet.
 */
package by.zalrezo.settings.ui.base

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetDialogFragment
import by.zalrezo.settings.R

internal class AvatarActionsBottomSheet : BaseBottomSheetDialogFragment() {

    private val choosePhoto by bindView<View>(R.id.choosePhoto)
    private val removePhoto by bindView<View>(R.id.removePhoto)

    /**
     * These listeners are held only in memory, not in the arguments, so callers set them through
     * the setters after creating the sheet. When a listener is null, the matching tap just closes
     * the sheet.
     */
    private var onChangePhotoClickListener: (() -> Unit)? = null
    private var onDeleteClickListener: (() -> Unit)? = null

    /**
     * This is read once, on first use. It is false when arguments exist and the flag is false or
     * missing, because getBoolean falls back to false. With no arguments at all, null != false
     * yields true, so the remove row shows.
     */
    private val deleteAvailable: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_DELETE_AVAILABLE) != false
    }

    override fun getLayoutResId(): Int {
        return R.layout.settings_fragment_avatar_actions
    }

    override fun getTitleText(): String {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Visibility is applied before the listeners are wired, so a hidden remove row can never
        // be tapped.
        removePhoto.isVisible = deleteAvailable

        choosePhoto.setOnClickListener {
            onChangePhotoClicked()
        }

        removePhoto.setOnClickListener {
            onDeleteClicked()
        }
    }

    private fun onChangePhotoClicked() {
        onChangePhotoClickListener?.invoke()
        dismiss()
    }

    private fun onDeleteClicked() {
        onDeleteClickListener?.invoke()
        dismiss()
    }

    fun setOnChangePhotoClickListener(onChangePhotoClickListener: () -> Unit): AvatarActionsBottomSheet {
        this.onChangePhotoClickListener = onChangePhotoClickListener
        return this
    }

    fun setOnDeleteClickListener(onDeleteClickListener: () -> Unit): AvatarActionsBottomSheet {
        this.onDeleteClickListener = onDeleteClickListener
        return this
    }

    companion object {

        fun newInstance(isDeleteActionAvailable: Boolean): AvatarActionsBottomSheet {
            return AvatarActionsBottomSheet().apply {
                arguments = bundleOf(
                    KEY_IS_DELETE_AVAILABLE to isDeleteActionAvailable,
                )
            }
        }

        private const val KEY_IS_DELETE_AVAILABLE = "KEY_IS_DELETE_AVAILABLE"
    }
}
