/*
 * Hosts the custom templates Compose screen in a fragment and routes the screen's actions.
 * Dependencies are injected in onSetupViews, and the lazily built view model reads the injected
 * factory. The screen renders the view model's state and passes every action to handleAction.
 * handleAction pops the back stack for Close, or publishes the chosen text as a fragment result
 * before forwarding a Send, or forwards any other action to the view model.
 */
package by.zalrezo.messaging.ui.customtemplates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.ViewBindingFragment
import app.inbox.di.DaggerInboxComponent
import app.inbox.di.MessagingFeatureDependencies
import by.zalrezo.messaging.ui.customtemplates.compose.CustomTemplatesScreen
import app.templates.actions.TemplateAction
import by.zalrezo.re.ui.compose.ComposeView as composeView
import app.di4.fragmentDependencies
import javax.inject.Inject
import app.theme.tokens.ZalrezoTheme as KufarTheme

class CustomTemplatesFragment : ViewBindingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily on first access; the factory is lateinit, so the first access must come after
     * injectCustomTemplates has run or it throws.
     */
    private val viewModel by viewModels<CustomTemplatesViewModel>(
        factoryProducer = { viewModelFactory },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            val state = viewModel.uiState.collectAsState()
            KufarTheme {
                CustomTemplatesScreen(state.value, ::handleAction)
            }
        }
    }

    override fun onSetupViews() {
        super.onSetupViews()

        // The cast throws if the entry registered for this key is not a
        // MessagingFeatureDependencies.
        val dependencies = fragmentDependencies().get(MessagingFeatureDependencies::class.java) as MessagingFeatureDependencies

        DaggerInboxComponent.factory().create(dependencies).injectCustomTemplates(this)
    }

    private fun handleAction(action: TemplateAction) {
        when (action) {
            TemplateAction.Close -> {
                // Close pops the activity's back stack directly and never reaches the view model.
                requireActivity().supportFragmentManager.popBackStack()
            }

            is TemplateAction.Send -> {
                // A null template or null text becomes an empty string, so the result always holds
                // a String.
                val text = action.template?.text.orEmpty()
                // The result is set before the view model handles the action.
                setFragmentResult(CUSTOM_TEMPLATES_RESULT_KEY, bundleOf(CUSTOM_TEMPLATES_MESSAGE to text))
                viewModel.handleAction(action)
            }

            else -> {
                viewModel.handleAction(action)
            }
        }
    }

    companion object {
        const val CUSTOM_TEMPLATES_RESULT_KEY = "CUSTOM_TEMPLATES_RESULT_KEY"
        const val CUSTOM_TEMPLATES_MESSAGE = "CUSTOM_TEMPLATES_MESSAGE"
    }
}
