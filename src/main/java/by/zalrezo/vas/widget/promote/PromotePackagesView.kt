/*
 * Shows promotion packages in a RecyclerView backed by an injected PackagesVM, forwarding load
 * requests and item clicks to that view model. While the view is attached to a window it observes
 * the view model's state and converts each State2 into its own UiState, which it exposes as
 * LiveData through getState. On each successful render it also reports the selected product ID to
 * the listener. Injection runs from init, so the view model exists before any load, click or
 * attach call reaches it.
 */
package by.zalrezo.vas.widget.promote

import android.content.Context
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.mediator.widget.PromotePackagesWidgetNew
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasInjector
import by.zalrezo.vas.ui.vas.pack.PackagesVM
import by.zalrezo.vas.ui.vas.pack.adapter.PackageItem
import by.zalrezo.vas.ui.vas.pack.adapter.PackagesController
import dimens.dpToPx
import javax.inject.Inject
import tracking.BumpTracker
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.core.android.ktx.lifecycleOwner
import viewutils.viewModelProvider

class PromotePackagesView(context: Context, attributeSet: AttributeSet?) :
    PromotePackagesWidgetNew(context, attributeSet), PackagesController.PackageListener {

    @Inject
    lateinit var bumpTracker: BumpTracker

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PackagesVM

    private var listener: PromotePackagesWidgetNew.ProductSelectionListener? = null

    /**
     * Passing this as root attaches the inflated layout to this view and returns this view, so
     * rootView.findViewById searches the inflated children.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.view_promote_packages, this)
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)

    /**
     * Property initializers run in declaration order before the init block, so controller already
     * exists when init assigns its adapter.
     */
    private val controller: PackagesController = PackagesController(this@PromotePackagesView)

    /**
     * Starting at Idle gives getState observers a value before the view model emits anything.
     */
    private val mutableState =
        MutableLiveData<UiState>(UiState.Idle)
    private val stateLiveData: LiveData<UiState> = mutableState

    init {
        recyclerView.adapter = controller.adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        initViewModel()
    }

    override fun onItemClick(clickedItem: PackageItem.PackageCardItem) {
        // The fade applies to layout changes made in the coming frame, such as the card redraw
        // after selectPackage produces a new state.
        TransitionManager.beginDelayedTransition(this@PromotePackagesView, Fade())
        bumpTracker.trackPackageClick(clickedItem.packageData.subType, null)
        viewModel.selectPackage(clickedItem)
    }

    override fun selectCategory(category: Int) {
        viewModel.load(category)
    }

    // Returns null when a success state is rendered without a listener set.
    fun renderState(state: PackagesVM.State2): Unit? {
        return when (state) {
            is PackagesVM.State2.Success -> {
                controller.items = state.items
                // With cards A unselected and B selected, B's productId is reported; with no
                // selected card, null goes to both the UiState and the listener.
                val selectedProductID = state.items.filterIsInstance<PackageItem.PackageCardItem>()
                    .firstOrNull { it.isSelected }?.packageData?.productId
                mutableState.value = UiState.Data(selectedProductID = selectedProductID)
                listener?.onProductSelected(selectedProductID)
            }

            is PackagesVM.State2.Error -> {
                mutableState.value = UiState.Error(state.exception)
            }

            is PackagesVM.State2.ProceedPayments -> {
                mutableState.value = UiState.GoToPayment(state.adID, state.productID)
            }

            PackagesVM.State2.Idle -> {
                mutableState.value = UiState.Idle
            }

        }
    }

    private fun initViewModel() {
        // Injection must come first because viewModelProviderFactory is lateinit; reading it
        // earlier would throw UninitializedPropertyAccessException.
        VasInjector.component(this).inject(this@PromotePackagesView)
        viewModel =
            viewModelProvider(viewModelProviderFactory)[PackagesVM::class.java]
    }

    fun loadVas(vasType: VasType, adID: Long?, listID: Long, updateCache: Boolean) {
        viewModel.load(vasType, adID, listID, updateCache)
    }

    fun loadSingleProduct(adID: Long, productID: String) {
        viewModel.loadSingleProduct(adID, productID)
    }

    // Data of the currently selected package card, if any.
    fun getData(): PromotePackagesWidgetNew.PromotePackageData? {
        // Reads the controller's current items, so the result reflects the last rendered Success
        // state.
        return controller.items.filterIsInstance<PackageItem.PackageCardItem>()
            .firstOrNull { it.isSelected }?.packageData

    }

    /**
     * View-level states that getState delivers, mapped one to one from the view model's State2 in
     * renderState.
     */
    sealed class UiState {
        data class Data(
            val selectedProductID: String?
        ) : UiState()

        data class GoToPayment(val adID: Long, val productID: String) : UiState()

        data class Error(val exception: Throwable) : UiState()

        object Idle : UiState()
    }

    fun getState(): LiveData<UiState> {
        return stateLiveData
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This observer is added on attach, and removeObservers on detach clears every observer of
        // viewModel.state tied to the same lifecycle owner.
        viewModel.state.observe(lifecycleOwner()) { state ->
            renderState(state)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.state.removeObservers(lifecycleOwner())
    }

    override fun setListener(listener: PromotePackagesWidgetNew.ProductSelectionListener?) {
        this.listener = listener
    }

    fun setPaddingTop(paddingTop: Int) {
        // paddingTop is taken in dp and converted to pixels, while the other three sides keep
        // their current pixel values.
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            paddingTop.dpToPx(),
            recyclerView.paddingRight,
            recyclerView.paddingBottom
        )
    }
}
