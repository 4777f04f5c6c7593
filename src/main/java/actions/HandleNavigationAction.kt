package actions

import androidx.fragment.app.Fragment
import app.mediator.FeatureProvider
import commands.ActionError

/**
 * Carries out a navigation event a screen's view model emitted. Leaving the conversation closes
 * the screen's activity (it needs no mediator; the callers pass it for events that open another
 * feature's screen).
 */
fun handleNavigationAction(fragment: Fragment, action: ActionError.Navigation, mediator: FeatureProvider) {
    when (action) {
        ActionError.LeaveConversation -> fragment.activity?.finish()
    }
}
