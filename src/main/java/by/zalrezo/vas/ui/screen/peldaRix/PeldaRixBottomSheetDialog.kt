/*
 * Shows the promotion options for one ad as a Compose bottom sheet and opens the purchase screen
 * for the option the user taps. The ad id and origin come from the arguments bundle that create
 * builds, and both are read lazily. Injection in onCreate must finish before viewModel is first
 * read. onCreateView feeds the view model's state into the screen, onViewCreated asks the view
 * model to load items, and onPromoteClicked turns each action into a VasType and starts the
 * activity from the mediator's vasNavigator.
 */
package by.zalrezo.vas.ui.screen.peldaRix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mediator.FeatureProvider
import app.vas.promo.PromoteItem as ClickableMenu
import by.zalrezo.core.android.ktx.getLongOrNull
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.vas.ui.screen.peldaRix.data.PromoteActions
import peldaRix.compose.PromoteBottomSheetScreen as promoteBottomSheetScreen
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class PeldaRixBottomSheetDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * Null when there are no arguments; otherwise it is whatever getLongOrNull gives for
     * KEY_AD_ID. NONE means access is not synchronized, so this assumes reads happen on one
     * thread.
     */
    private val adId: Long? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.run { getLongOrNull(KEY_AD_ID) }
    }

    /**
     * Falls back to a new ComesFrom.AdView() when the arguments are missing or hold no parcelable
     * under KEY_COMES_FROM.
     */
    private val comesFrom: ComesFrom by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<ComesFrom>(KEY_COMES_FROM) ?: ComesFrom.AdView()
    }

    /**
     * Applies the shared bottom-sheet style to the dialog window.
     */
    override fun getTheme(): Int = R.style.BottomSheetStyle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens in onCreate, before the view model is first read, because the factory
        // lambda uses peldaRixVMFactory and would hit an uninitialized lateinit otherwise.
        vasComponent.injectPeldaRixBottomSheet(this)
    }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var peldaRixVMFactory: PeldaRixVM.Factory

    // Creates the view model for the ad passed in the arguments
    val viewModel: PeldaRixVM by viewModels {
        // The factory ignores key, modelClass and the saved-state handle; every request yields the
        // PeldaRixVM built from adId, and the unchecked cast relies on only PeldaRixVM being
        // asked for.
        object : AbstractSavedStateViewModelFactory(this, null) {
            override fun <VM_T : ViewModel> create(
                key: String,
                modelClass: Class<VM_T>,
                handle: SavedStateHandle,
            ): VM_T = peldaRixVMFactory.create(adId) as VM_T
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeView {
        // Each new state from the view model recomposes the screen.
        val state by viewModel.state.collectAsState()

        promoteBottomSheetScreen(
            state,
            onCloseIconClicked = ::onCloseIconClicked,
            onPromoteItemClicked = ::onPromoteClicked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts only after the view exists, so the collector in onCreateView is already
        // in place when results arrive.
        viewModel.loadVasItems()
    }

    private fun onCloseIconClicked() {
        dismiss()
    }

    fun onPromoteClicked(menu: ClickableMenu) {
        // Only BUY_BUMP also sends a listing event. Any action not listed here falls to else and
        // does nothing, so the sheet stays open.
        when (menu.action) {
            PromoteActions.BUY_BUMP -> {
                startVasPurchase(requireContext(), VasType.BUMP, adId, comesFrom)
                viewModel.sendListingEvent()
            }
            PromoteActions.BUY_VIP -> startVasPurchase(requireContext(), VasType.VIP, adId, comesFrom)
            PromoteActions.BUY_RIBBON -> startVasPurchase(requireContext(), VasType.RIBBON, adId, comesFrom)
            PromoteActions.BUY_HIGHLIGHT -> startVasPurchase(requireContext(), VasType.HIGHLIGHT, adId, comesFrom)
            PromoteActions.BUY_PACKAGES -> startVasPurchase(requireContext(), VasType.VAS_PACKAGES, adId, comesFrom)
            else -> Unit
        }
    }

    /**
     * adId and comesFrom go through unchanged, so a null adId reaches the navigator as null.
     */
    fun startVasPurchase(context: Context, vas: VasType, adId: Long?, comesFrom: ComesFrom) {
        startActivity(mediator.vasNavigator.intent(context, vasType = vas, adId = adId, comesFrom = comesFrom))
    }

    companion object {
        private const val KEY_AD_ID = "AD_ID"
        private const val KEY_COMES_FROM = "COMES_FROM"

        /**
         * The keys here must match the ones the lazy properties read. adID is non-null here, so
         * adId is null only when the dialog is built without this method.
         */
        fun create(adID: Long, comesFrom: ComesFrom): PeldaRixBottomSheetDialog {
            return PeldaRixBottomSheetDialog().apply {
                arguments = bundleOf(KEY_AD_ID to adID, KEY_COMES_FROM to comesFrom)
            }
        }
    }
}
