/*
 * Shows ribbon paid options for an ad, switching a ViewAnimator between progress, list and error
 * children as RibbonVM state changes. On view creation it connects the recycler to
 * RibbonController's adapter, starts observing state and triggers the first load with the ad and
 * list ids read from the arguments. Ribbon and header clicks come back from the controller through
 * RibbonListener and open the payment screen or the bump tip dialog via openVasScreenOrThrow, each
 * reported to BumpTracker. A back press is tracked and then finishes the hosting activity.
 */
package by.zalrezo.vas.ui.vas.ribbons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasInjector
import by.zalrezo.vas.ui.vas.bump.base.VasOffsetItemDecorator
import by.zalrezo.vas.ui.vas.openVasScreenOrThrow
import by.zalrezo.vas.ui.vas.ribbons.adapter.RibbonController
import javax.inject.Inject
import jr.PaymentOptionCallbacks
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.re.core.kotlin.extensions.getLongOrNull
import uq.BumpTracker

public class RibbonFragment : BaseFragment(), RibbonController.RibbonListener {

    private val animator: ViewAnimator by bindView(R.id.animator)
    private val recycler: RecyclerView by bindView(R.id.recyclerView)
    private val error: ErrorView by bindView(R.id.errorView)

    /**
     * The controller gets this fragment as its listener, so item clicks arrive in
     * onRibbonViewClick and onHeaderClick.
     */
    private val controller by lazy(LazyThreadSafetyMode.NONE) { RibbonController(this) }
    private val ribbonVM by viewModels<RibbonVM> { viewModelFactory }

    /**
     * Null when the fragment has no arguments; the value is read once and then cached.
     */
    private val adID: Long? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getLongOrNull(AD_ID) }
    private val listID: Long? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getLongOrNull(LIST_ID) }

    /**
     * Fixed to RIBBON and passed to every load, the payment screen and the tip dialog.
     */
    internal val vasType: VasType = VasType.RIBBON

    @Inject
    lateinit var bumpTracker: BumpTracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ribbon, container, false)
    }

    override fun onHeaderClick(data: PaymentOptionCallbacks.HeaderClickData) {
        showBumpTipDialog(data.subCategory())
    }

    override fun onInject() {
        super.onInject()
        VasInjector.from(this).inject(this)
    }

    override fun onRibbonViewClick(productID: String, adID: Long, subType: String) {
        openPaymentsFragment(productID, adID, subType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecycler()
        setUpTitle()
        setUpListeners()
    }

    private fun handleState(state: RibbonVM.State) {
        when (state) {
            RibbonVM.State.Idle -> animator.showChildWithId(R.id.progress)
            is RibbonVM.State.Loaded -> {
                animator.showChildWithId(R.id.recyclerView)
                controller.setItems(state.items)
                // Runs for every Loaded state handled, so a successful retry tracks the screen
                // again.
                bumpTracker.trackRibbonScreenShown(adID)
            }
            is RibbonVM.State.Error -> {
                animator.showChildWithId(R.id.errorView)
                error.setupError(state.exception)
            }
        }
    }

    // Switches the animator to the child with the given id, failing if there is no such child.
    private fun ViewAnimator.showChildWithId(id: Int) {
        // indexOfFirst gives -1 when no child has the id, and -1 never equals displayedChild, so a
        // missing id always reaches the require and throws.
        val index = children.indexOfFirst { it.id == id }
        // When the child is already shown, nothing is reassigned.
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    private fun openPaymentsFragment(productID: String, adID: Long, subType: String) {
        openVasScreenOrThrow(this) {
            openPaymentScreen(productID, adID, vasType = vasType)
            bumpTracker.trackRibbonSelected(subType, adID)
        }
    }

    private fun setUpListeners() {
        // Retry passes true as the fourth argument, which the first load in setUpRecycler leaves
        // out.
        error.setOnRetryListener { ribbonVM.load(vasType, adID, listID, true) }
        // The callback is bound to the view lifecycle, so it is removed with the view; it finishes
        // the whole activity instead of popping this fragment.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            bumpTracker.trackBackClick()
            // The qualified this is needed because inside this lambda plain this is the back-press
            // callback.
            this@RibbonFragment.activity?.finish()
        }
    }

    private fun setUpRecycler() {
        recycler.adapter = controller.adapter
        recycler.setHasFixedSize(true)
        recycler.addItemDecoration(VasOffsetItemDecorator(16, 0))
        recycler.layoutManager = LinearLayoutManager(this.requireContext())
        // The observer is tied to the view lifecycle, so state updates stop reaching handleState
        // once the view is destroyed.
        ribbonVM.state.observe(viewLifecycleOwner, ::handleState)
        ribbonVM.load(vasType, adID, listID)
    }

    private fun setUpTitle() {
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(by.zalrezo.resources.R.string.vas_ribbon_title))
    }

    private fun showBumpTipDialog(subCategory: Long) {
        openVasScreenOrThrow(this) {
            openBumpTipDialog(subCategory, vasType)
            bumpTracker.trackBumpTipClick()
        }
    }

    public companion object {

        private const val AD_ID: String = "AD_ID"
        private const val LIST_ID: String = "LIST_ID"

        /**
         * Either id may be null; the parameter order is listId then adId, the reverse of how the
         * fragment names its fields.
         */
        public fun newInstance(listId: Long?, adId: Long?): Fragment {
            return RibbonFragment().apply {
                arguments = bundleOf(LIST_ID to listId, AD_ID to adId)
            }
        }
    }
}
