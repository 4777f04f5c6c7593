/*
 * Shows error and status messages as long Snackbars on a fragment's root view. Both showSnackBar
 * overloads feed internalShowSnackBar, and showError maps a UiError's message id onto the plain
 * variant. Nothing is shown if the fragment is detached, has no activity or has no view. The undo
 * variant adds an undo action that runs the given UndoAction, along with grey background and undo
 * text colours.
 */
package com.oblera.domain.messaging.ui.base.widget

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.oblera.domain.messaging.ui.R
import com.oblera.baseui.error.ui.ErrorWidget
import com.oblera.baseui.error.UiError
import com.oblera.domain.messaging.ui.conversation.renderers.ColorProviderWrapper
import com.oblera.domain.messaging.ui.presenters.InboxPresenter

class SnackBarErrorWidget(private val fragment: Fragment) : ErrorWidget {

    private val colorProviderWrapper: ColorProviderWrapper = ColorProviderWrapper()

    /**
     * Generates Java overloads so Java callers can leave out undo and undoAction.
     */
    @JvmOverloads
    fun showSnackBar(resourceMessage: Int, undo: Boolean = false, undoAction: InboxPresenter.UndoAction? = null) {
        internalShowSnackBar(fragment.getString(resourceMessage), undo, undoAction)
    }

    fun showSnackBar(resourceMessage: String, undo: Boolean, undoAction: InboxPresenter.UndoAction? = null) {
        internalShowSnackBar(resourceMessage, undo, undoAction)
    }

    private fun internalShowSnackBar(resourceMessage: String, undo: Boolean, undoAction: InboxPresenter.UndoAction?) {
        if (!fragment.isDetached && fragment.activity != null) {
            fragment.view?.let { root ->
                val snackbar = Snackbar.make(root, resourceMessage, Snackbar.LENGTH_LONG)
                if (undo) {
                    // With a null undoAction, pressing the button runs nothing of this class's
                    // own.
                    snackbar.setAction(R.string.mc_undo_action) {
                      undoAction?.execute()
                    }
                    // Colours are changed only in undo mode; plain messages keep the default
                    // Snackbar style.
                    fragment.activity?.let {
                        snackbar.view.setBackgroundColor(colorProviderWrapper.getColor(it, R.color.mc_steel_grey))
                        snackbar.setActionTextColor(colorProviderWrapper.getColor(it, R.color.mc_undo_color))
                    }
                }
                snackbar.show()
            }
        }
    }

    override fun showError(uiError: UiError) {
        showSnackBar(uiError.errorMessageId, undo = false)
    }
}
