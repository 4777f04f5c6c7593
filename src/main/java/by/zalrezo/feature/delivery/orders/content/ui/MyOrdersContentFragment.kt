/*
 * Shows one tab of delivery orders, buyer or seller, according to the type stored in the fragment
 * arguments. It switches a ViewAnimator between progress, error, placeholder and list children as
 * MyOrdersVM emits view states. The view models are created in onCreate, before onViewCreated
 * wires the recycler and the retry button to MyOrdersVM. Clicks from the Epoxy controller either
 * open screens through the mediator or a web view, or hand a cancellation to the activity-scoped
 * SharedOrdersVM. Returning from order details or approval, a confirmed cancellation and the retry
 * button all end in MyOrdersVM.reload().
 */
package by.zalrezo.feature.delivery.orders.content.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator

import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.core.android.utils.Android
import by.zalrezo.core.android.utils.Paginator
import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.orders.SharedOrdersVM
import by.zalrezo.feature.delivery.orders.content.ui.adapter.MyOrdersEpoxyController
import by.zalrezo.re.ui.recycler.MarginItemDecoration
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.webview.WebViewActivity

import by.zalrezo.re.mediator.Mediator

import by.zalrezo.feature.delivery.di.DeliveryFeatureComponent

import by.zalrezo.re.core.di.DaggerComponentsFactory

import by.zalrezo.feature.delivery.orders.content.interactor.Type as DeliveryOrderType

import by.zalrezo.feature.delivery.orders.content.model.OrderItem as Order

import javax.inject.Inject

