/*
 * Runs the screen for cancelling a delivery order. It reads the order type, order id, provider and
 * payment method from its arguments, builds a fragment-scoped OrderCancellationVM from them, and
 * asks it for the cancellation reasons. The VM's state switches a ViewAnimator between its
 * loading, reasons-list and error children. The chosen reason and any typed text are sent to
 * cancelOrder, and the result goes to the activity-scoped SharedOrdersVM. The VM factory uses
 * injected fields and the argument properties, so injection and arguments must both be in place
 * before orderCancellationVM is first read in onViewCreated.
 */
package by.zalrezo.feature.delivery.orders.actions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.backend.entity.orders.CancellationReason
import by.zalrezo.feature.delivery.orders.SharedOrdersVM
import by.zalrezo.feature.delivery.orders.actions.ui.OrderCancellationVM.OrderCancellationVMState as State
import by.zalrezo.feature.delivery.orders.actions.ui.OrderCancellationVM.OrderCancellationVMState.ErrorState
import by.zalrezo.feature.delivery.orders.actions.ui.OrderCancellationVM.OrderCancellationVMState.Success as LoadedState
import by.zalrezo.feature.delivery.orders.actions.ui.OrderCancellationVM.OrderCancellationVMState.LoadingState
import by.zalrezo.feature.delivery.orders.actions.ui.adapter.DeliveryCancellationEpoxyController
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.feature.delivery.di.DeliveryFeatureComponent
import javax.inject.Inject
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.feature.delivery.orders.content.interactor.Type as DeliveryOrderType
import by.zalrezo.delivery.analytics.DeliveryTracker
import by.zalrezo.core.android.utils.Android

class OrderCancellationFragment : BaseFragment(), DeliveryCancellationEpoxyController.Listener {

    companion object {
        private const val ORDER_ID = "orderId"
        private const val PAYMENT_METHOD = "payment_method"
        private const val PROVIDER = "provider"
        private const val EXTRA_TYPE = "extra_type"

        /**
         * The type is stored by its enum name so that the type property can turn it back with
         * valueOf. orderId may be null here, but the orderId property throws when it is read
         * without a value, and that read happens on the first cancel click.
         */
        fun newInstance(
            type: DeliveryOrderType,
            orderId: String?,
            provider: String,
            paymentMethod: String
        ) = OrderCancellationFragment().apply {
            arguments = bundleOf(
                EXTRA_TYPE to type.name,
                ORDER_ID to orderId,
                PROVIDER to provider,
                PAYMENT_METHOD to paymentMethod
            )
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var orderCancellationVMFactory: OrderCancellationVM.OrderCancellationVMFactory

    @Inject
    lateinit var deliveryTracker: DeliveryTracker

    /**
     * The owner lambda returns this, so the VM lives as long as the fragment and not the activity.
     * The SavedStateHandle given to create is not passed on; the VM receives only the type and the
     * wrapped provider and payment method.
     */
    private val orderCancellationVM by viewModels<OrderCancellationVM>({ this }, factoryProducer = {
        object : AbstractSavedStateViewModelFactory(this, null) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return orderCancellationVMFactory.create(
                    type,
                    OrderCancellationVM.ProviderArg(provider),
                    OrderCancellationVM.PaymentMethodArg(paymentMethod)
                ) as T
            }
        }
    })

    /**
     * This VM is scoped to the activity, so the cancellation result and abort requests reach
     * whatever else in the activity observes it.
     */
    private val sharedVM by activityViewModels<SharedOrdersVM> { viewModelFactory }

    private val animator: ViewAnimator by bindView(R.id.b)
    private val error: ErrorView by bindView(R.id.k)
    private val recycler: RecyclerView by bindView(R.id.u)
    private val toolbar: Toolbar by bindView(R.id.y)
    private val cancel: Button by bindView(R.id.n)

    /**
     * The NONE lazy mode assumes access only from the main thread. The context is read on first
     * use in setupRecyclerView, when the fragment is already attached.
     */
    private val reasonsLayoutManager by lazy(LazyThreadSafetyMode.NONE) { LinearLayoutManager(context) }
    private val cancellationController by lazy(LazyThreadSafetyMode.NONE) {
        DeliveryCancellationEpoxyController(this)
    }

