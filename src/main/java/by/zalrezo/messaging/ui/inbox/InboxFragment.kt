/*
 * Hosts the inbox Compose screen in a fragment and feeds it two lifecycle flags plus a handler for
 * one-time actions. onHiddenChanged, onPause and onResume write into two state flows, which the
 * composable collects and passes to InboxScreen. Dependencies come from a Dagger component
 * injected in onSetupViews, and the lateinit fields throw if read before then.
 */
package by.zalrezo.messaging.ui.inbox

import actions.ActionErrorDialog
import commands.ActionError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import by.zalrezo.compose.ui.theme.widgets.ZalrezoComposeView as createComposeView
import by.zalrezo.messaging.ui.inbox.compose.InboxScreen
import app.di4.fragmentDependencies
import app.inbox.di.DaggerInboxComponent
import app.inbox.di.MessagingFeatureDependencies
import app.fragment.ViewBindingFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.mediator.FeatureProvider
import app.util.DelayedRunner
import viewmodel.HistoryViewModelFactoryState

class InboxFragment : ViewBindingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * Starts as false, and only onHiddenChanged sets it, so the screen is treated as visible until a
     * show or hide change arrives.
     */
    private val hiddenState = MutableStateFlow(false)

    /**
     * Starts as true and is flipped by onPause and onResume, so the screen counts as resumed until
     * the first pause.
     */
    private val resumedState = MutableStateFlow(true)

    private fun executeOneTimeAction(action: ActionError) {
        // NavigateBack is matched by equality and leads to a delayed back press. Any other action
        // opens an error dialog that uses the injected mediator.
        if (action == InboxEvent.NavigateBack) {
            DelayedRunner.runDelayed {
                // The activity may be gone when the delayed block runs, and then the safe call
                // skips the back press.
                activity?.onBackPressed()
            }
        } else {
            ActionErrorDialog.show(this, action, mediator)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Reads the injected factory, so injection must already have happened by this point.
        val inboxViewModelFactoryState = HistoryViewModelFactoryState(viewModelFactory)
        return createComposeView {
            val isHidden by hiddenState.collectAsStateWithLifecycle()
            val isResumed by resumedState.collectAsStateWithLifecycle()
            InboxScreen(inboxViewModelFactoryState, isHidden, isResumed, ::executeOneTimeAction)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        hiddenState.update { hidden }
    }

    override fun onPause() {
        super.onPause()
        resumedState.update { false }
    }

    override fun onResume() {
        super.onResume()
        resumedState.update { true }
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // Injects dependencies provided by the messaging feature.
        DaggerInboxComponent.factory()
            .create(fragmentDependencies().get(MessagingFeatureDependencies::class.java) as MessagingFeatureDependencies)
            .injectInbox(this)
    }
}
