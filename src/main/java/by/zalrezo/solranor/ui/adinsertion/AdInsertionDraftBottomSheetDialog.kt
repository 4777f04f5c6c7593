/*
 * A bottom sheet that asks, for an ad category passed in its arguments, whether to continue with a
 * draft or start from scratch. Dagger injects the factory in onCreate, before the activity-scoped
 * view model is first read. Every way out of the sheet signals that shared view model and then
 * dismisses.
 */
package by.zalrezo.solranor.ui.adinsertion

import solranor.di.AdInsertionDependencies
import solranor.di.DaggerSolraNorComponent
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di4.fragmentDependencies
import app.fragment.SafeBottomSheetFragment
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.solranor.ui.adinsertion.compose.AdInsertionDraftBottomSheetDialogContent
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import javax.inject.Inject

class AdInsertionDraftBottomSheetDialog : SafeBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the host screen observes the requestBack and requestClose calls
     * made here.
     */
    private val viewModel by viewModels<FillSelfEmployedInfoViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory },
    )

    /**
     * Falls back to an empty string when the arguments or the key are absent, as when the sheet is
     * created without newInstance.
     */
    private val category by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_AD_CATEGORY).orEmpty() }

    override fun getTheme() = R.style.BottomSheetStyleNew

    /**
     * Cancelling by swipe or by tapping outside is handled the same way as continuing with the
     * draft.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestBack()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the dependency map has no AdInsertionDependencies entry.
        val dependencies = fragmentDependencies()[AdInsertionDependencies::class.java] as AdInsertionDependencies
        DaggerSolraNorComponent.newBuilder().create(dependencies).injectDraftBottomSheet(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = composeView {
        ZalrezoTheme {
            AdInsertionDraftBottomSheetDialogContent(
                category = category,
                onContinueWithDraft = {
                    viewModel.requestBack()
                    dismiss()
                },
                onStartFromScratch = {
                    viewModel.requestClose()
                    dismiss()
                }
            )
        }
    }

    companion object {
        private const val KEY_AD_CATEGORY = "KEY_AD_CATEGORY"

        fun newInstance(category: String) = AdInsertionDraftBottomSheetDialog().apply {
            arguments = bundleOf(KEY_AD_CATEGORY to category)
        }
    }
}