// Shows the child whose view id matches; throws if the animator has no such child.
private var ViewAnimator.displayedChildId: Int
    get() = getChildAt(displayedChild).id
    set(id) {
        // An unknown id gives -1 here, which differs from the shown index, so the require below
        // throws instead of setting an invalid child; asking for the child already shown does
        // nothing.
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

class MyOrdersContentFragment : BaseFragment(),
    MyOrdersEpoxyController.Listener {

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Parsed once, on first access, from the name stored by newInstance; missing arguments throw
     * the RuntimeException below, and a string that is no constant name makes valueOf throw.
     */
    private val type: DeliveryOrderType by lazy {
        arguments?.getString(EXTRA_TYPE)
            ?.let(DeliveryOrderType::valueOf)
            ?: throw RuntimeException("Type cannot be empty!")
    }

    /**
     * Scoped to the activity, so every fragment of that activity using the same factory gets this
     * same instance; it receives cancellations and emits their confirmations.
     */
    private lateinit var sharedVM: SharedOrdersVM

    /**
     * Scoped to this fragment, so the buyer and seller tabs each keep their own list state.
     */
    private lateinit var myOrdersVM: MyOrdersVM

    private lateinit var ordersController: MyOrdersEpoxyController

    private val animator: ViewAnimator by bindView(R.id.animator)

    private val placeholderContent: ViewGroup by bindView(R.id.placeholder_content)

    private val recycler: RecyclerView by bindView(R.id.recycler)

    private val error: ErrorView by bindView(R.id.error)

    override fun onInject() {
        super.onInject()
        // the feature graph comes from the app's components factory, as MyOrdersActivity's does
        (requireContext().applicationContext.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory)
            .get(requireContext().applicationContext, DeliveryFeatureComponent::class.java)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_orders_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        error.setOnRetryListener {
            myOrdersVM.reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so myOrdersVM is assigned here before
        // setupRecyclerView hands it to Paginator and before the retry listener can call it.
        setupViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Order details and approval both use this request code, so returning from either reloads
        // the list, whatever the result code.
        if (requestCode == KEY_APPROVE_ORDER) {
            myOrdersVM.reload()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCustomerSupportClick() {
        context?.let {
            startActivity(WebViewActivity.createIntent(it, SUPPORT_URL))
        }
    }

    override fun onOrderClick(orderItem: Order) {
        context?.let {
            startActivityForResult(
                mediator.delivery().orderDetails(it, orderItem.orderId),
                KEY_APPROVE_ORDER
            )
        }
    }

    /**
     * Picks the FAQ page from the type passed by the controller, not from this fragment's own
     * type.
     */
    override fun onDeliveryFaqClick(participantType: DeliveryOrderType) {
        context?.let {
            when (participantType) {
                DeliveryOrderType.SELLER ->
                    startActivity(WebViewActivity.createIntent(it, DELIVERY_SELLER_FAQ_URL))
                DeliveryOrderType.BUYER ->
                    startActivity(WebViewActivity.createIntent(it, DELIVERY_BUYER_FAQ_URL))
            }
        }
    }

    override fun onDeliveryApproveClick(orderItem: Order) {
        context?.let {
            // approveOrder may return null, and then nothing is started and no reload follows.
            mediator.delivery().approveOrder(it, orderItem.orderId)?.let { intent ->
                startActivityForResult(intent, KEY_APPROVE_ORDER)
            }
        }
    }

    override fun onDeliveryCancelClick(orderItem: Order) {
        // Only forwards to the shared view model; the list reloads later, when it emits
        // orderCancellationConfirm, which setupViewModel observes.
        sharedVM.deliveryOrderCancel(type, orderItem.orderId, orderItem.provider, orderItem.paymentMethod)
    }

    private fun setupViewModel() {
        activity?.let {
            sharedVM = ViewModelProvider(it, viewModelFactory).get(SharedOrdersVM::class.java)
        }
        // Each view state maps to one animator child: Loading to progress, Empty to the
        // placeholder, Error to the error view and Data to the recycler.
        myOrdersVM = ViewModelProvider(this, viewModelFactory).get(MyOrdersVM::class.java).apply {
            orders.observe(this@MyOrdersContentFragment) {
                when (it) {
                    is MyOrdersVM.ViewState.Loading -> {
                        showProgress()
                    }
                    is MyOrdersVM.ViewState.Empty -> {
                        showPlaceholder()
                    }
                    is MyOrdersVM.ViewState.Error -> {
                        showError(it.error)
                    }
                    is MyOrdersVM.ViewState.Data -> {
                        showOrders(it.orders)
                    }
                }
            }
        }
        sharedVM.orderCancellationConfirm.observe(this, Observer {
            myOrdersVM.reload()
        })

        // Runs after both observers are registered; the view model receives the tab type only
        // here.
        myOrdersVM.initWithType(type)
    }

    private fun setupRecyclerView() {
        ordersController = MyOrdersEpoxyController(this, type)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(MarginItemDecoration(Android.dpToPxInt(16)))
        recycler.adapter = ordersController.adapter
        // Needs myOrdersVM, which onCreate has already assigned.
        Paginator.attach(recycler, myOrdersVM)
    }

    private fun showError(e: Throwable) {
        animator.displayedChildId = R.id.error
        error.setupError(e)
    }

    private fun showOrders(orders: List<Order>) {
        animator.displayedChildId = R.id.recycler
        ordersController.setOrders(orders)
    }

    /**
     * A fresh placeholder view is inflated on every Empty state and replaces any earlier one
     * inside placeholderContent.
     */
    private fun showPlaceholder() {
        val view = if (type == DeliveryOrderType.BUYER) {
            // Passing placeholderContent with attachToRoot false gives the view that parent's
            // layout params without attaching it; it is added only after the old placeholder is
            // removed.
            LayoutInflater.from(context).inflate(R.layout.view_my_orders_placeholder_buyer, placeholderContent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_my_orders_placeholder_seller, placeholderContent, false)
        }
        placeholderContent.removeAllViews()
        placeholderContent.addView(view)
        animator.displayedChildId = R.id.placeholder_content
    }

    private fun showProgress() {
        animator.displayedChildId = R.id.progress
    }

    companion object {

        private const val EXTRA_TYPE = "extra_type"

        /**
         * Shared request code for order details and approval; onActivityResult reloads the list
         * when it comes back.
         */
        private const val KEY_APPROVE_ORDER = 1001

        private const val SUPPORT_URL = "https://support.marketplace.example/hc/ru"

        private const val DELIVERY_SELLER_FAQ_URL =
            "https://delivery.marketplace.example/#!/tab/98851886-2?utm_source=Android&utm_medium=AboutDeliveryLink&utm_campaign=MyOrdersSellTab"

        private const val DELIVERY_BUYER_FAQ_URL =
            "https://delivery.marketplace.example/?utm_source=Android&utm_medium=AboutDeliveryLink&utm_campaign=MyOrdersBuyTab"

        /**
         * Stores the enum name as a string, which the lazy type property turns back with valueOf.
         */
        fun newInstance(type: DeliveryOrderType): MyOrdersContentFragment {
            return MyOrdersContentFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TYPE, type.name)
                }
            }
        }
    }
}