    private val orderId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ORDER_ID) ?: throw IllegalStateException("Order Id is required!")
    }

    /**
     * valueOf throws IllegalArgumentException if the stored name matches no constant.
     */
    private val type: DeliveryOrderType by lazy(LazyThreadSafetyMode.NONE) {
        DeliveryOrderType.valueOf(
            arguments?.getString(EXTRA_TYPE) ?: throw IllegalStateException("Type cannot be empty!")
        )
    }

    private val paymentMethod by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(PAYMENT_METHOD) ?: throw IllegalStateException("Payment method cannot be empty!")
    }

    private val provider by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(PROVIDER) ?: throw IllegalStateException("Provider method cannot be empty!")
    }

    /**
     * Stays null until the user types, becomes an empty string when the text is blank, and is
     * passed as is to cancelOrder.
     */
    private var extraInfo: String? = null

    //region Initialization
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment would not receive the android.R.id.home item in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.h, container, false)
    }

    override fun onInject() {
        super.onInject()
        // the feature graph comes from the app's components factory, as MyOrdersActivity's does
        (requireContext().applicationContext.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory)
            .get(requireContext().applicationContext, DeliveryFeatureComponent::class.java)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupViewModel()

        setUpToolbar(toolbar, true)
        toolbar.setNavigationIcon(R.drawable.j)
        // The navigation icon and the home menu item both abort through sharedVM, so either way
        // out ends the cancellation flow the same way.
        toolbar.setNavigationOnClickListener { sharedVM.abortCancellation() }

        deliveryTracker.logOrderCancellation()

        cancel.setOnClickListener {
            // A click with no reason selected does nothing.
            cancellationController.selectedReason?.let { cancellationReason ->
                orderCancellationVM.cancelOrder(orderId, cancellationReason, extraInfo)
            }
        }

        // Retry runs the same load as the first one, so the VM's state moves back through loading.
        error.setOnRetryListener { orderCancellationVM.getCancellationReasons() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                sharedVM.abortCancellation()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
    //endregion

    //region Initialization
    private fun setupRecyclerView() {
        recycler.run {
            layoutManager = reasonsLayoutManager
            adapter = cancellationController.adapter
        }
    }

    private fun setupViewModel() {
        orderCancellationVM.run {
            // Observers are bound to viewLifecycleOwner and are dropped when the view is
            // destroyed. The reasons are requested only after all three observers are registered,
            // and again each time the view is recreated.
            state.observe(viewLifecycleOwner, ::showState)
            cancellationResult.observe(viewLifecycleOwner, sharedVM::deliveryOrderCancelled)
            centerPosition.observe(viewLifecycleOwner) {
                // Scrolls so that the item at the given position sits 20 pixels below the top of
                // the list.
                reasonsLayoutManager.scrollToPositionWithOffset(it, 20)
            }

            getCancellationReasons()
        }
    }

    private fun showState(state: State) {
        when (state) {
            // Each state shows one animator child. The error child uses the same id k as the error
            // view field.
            LoadingState -> animator.showChildWithId(R.id.s)
            is LoadedState -> {
                animator.showChildWithId(R.id.d)
                cancellationController.setCancellationReasons(state.reasons)
            }

            is ErrorState -> {
                animator.showChildWithId(R.id.k)
                error.setupError(state.error)
            }
        }
    }

    // Switches the animator to the child view that has the given id
    private fun ViewAnimator.showChildWithId(id: Int) {
        // indexOfFirst returns -1 when no child has the id. The require check runs only when a
        // switch is needed. For example, if child 0 is shown and the id is at index 2, the
        // animator moves to 2. If index 2 is already shown, nothing changes.
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }
    //endregion

    override fun onChecked(cancellationReason: CancellationReason) {
        // The selection is kept in the controller, and the cancel click reads it from there. A
        // reason that needs extra text leaves the button disabled until onReasonChanged receives
        // non-blank text. A reason without extra text enables the button at once and hides the
        // keyboard.
        cancellationController.selectedReason = cancellationReason
        //Disable button if reason has additional text
        cancel.isEnabled = !cancellationReason.hasAdditionalText
        if (!cancellationReason.hasAdditionalText) Android.hideKeyboardForView(view)
        orderCancellationVM.onChecked(cancellationReason)
    }

    override fun onReasonChanged(text: String) {
        // Blank text disables the button and sets extraInfo to an empty string, not null.
        // Non-blank text is stored and enables the button.
        if (text.isNullOrBlank()) {
            //Disable button
            extraInfo = ""
            cancel.isEnabled = false
        } else {
            extraInfo = text
            if (!cancel.isEnabled) {
                //Enable button
                cancel.isEnabled = true
            }
        }
    }
}
