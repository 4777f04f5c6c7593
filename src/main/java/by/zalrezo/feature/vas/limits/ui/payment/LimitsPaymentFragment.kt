/*
 * Shows the payment options for a VAS limit package, sends the user's choice to LimitsPaymentVM
 * and reacts to the view model's LiveData with screen switches, dialogs and child activities. Card
 * and Wallet clicks go to the view model. Card data comes back as State.Data and opens
 * CardPaymentActivity, whose result returns through onActivityResult. Wallet moves through
 * walletState: a refill prompt, a price confirmation or success. The injected viewModelFactory
 * must be set before limitsPaymentVM is first read in onCreate. Every success path ends in
 * showSuccessDialog, which closes the host activity with RESULT_OK.
 */
package by.zalrezo.feature.vas.limits.ui.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.di.LimitsComponent
import by.zalrezo.feature.vas.limits.ui.payment.card.CardPaymentActivity
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.kotlin.extensions.getLongOrNull
import by.zalrezo.feature.vas.limits.model.VasLimitPackageType
import by.zalrezo.feature.vas.limits.model.VasLimitPaymentMethod
import by.zalrezo.feature.vas.limits.ui.data.InstallmentDialogInfo
import by.zalrezo.feature.vas.limits.ui.adapter.LimitsPaymentController
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.resources.R.string
import javax.inject.Inject
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.sharedmodels.entity.limits.Type as PaymentMethodType

