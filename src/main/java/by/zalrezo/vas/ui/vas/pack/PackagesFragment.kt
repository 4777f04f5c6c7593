/*
 * Shows the value-added-service package offer for one ad and sends the user on to payment. Launch
 * arguments are read lazily and pick one of three start-ups in setupViews: load the package list,
 * load a single product, or show an error at once. PromotePackagesView owns loading; its state
 * flows through handleState, which switches the ViewAnimator child and tracks display. Payment
 * opens either from a GoToPayment state or from the proceed button, which reads the view's current
 * data.
 */
package by.zalrezo.vas.ui.vas.pack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.mediator.api.VasFeatureApi
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.resources.R.string
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasInjector
import by.zalrezo.vas.ui.vas.VasScreenHelper
import by.zalrezo.vas.widget.promote.PromotePackagesView
import bundle.BundleArgs
import javax.inject.Inject
import timber.log.Timber
import tracker.BumpTracker
import by.zalrezo.sharedmodels.entity.vas.VasType

class PackagesFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var bumpTracker: BumpTracker

    private val animator: ViewAnimator by bindView(R.id.animator)
    private val error: ErrorView by bindView(R.id.errorView)
    private val promote: PromotePackagesView by bindView(R.id.promote)
    private val bProceedPayment: ProgressButton by bindView(R.id.proceedPayment)

    /**
     * The arguments are read once on first access; NONE skips locking, so these are only touched
     * from the main thread in the shown code.
     */
    private val adID: Long? by lazy(LazyThreadSafetyMode.NONE) { arguments?.let { BundleArgs.getLong(it, AD_ID) } }
    private val listID: Long? by lazy(LazyThreadSafetyMode.NONE) { arguments?.let { BundleArgs.getLong(it, LIST_ID) } }
    private val productID: String? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(PRODUCT_ID) }
    private val comesFrom: VasFeatureApi.ComesFrom? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable(KEY_COMES_FROM) as? VasFeatureApi.ComesFrom
    }
    private val isDeliveryEnabled: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(KEY_DELIVERY_ENABLED) ?: false
    }

    /**
     * The same type is passed to every load and to both payment paths, so changing it affects all
     * of them at once.
     */
    private val vasType = VasType.VAS_PACKAGES_NEW

    /**
     * Nothing happens if the view has no data yet or lacks either id. Unlike the GoToPayment path,
     * comesFrom is not passed here.
     */
    private fun getDataAndMoveToNextScreen() {
        val data = promote.data
        val productIdFromLocal: String? = data?.productId
        val adIDFromLocal: Long? = data?.adId

        if (productIdFromLocal != null && adIDFromLocal != null) {
            VasScreenHelper.openVasScreenOrThrow(this) {
                openPaymentsFragment(
                    products = productIdFromLocal,
                    adId = adIDFromLocal,
                    vasType = vasType,
                    isDeliveryEnabled = isDeliveryEnabled
                )
            }
        }
    }

    /**
     * Each state maps to exactly one ViewAnimator child. Data is also the only place that shows
     * the proceed button and reports the screen as shown.
     */
    private fun handleState(state: PromotePackagesView.State) {
        when (state) {
            PromotePackagesView.State.Idle -> animator.setDisplayedChildOrThrow(R.id.progress)
            is PromotePackagesView.State.ErrorState -> {
                animator.setDisplayedChildOrThrow(R.id.errorView)
                error.setupError(state.exception)
                Timber.d(state.exception)
            }
            is PromotePackagesView.State.Data -> {
                animator.setDisplayedChildOrThrow(R.id.promote)
                bProceedPayment.isVisible = true
                bumpTracker.trackShown(adID)
            }
            is PromotePackagesView.State.GoToPayment -> {
                VasScreenHelper.openVasScreenOrThrow(this) {
                    openPaymentsFragment(
                        products = state.productId,
                        adId = state.adId,
                        false,
                        comesFrom = comesFrom,
                        vasType = vasType,
                        isDeliveryEnabled = isDeliveryEnabled
                    )
                }
            }
        }
    }

    private fun setUpTitle() {
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(string.vas_packages_title))
    }

    private fun setupViews() {
        // Observing with viewLifecycleOwner ties the state updates to the view, so they stop when
        // the view is destroyed.
        promote.setPaddingTop(20)
        promote
            .state
            .observe(viewLifecycleOwner, ::handleState)

        val listIdFromLocal = listID
        val adIdFromLocal = adID
        val productId = productID
        // A list id takes priority. For example, list 5 with ad 7 and product "x" loads the list
        // and ignores the product.
        if (listIdFromLocal != null) {
            promote.loadVas(vasType, adIdFromLocal, listIdFromLocal, false)
            // A retry listener is set only in this branch, so the other branches offer no reload.
            // Retry repeats the same load with the final flag set to true.
            error.setOnRetryListener { promote.loadVas(vasType, adIdFromLocal, listIdFromLocal, true) }
        } else if (adIdFromLocal != null && productId != null) {
            promote.loadSingleProduct(adIdFromLocal, productId)
        } else {
            // The error view is shown directly here, not through handleState.
            animator.setDisplayedChildOrThrow(R.id.errorView)
            error.setupError(Exception("Unforeseen situation"))
        }

        bProceedPayment.setOnClickListener { getDataAndMoveToNextScreen() }

        // Back is intercepted to track it and finish the whole activity, not just pop this
        // fragment. The callback is removed when the view lifecycle ends.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            bumpTracker.trackBackPressed()
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_promote_packages, container, false)

    override fun onInject() {
        super.onInject()
        VasInjector[this].inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set before views so it appears even when start-up falls into the error
        // branch.
        setUpTitle()
        setupViews()
    }

    companion object {
        private const val LIST_ID = "LIST_ID"
        private const val AD_ID = "AD_ID"
        private const val PRODUCT_ID = "PRODUCT_ID"
        private const val KEY_COMES_FROM = "KEY_COMES_FROM"
        private const val KEY_DELIVERY_ENABLED = "KEY_DELIVERY_ENABLED"

        fun newInstance(
            listId: Long?,
            adId: Long?,
            productID: String?,
            comesFrom: VasFeatureApi.ComesFrom?,
            isDeliveryEnabled: Boolean
        ): Fragment = PackagesFragment().apply {
            // All five keys are always written; nullable ids are stored as null, and the lazy
            // readers above turn them back into nulls.
            this.arguments = bundleOf(
                LIST_ID to listId,
                AD_ID to adId,
                PRODUCT_ID to productID,
                KEY_COMES_FROM to comesFrom,
                KEY_DELIVERY_ENABLED to isDeliveryEnabled
            )
        }
    }
}
