/*
 * Drives a saved-cards screen: it loads cards, turns them into list items, then fetches the MFA
 * state, and publishes each result as a MyCardsViewState through one LiveData. Placeholder items
 * built from config stand in when there are no cards. Config and cards load in parallel, so
 * whichever finishes last triggers the display. A deleted card is removed locally only after the
 * backend call succeeds. Adding a card runs a tokenization flow whose outcome may trigger a full
 * refresh.
 */
package by.zalrezo.mycards.ui

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.mycards.backend.CardsResponse
import com.melvizo.mobilepayments.models.network.request.TransactionType
import results.handle
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.mfa.base.data.MfaStateRepository
import cards.CardsRepository
import cards.ConfigInteractor
import errors.CardDeleteException
import localization.localize
import listitems.CardListItem
import listitems.CardListItem.CardItem
import mappers.CardBrands
import mappers.CardTokenizationMapper
import payment.PayCardUseCase.PayCardResult
import payment.PayCardUseCase

internal class MyCardsVM(
    private val repository: CardsRepository,
    private val appLocale: AppLocale,
    private val configInteractor: ConfigInteractor,
    private val mfaStateRepository: MfaStateRepository,
    private val payCardUseCase: PayCardUseCase,
    private val cardTokenizationMapper: CardTokenizationMapper
) : BaseViewModel() {

    /**
     * These are the states the screen renders; Items also carries whether the MFA promo header
     * should be shown.
     */
    sealed class MyCardsViewState {
        class Items(val items: List<CardListItem>, val showMfaPromoHeader: Boolean) : MyCardsViewState()
        class Error(val exception: Throwable? = null) : MyCardsViewState()
        object Loading : MyCardsViewState()
        object Empty : MyCardsViewState()

    }

    private val state = MutableLiveData<MyCardsViewState>()

    private var items: List<CardListItem>? = null

    /**
     * This starts true so the promo header stays hidden until MFA is known to be off; a failed MFA
     * lookup also sets it back to true.
     */
    private var isMfaTurned = true

    /**
     * This stays empty until loadConfig finishes, and stays empty if the config is null, so
     * showItems can post Items with an empty list.
     */
    private var emptyItems: MutableList<CardListItem> = mutableListOf()

    /**
     * This lets loadConfig tell whether cards were already processed, so config that arrives late
     * can still fill an empty card list.
     */
    private var cardsHandled = false

    fun getState(): MutableLiveData<MyCardsViewState> = state

    /**
     * refresh and loadConfig run in separate coroutines with no ordering between them.
     */
    init {
        refresh()
        loadConfig()
    }

    fun refresh() {
        viewModelScope.launch {
            state.postValue(MyCardsViewState.Loading)
            // loadMfa must run after handleCardsResponse, because it reads items, which
            // handleCardsResponse assigns.
            repository.getCards().handle(
                onSuccess = {
                    handleCardsResponse(it)
                    loadMfa()
                },
                onFailure = {
                    state.postValue(MyCardsViewState.Error(Exception(it)))
                }
            )
        }
    }

    private fun loadConfig() {
        viewModelScope.launch {
            val config = configInteractor.getConfig() ?: return@launch

            emptyItems = mutableListOf(CardListItem.Header)
            emptyItems.add(CardListItem.Title(config.title.localize(appLocale)))
            emptyItems.addAll(config.tips.map { CardListItem.Tip(it.localize(appLocale)) })
            // It re-shows only if cards were already handled and came back empty; if cards arrive
            // later, the showItems call in handleCardsResponse picks up these placeholders.
            if (cardsHandled && items.isNullOrEmpty()) showItems()
        }
    }

    fun onDeleteCard(cardId: String) {
        viewModelScope.launch {
            state.postValue(MyCardsViewState.Loading)
            repository.deleteCard(cardId).handle(
                onSuccess = {
                    deleteCardById(cardId)
                },
                onFailure = {
                    state.postValue(MyCardsViewState.Error(CardDeleteException(cardId)))
                }
            )
        }
    }

    fun onAddCardClick() {
        // Each call starts a new collection in viewModelScope; flatMapLatest cancels a payment
        // execution still running when a new tokenization value arrives.
        repository.cardTokenizationFlow()
            .map { cardTokenizationMapper.map(it) }
            .flatMapLatest { payCardUseCase.execute(it, TransactionType.TOKENIZATION) }
            .onEach {
                when (it) {
                    // Dismissed shows Empty rather than restoring the previous list.
                    PayCardResult.Dismissed -> state.value = MyCardsViewState.Empty
                    is PayCardResult.Failure -> state.value = MyCardsViewState.Error(it.exception)
                    is PayCardResult.RefreshRequired -> refresh()
                }
            }
            .catch { state.value = MyCardsViewState.Error(it) }
            .launchIn(viewModelScope)
    }

    fun onMfaTurnedOn() {
        isMfaTurned = true
        showItems()
    }

    private fun loadMfa() {
        // With no cards the MFA lookup is skipped and isMfaTurned keeps its last value;
        // handleCardsResponse has already shown the placeholders.
        if (items.isNullOrEmpty()) return

        viewModelScope.launch {
            mfaStateRepository.getMfaState().handle(
                onSuccess = {
                    isMfaTurned = it
                    showItems()
                },
                onFailure = {
                    isMfaTurned = true
                    showItems()
                }
            )
        }
    }

    private fun handleCardsResponse(cardsResponse: CardsResponse) {
        items = cardsResponse.data.cards?.map {
            // Cards whose brand CardBrands does not recognize are dropped, so three cards with one
            // unknown brand give two items. A null cards list leaves items null, which shows the
            // placeholders.
            val brand = CardBrands.fromBrand(it.brand) ?: return@map null
            CardItem(
                cardId = it.id,
                cardName = brand.brandName,
                cardPan = it.number,
                expirationDate = it.expiration,
                isExpired = it.isExpired,
                brandLogoRes = brand.brandIcon
            )
        }?.filterNotNull()
        cardsHandled = true

        showItems()
    }

    private fun deleteCardById(cardId: String) {
        // When items is null, the elvis return skips showItems entirely.
        items = items?.toMutableList()?.apply {
            // Only the first CardItem with a matching id is removed; header, title and tip items
            // fail the safe cast and never match.
            remove(firstOrNull { (it as? CardItem)?.cardId == cardId })
        }?.toList() ?: return

        showItems()
    }

    // Falls back to the placeholder items when there are no cards; the MFA promo header is shown while MFA is off.
    private fun showItems() {
        val itemsToShow = if (items.isNullOrEmpty()) emptyItems else items
        state.postValue(MyCardsViewState.Items(itemsToShow.orEmpty(), !isMfaTurned))
    }
}