class LimitsPaymentFragment : BaseFragment(), LimitsPaymentController.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: Mediator

    /**
     * Views are looked up by id under the animator, whose children are the content list, the
     * progress view and the error view that showView switches between.
     */
    private val recycler: RecyclerView by bindView(R.id.content)
    private val animator: ViewAnimator by bindView(R.id.animator)
    private val error: ErrorView by bindView(R.id.error)
    /**
     * The controller is created with this fragment as its Listener, so the onPaymentOptionClick
     * and onInstallmentInfoClick callbacks land here.
     */
    private val limitsPaymentController: LimitsPaymentController = LimitsPaymentController(this)
    private val limitsPaymentVM: LimitsPaymentVM by viewModels { viewModelFactory }

    /**
     * Null when newInstance got a null adId, because the AD_ID key is then never put into the
     * bundle.
     */
    private val adId: Long? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getLongOrNull(AD_ID)
    }
    /**
     * Throws only when the fragment has no arguments bundle at all; Bundle.getLong returns 0 for
     * an absent key.
     */
    private val category: Long by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getLong(CATEGORY) ?: throw IllegalStateException("Category is a required field!")
    }
    private val limitPackage: VasLimitPackageType by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable(LIMIT_PACKAGE_TYPE)
            ?: throw IllegalStateException("limitPackage is a required field!")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_limits_payment, container, false)

    override fun onInject() {
        super.onInject()
        (requireContext().applicationContext.getSystemService(DaggerComponentsFactory.NAME) as DaggerComponentsFactory)
            .get(requireContext().applicationContext, LimitsComponent::class.java)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The package is handed to the controller after the adapter is attached and a first model
        // build is requested.
        limitsPaymentController.limitPackage = limitPackage
        animator.showView(R.id.content)
    }

    override fun onPaymentOptionClick(paymentOption: VasLimitPaymentMethod) {
        // Clicks that arrive while the fragment is detached are ignored, as are options whose type
        // is null.
        context ?: return
        paymentOption.type?.let {
            when (it) {
                // Card first asks the backend for the payment data (LimitsPaymentVM.getPaymentData);
                // the state observer opens the card payment screen with it. ERIP has no screen in
                // this feature that takes PaymentData, so it falls to the else branch.
                PaymentMethodType.Card -> limitsPaymentVM.getPaymentData(PaymentMethodType.Card)
                PaymentMethodType.Wallet -> limitsPaymentVM.walletPayment(paymentOption)
                else -> Unit
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CODE_CARD_PAYMENT -> {
                // Only RESULT_OK shows the success dialog; a cancelled card payment leaves the
                // screen as it is.
                if (resultCode == Activity.RESULT_OK) showSuccessDialog()
            }
            CODE_ERIP_PAYMENT -> {
                if (resultCode == Activity.RESULT_OK) showSuccessDialog()
            }
            CODE_WALLET_REFILL -> {
                // The balance is reread whatever the result code, since the user may have topped
                // up the wallet before backing out.
                val balance = mediator.legacyFeatureApi().provideLegacyWalletBalance()
                limitsPaymentVM.updateWalletBalance(balance)
            }
        }
    }

    private fun resultSuccess() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    private fun setupRecyclerView() {
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = limitsPaymentController.adapter
        limitsPaymentController.requestModelBuild()
    }

    private fun setupViewModel() {
        // Observers are bound to the fragment's own lifecycle. LiveData delivers only once the
        // fragment is started, which comes after onViewCreated, so the bound views exist when they
        // run.
        limitsPaymentVM.init(adId, category, limitPackage)
        limitsPaymentVM.state.observe(this) {
            when (it) {
                is LimitsPaymentVM.State.Data -> {
                    // For Wallet, a Data state means the payment went through. Card success comes
                    // back through onActivityResult.
                    when (it.paymentType) {
                        PaymentMethodType.Wallet -> showSuccessDialog()
                        PaymentMethodType.Card -> context?.let { ctx ->
                            startActivityForResult(CardPaymentActivity.openCardPayment(ctx, it.paymentData), CODE_CARD_PAYMENT)
                        }
                        else -> Unit
                    }
                    // The list is shown again after a Data state, which replaces the progress view
                    // shown during the request.
                    animator.showView(R.id.content)
                }
                is LimitsPaymentVM.State.Error -> {
                    animator.showView(R.id.error)
                    // The view model's Error state carries no error (it is an object): the view shows its generic error.
                    error.setupError(IllegalStateException())
                }
                is LimitsPaymentVM.State.Progress -> animator.showView(R.id.progress)
                null -> Unit
            }
        }
        limitsPaymentVM.showInstallmentInfo.observe(this) {
            limitsPaymentController.showInstallmentInfo = it
        }
        // The event wrapper hands out its content only once, so the same installment dialog is not
        // shown again when the observer receives the value a second time.
        limitsPaymentVM.showInstallmentDialog.observe(this) { event ->
            event.getContentIfNotHandled()?.let { showInstallmentInfoDialog(it) }
        }
        limitsPaymentVM.walletState.observe(this) {
            // The first item of the pair is the wallet step; for CONFIRM the second item is the
            // price shown in the confirmation text. A null value falls to the else branch.
            when (it?.first) {
                LimitsPaymentVM.WalletState.REFILL -> showWalletRefillDialog()
                LimitsPaymentVM.WalletState.CONFIRM -> showConfirmWalletPaymentDialog(it.second)
                LimitsPaymentVM.WalletState.SUCCESS -> showSuccessDialog()
                else -> Unit
            }
        }
    }

    override fun onInstallmentInfoClick() {
        limitsPaymentVM.onInstallmentInfoClick()
    }

    private fun showInstallmentInfoDialog(info: InstallmentDialogInfo) {
        AlertZalrezoDialogFragment.newInstance(
            info.cards,
            info.cardsTime,
            getString(android.R.string.ok)
        ).apply {
            setOnPositiveListener { dialog, _ -> dialog.dismiss() }
        }.show(childFragmentManager, null)
    }

    private fun showSuccessDialog() {
        AlertZalrezoDialogFragment.newInstance(
            getString(string.limits_payment_success_title),
            getString(string.limits_payment_success_message),
            getString(android.R.string.ok)
        ).apply {
            // Both pressing OK and dismissing the dialog in any other way end in resultSuccess, so
            // the host activity finishes with RESULT_OK.
            setOnPositiveListener { dialog, _ ->
                dialog.dismiss()
                resultSuccess()
            }
            setOnDismissListener {
                resultSuccess()
            }
        }.show(childFragmentManager, null)
    }

    private fun showConfirmWalletPaymentDialog(productPrice: Int) {
        AlertZalrezoDialogFragment.newInstance(
            getString(string.limits_wallet_payment_confirm_title),
            getString(string.limits_wallet_payment_confirm_message, productPrice),
            getString(android.R.string.ok),
            getString(string.cancel)
        ).apply {
            // Confirming asks the view model for Wallet payment data; its Data state with the
            // Wallet type then shows the success dialog.
            setOnPositiveListener { dialog, _ ->
                limitsPaymentVM.getPaymentData(
                    PaymentMethodType.Wallet
                )
                dialog.dismiss()
            }
            setOnNegativeListener { dialog, _ ->
                dialog.dismiss()
            }
        }.show(childFragmentManager, null)
    }

    private fun showWalletRefillDialog() {
        AlertZalrezoDialogFragment.newInstance(
            getString(string.limits_wallet_not_enough_title),
            getString(string.limits_wallet_not_enough_message),
            getString(string.wallet_refill_action),
            getString(string.cancel)
        ).apply {
            setOnPositiveListener { dialog, _ ->
                val ctx = this@LimitsPaymentFragment.context ?: return@setOnPositiveListener
                this@LimitsPaymentFragment.startActivityForResult(mediator.legacyFeatureApi().openWalletRefill(ctx), CODE_WALLET_REFILL)
                dialog.dismiss()
            }
            setOnNegativeListener { dialog, _ ->
                dialog.dismiss()
            }
        }.show(childFragmentManager, null)
    }

    companion object {
        /**
         * Request codes passed to startActivityForResult and matched in onActivityResult.
         */
        private const val CODE_CARD_PAYMENT = 1
        private const val CODE_ERIP_PAYMENT = 2
        private const val CODE_WALLET_REFILL = 3
        private const val LIMIT_PACKAGE_TYPE = "LIMIT_PACKAGE_TYPE"
        private const val AD_ID = "AD_ID"
        private const val CATEGORY = "CATEGORY"

        /**
         * Builds the fragment with the bundle that the lazy adId, category and limitPackage fields
         * read later.
         */
        fun newInstance(
            packageType: VasLimitPackageType,
            adId: Long?,
            category: Long
        ): LimitsPaymentFragment =
            LimitsPaymentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(LIMIT_PACKAGE_TYPE, packageType)
                    adId?.let { putLong(AD_ID, it) }
                    putLong(CATEGORY, category)
                }
            }
    }
}

/** Shows the animator child with the given view id; fails if no such child exists. */
private inline fun ViewAnimator.showView(viewId: Int) {
    // indexOfFirst returns -1 when no child has the id, so the require below throws for an unknown
    // id. For example, an id held by the second child gives index 1.
    val index = children.indexOfFirst { it.id == viewId }
    // Skips the change when that child is already displayed, which avoids replaying the animator's
    // transition.
    if (displayedChild == index) return
    require(index >= 0) { "View with ID $viewId not found." }
    displayedChild = index
}
