/*
 * Shows a Compose screen where the user can type a request for new parameters in a category.
 * Sending it posts the text as a fragment result, records an analytics event with the category,
 * and goes back. Closing only goes back. onCreate injects the view-model factory, which the lazy
 * viewModel needs on first use.
 */
package by.zalrezo.solranor.ui.adinsertion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import solranor.di.AdInsertionDependencies
import solranor.di.DaggerSolraNorComponent
import by.zalrezo.solranor.ui.adinsertion.compose.AddNewParamsRequestScreen
import by.zalrezo.compose.ui.theme.widgets.ZalrezoComposeView as createComposeView
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import javax.inject.Inject

class AddNewParamsRequestFragment : ViewBindingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, which first happens in sendFeedback, after onCreate has injected
     * viewModelFactory.
     */
    private val viewModel by viewModels<AdInsertionAnalytics> { viewModelFactory }

    /**
     * Falls back to an empty string when the arguments or the key are missing.
     */
    private val category by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_CATEGORY) ?: "" }

    companion object {
        private const val KEY_CATEGORY = "KEY_CATEGORY"

        fun newInstance(category: String) = AddNewParamsRequestFragment().apply {
            arguments = bundleOf(
                KEY_CATEGORY to category
            )
        }
    }

    private fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun sendFeedback(feedback: String) {
        // A listener registered for "KEY_REQUEST" reads the text under "KEY_FEEDBACK". The result
        // is set before going back so the caller gets it.
        setFragmentResult("KEY_REQUEST", bundleOf("KEY_FEEDBACK" to feedback))
        viewModel.sendCategoryOfferEvent(category = category, offer = feedback)
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the map holds no AdInsertionDependencies entry.
        val deps = fragmentDependencies()[AdInsertionDependencies::class.java] as AdInsertionDependencies
        // Must run before any viewModel access, because viewModelFactory is lateinit and would
        // throw if read unset.
        DaggerSolraNorComponent.newBuilder().create(deps).injectAddNewParams(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            AddNewParamsRequestScreen(
                onClose = { navigateBack() },
                onSendRequest = { feedback -> sendFeedback(feedback) }
            )
        }
    }
}
