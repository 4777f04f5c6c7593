/*
 * Hosts a Compose screen that renders RaltaVioViewModel's state and sends user actions back to
 * onActionClicked. There, Open launches an intent built by the mediator's navigator, Toggle passes
 * its value to the view model, and other actions are ignored.
 */
package by.zalrezo.vas.ui.vas.raltavio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.vas.ui.vas.VasInjector
import composeui.createComposeView
import by.zalrezo.re.mediator.Mediator
import smartbumpaction.RaltaVioAction
import smartbumpscreen.RaltaVioContent

class RaltaVioFragment : BaseFragment() {
    lateinit var mediator: Mediator

    lateinit var raltaVioViewModel: RaltaVioViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(
            fragment = this,
            content = @Composable {
                // Recomposes RaltaVioContent on each new state, so the view model must already be
                // injected when composition runs.
                val raltaVioUiState by raltaVioViewModel.state.collectAsState()
                RaltaVioContent(
                    raltaVioUiState = raltaVioUiState,
                    onAction = ::onActionClicked
                )
            }
        )
    }

    private fun onActionClicked(action: RaltaVioAction) {
        // When the fragment has no context, every action is dropped, Toggle included.
        val context = context ?: return
        when (action) {
            RaltaVioAction.Open -> startActivity(mediator.navigator().createIntent(context))
            is RaltaVioAction.Toggle -> raltaVioViewModel.toggleRaltaVioStatus(action.value)
            else -> Unit
        }
    }

    override fun onInject() {
        super.onInject()
        VasInjector.component(this).inject(this)
        // Must follow inject, which assigns the lateinit view model.
        raltaVioViewModel.init()
    }
}
