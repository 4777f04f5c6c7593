/*
 * Keeps an in-memory list of basket items and the current basket id in step with the server
 * basket, and exposes both as state flows. Each change (add, remove, clear, merge, refresh)
 * launches a one-shot flow in the supplied scope. That flow reads the basket id at call time,
 * calls a use case and writes the returned basket back into the item list. An item being changed
 * is flagged as loading first and unflagged when its flow completes, whether the call succeeded or
 * failed. Construction fetches the basket and subscribes to auth events.
 */
package by.zalrezo.basket

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.backend.model.Basket
import by.zalrezo.basket.usecase.AddToBasketUseCase
import by.zalrezo.basket.usecase.CleanBasketUseCase
import by.zalrezo.basket.usecase.GetBasketUseCase
import by.zalrezo.basket.usecase.MergeBasketUseCase
import by.zalrezo.basket.usecase.RemoveFromBasketUseCase
import by.zalrezo.basket.usecase.UpdateBasketUseCase
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.core.ktx.replaceElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import logging.ErrorLogger
import app.network2.ApiUrls

class AppBasketRepository(
    private val getBasketUseCase: GetBasketUseCase,
    private val addToBasketUseCase: AddToBasketUseCase,
    private val removeFromBasketUseCase: RemoveFromBasketUseCase,
    private val updateBasketUseCase: UpdateBasketUseCase,
    private val cleanBasketUseCase: CleanBasketUseCase,
    private val mergeBasketUseCase: MergeBasketUseCase,
    private val scope: CoroutineScope,
    authEvents: AuthEvents
) : BasketRepository {

    /**
     * Null until the first fetch succeeds. While it is null, the add, remove, refresh and merge
     * flows emit nothing, so no server call is made.
     */
    private val basketIdFlow = MutableStateFlow<String?>(null)
    private val itemsFlow = MutableStateFlow(emptyList<BasketRepository.Item>())

    override fun observeItems(): StateFlow<List<BasketRepository.Item>> = itemsFlow.asStateFlow()

    override fun observeBasketId(): StateFlow<String?> = basketIdFlow

    init {
        // Runs before the auth subscription, so the basket fetch is launched first.
        refreshBasketID()
        // Login merges the guest basket into the account, logout clears it
        authEvents.getEvents()
            .onEach {
                when (it){
                    AuthEvents.Event.LOGIN -> mergeBasket()
                    AuthEvents.Event.LOGOUT -> clear()
                }
            }.launchIn(scope)
    }

    /**
     * Items are synced before the id is set, so an observer that reacts to the id already sees the
     * filled list. On error the old id is kept and the error is only logged.
     */
    private fun refreshBasketID() {
        getBasketUseCase()
            .onEach { basket ->
                syncItemsFromBasket(basket)
                basketIdFlow.value = basket.cart?.id
            }
            .catch { ErrorLogger.log(it) }
            .launchIn(scope)
    }

    // Marks the item as loading, adding an empty entry if it is not tracked yet
    private fun addItemPlaceholder(adID: Long) {
        // The lambda may run more than once if another update races it, so it rebuilds the list
        // from the current value each time.
        itemsFlow.update { currentList ->
            val mutableList = currentList.toMutableList()
            mutableList.firstOrNull { it.adID == adID }
                ?.let { mutableList.replaceElement(it, it.copy(isLoading = true)) }
                ?: mutableList.add(BasketRepository.Item(adID, 0, true))
            mutableList
        }
    }

    /**
     * Replaces the whole list and sets every loading flag to false, including flags for items
     * whose calls are still running. Server items without an adID are dropped, and a null quantity
     * becomes 0.
     */
    private fun syncItemsFromBasket(basket: Basket) {
        itemsFlow.value = basket.cart?.items.orEmpty()
            .mapNotNull { item -> item.adID?.let { BasketRepository.Item(it, item.quantity ?: 0, false) } }
    }

    /**
     * The new count is the tracked count minus one. A count of 3 sends an update with 2. A count
     * of 1 gives 0, and an untracked ad gives -1, so both call the remove use case.
     */
    override fun removeFromBasket(adID: Long, analyticsAdvert: AnalyticsAdvert?) {
        flowOf(basketIdFlow.value)
            .onStart { addItemPlaceholder(adID) }
            .filterNotNull()
            .flatMapLatest { basketId ->
                val count = (itemsFlow.value
                    .firstOrNull { it.adID == adID }
                    ?.count ?: 0L) - 1

                // Decrease the quantity, or drop the item when the last one is removed
                if (count > 0) updateBasketUseCase(adID, basketId, count, analyticsAdvert)
                else removeFromBasketUseCase(adID, basketId, analyticsAdvert)
            }
            .onEach { syncItemsFromBasket(it) }
            .catch { ErrorLogger.log(Exception(it)) }
            .onCompletion { clearItemState(adID) }
            .launchIn(scope)
    }

    override fun addToBasket(adID: Long, analyticsAdvert: AnalyticsAdvert) {
        addToBasketAsync(adID, analyticsAdvert)
    }

    /**
     * The entry's count picks the call. The placeholder's 0 calls the add use case, while a count
     * of 2 sends an update with 3. Only this ad's entry is rewritten from the result.
     */
    override fun addToBasketAsync(adID: Long, analyticsAdvert: AnalyticsAdvert): Job {
        return flowOf(basketIdFlow.value)
            .onStart { addItemPlaceholder(adID) }
            .filterNotNull()
            .flatMapLatest { basketId ->
                (itemsFlow.value
                    .firstOrNull { it.adID == adID }
                    ?: BasketRepository.Item(adID, 0, false))
                        .let { item ->
                            if (item.count == 0L) addToBasketUseCase(adID, basketId, analyticsAdvert)
                            else updateBasketUseCase(adID, basketId, item.count + 1, analyticsAdvert)
                        }
            }
            .onEach { basket -> syncItemQuantity(basket, adID) }
            .catch { ErrorLogger.log(Exception(it)) }
            .onCompletion { clearItemState(adID) }
            .launchIn(scope)
    }

    /**
     * The id is inserted as given, without URL encoding.
     */
    override fun getBasketLink(basketID: String): String = "${ApiUrls.insetCartUrl}?cart_id=$basketID"

    /**
     * Emits null when no entry matches. Every list change re-filters and replaces the previous
     * inner flow.
     */
    override fun observeItem(adID: Long): Flow<BasketRepository.Item?> =
        itemsFlow.flatMapLatest { items ->
            items.filter { it.adID == adID }
                .let { filteredItems -> if (filteredItems.isEmpty()) flowOf(null) else filteredItems.asFlow() }
        }

    override fun getItem(adID: Long): BasketRepository.Item? = itemsFlow.value.firstOrNull { it.adID == adID }

    /**
     * Does not set loading flags. It does nothing when no basket id is known yet.
     */
    fun refreshBasket() {
        flowOf(basketIdFlow.value)
            .filterNotNull()
            .flatMapLatest { basketId -> getBasketUseCase(basketId) }
            .catch { ErrorLogger.log(Exception(it)) }
            .onEach(::syncItemsFromBasket)
            .launchIn(scope)
    }

    // Stores the quantity the server returned for the ad, defaulting to one
    private fun syncItemQuantity(basket: Basket, adID: Long) {
        // Uses quantity 1 when the returned basket lacks the ad or its quantity is null.
        itemsFlow.update { currentList ->
            val mutableList = currentList.toMutableList()
            val newItem = BasketRepository.Item(
                adID,
                basket.cart?.items?.firstOrNull { it.adID == adID }?.quantity ?: 1L,
                false
            )
            mutableList.firstOrNull { it.adID == adID }
                ?.let { currentItem ->
                    mutableList.replaceElement(currentItem, newItem)
                } ?: mutableList.add(newItem)
            mutableList
        }
    }

    /**
     * Basket state is refetched after the clean call ends, whether the call succeeded or failed.
     */
    override fun clear(){
        val basketId = basketIdFlow.value ?: return
        cleanBasketUseCase(basketId)
            .onCompletion { refreshBasketID() }
            .catch { ErrorLogger.log(it) }
            .launchIn(scope)
    }

    /**
     * Changes only the flag and keeps the count. An ad that is not tracked is left untouched.
     */
    private fun clearItemState(adID: Long) {
        itemsFlow.update { currentList ->
            val mutableList = currentList.toMutableList()
            mutableList.firstOrNull { it.adID == adID }
                ?.let { currentItem ->
                    mutableList.replaceElement(currentItem, currentItem.copy(isLoading = false))
                }
            mutableList
        }
    }

    /**
     * Runs on login with the id known at that moment. If no id has loaded yet, nothing is merged.
     */
    private fun mergeBasket(){
        flowOf(basketIdFlow.value)
            .filterNotNull()
            .flatMapLatest { basketId ->
                mergeBasketUseCase(basketId)
            }
            .catch { ErrorLogger.log(Exception(it)) }
            .onEach(::syncItemsFromBasket)
            .launchIn(scope)
    }

}
