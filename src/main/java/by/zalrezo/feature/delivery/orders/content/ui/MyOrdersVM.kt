/*
 * Holds the paged list of delivery orders for one participant type as a LiveData view state, plus
 * a separate new-orders counter. initWithType stores the type and starts the first load,
 * onNextPage loads further pages through Paginator.Callback, and reload clears the cursor and
 * shown list before loading again. Each load captures the orders already shown, switches to
 * Loading, fetches the page for the stored cursor and then publishes the combined list, Empty or
 * Error. isLoading and nextPage are shared between the loader and the paginator checks.
 */
package by.zalrezo.feature.delivery.orders.content.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.utils.Paginator
import kotlinx.coroutines.launch
import by.zalrezo.feature.delivery.orders.content.interactor.Type as DeliveryOrderType
import by.zalrezo.feature.delivery.orders.content.interactor.MyOrdersInteractor
import by.zalrezo.feature.delivery.orders.content.model.OrderItem as Order
import timber.log.Timber

class MyOrdersVM(private val myOrdersInteractor: MyOrdersInteractor) : BaseViewModel(),
    Paginator.Callback {

    sealed class ViewState {
        data class Data(val orders: List<Order>) : ViewState()
        data class Error(val error: Throwable) : ViewState()

        object Loading : ViewState()

        object Empty : ViewState()
    }

    private var isLoading: Boolean = false
    /**
     * Cursor sent to the interactor. It is null on the first load and after reload, and isLastPage
     * reads null as no further page.
     */
    private var nextPage: String? = null
    private var type: DeliveryOrderType = DeliveryOrderType.BUYER
    private val state = MutableLiveData<ViewState>()

    private val _newOrdersCounter = MutableLiveData<Int>()
    val newOrdersCounter: LiveData<Int> by this::_newOrdersCounter

    val orders: LiveData<ViewState> by this::state

    private fun loadOrders() = viewModelScope.launch {
        try {
            isLoading = true
            // Orders already shown, to which the next page is appended
            val loadedOrders = (state.value as? ViewState.Data)?.orders ?: emptyList()
            // This is set only after the shown orders are captured, because Loading replaces the
            // Data that held them.
            state.value = ViewState.Loading
            val data = myOrdersInteractor.loadOrders(type, nextPage)

            nextPage = data.nextPage
            // Example: with 20 orders shown, a page of 10 publishes Data with 30. With nothing
            // shown, an empty page publishes Empty.
            if (loadedOrders.isEmpty() && data.orders.isEmpty()) {
                state.value = ViewState.Empty
            } else {
                state.value = ViewState.Data(loadedOrders + data.orders)
            }

        } catch (ex: Exception) {
            state.value = ViewState.Error(ex)
            Timber.e(ex)
        }
        // This is reached after both the success and the error paths, so shouldLoadNextPage lets
        // the next request through.
        isLoading = false

    }

    fun initWithType(type: DeliveryOrderType) {
        this.type = type
        loadOrders()
    }

    override fun isLastPage(): Boolean = nextPage == null

    fun loadNewOrdersCounter() = viewModelScope.launch {
        try {
            val counter = myOrdersInteractor.getNewOrdersCounter()
            _newOrdersCounter.value = counter.count
        } catch (e:Exception) {
            Timber.e(e)
        }
    }

    override fun onNextPage() {
        loadOrders()
    }

    fun reload() {
        nextPage = null
        // Emptying the shown list first makes loadOrders start from zero orders instead of
        // appending to the old ones.
        state.value = ViewState.Data(emptyList())
        loadOrders()
    }

    override fun shouldLoadNextPage(): Boolean = !isLoading
}
