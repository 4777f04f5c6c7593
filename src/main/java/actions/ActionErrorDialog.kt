package actions

import androidx.fragment.app.Fragment
import app.mediator.FeatureProvider
import by.zalrezo.resources.R
import com.oblera.domain.messaging.ui.utils.showOkDialog
import commands.ActionError

/**
 * Shows an error a screen's view model forwarded, in the messaging one-button dialog. Unauthorized
 * sends the user to login instead (as the settings screen does for users without a session).
 */
object ActionErrorDialog {

    fun show(fragment: Fragment, action: ActionError, mediator: FeatureProvider) {
        if (!fragment.isAdded) return
        if (action == ActionError.Unauthorized) {
            fragment.startActivity(mediator.activationNavigator.createLoginIntent(fragment.requireContext()))
            return
        }
        val message = when (action) {
            is ActionError.Message -> action.text
            is ActionError.ResourceError -> fragment.getString(action.resId)
            ActionError.GeneralError, is ActionError.ExceptionFailure -> fragment.getString(R.string.error_general)
            else -> return
        }
        showOkDialog(fragment.childFragmentManager, message, fragment.getString(R.string.ok))
    }
}
