/*
 * Shows a bottom sheet with change-photo and remove-photo actions, forwarding each tap to a
 * caller-supplied callback and then dismissing itself. Callers build it with newInstance and chain
 * onChangePhotoClick and onDeleteClick; the views are wired in onViewCreated.
 */
package by.zalrezo.settings.ui.base

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetFragment
import by.zalrezo.settings.R

class BottomSheetImageActions : BaseBottomSheetFragment() {

    companion object {
        private const val KEY_IS_DELETE_AVAILABLE = "KEY_IS_DELETE_AVAILABLE"
        fun newInstance(isDeleteActionAvailable: Boolean): BottomSheetImageActions =
            BottomSheetImageActions().also {
                it.arguments = bundleOf(KEY_IS_DELETE_AVAILABLE to isDeleteActionAvailable)
            }
    }

    /**
     * Read lazily because arguments are attached after construction; defaults to true when the
     * fragment was created without newInstance.
     */
    private val isDeleteActionAvailable: Boolean by lazy { arguments?.getBoolean(KEY_IS_DELETE_AVAILABLE) ?: true }

    private val choosePhoto: View by bindView(R.id.choosePhoto)
    private val removePhoto: View by bindView(R.id.removePhoto)

    /**
     * Held only in this instance, not in arguments, so a sheet recreated by the system has null
     * listeners and its taps just dismiss.
     */
    private var onChangePhotoClickListener: (() -> Unit)? = null
    private var onDeleteClickListener: (() -> Unit)? = null

    override val title: String = ""

    override val layout: Int = R.layout.settings_fragment_avatar_actions

    private fun setUp() {
        // GONE removes the row from the layout instead of leaving a blank gap.
        removePhoto.visibility = if (isDeleteActionAvailable) View.VISIBLE else View.GONE

        choosePhoto.setOnClickListener {
            onChangePhotoClickListener?.invoke()
            dismiss()
        }

        removePhoto.setOnClickListener {
            onDeleteClickListener?.invoke()
            dismiss()
        }
    }

    fun onChangePhotoClick(onChangePhotoClickListener: () -> Unit): BottomSheetImageActions {
        this.onChangePhotoClickListener = onChangePhotoClickListener
        return this
    }

    fun onDeleteClick(onDeleteClickListener: () -> Unit): BottomSheetImageActions {
        this.onDeleteClickListener = onDeleteClickListener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUp()
    }
}
