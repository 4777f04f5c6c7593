/*
 * Backs the saved-cards screen: loads the user's cards and their MFA flag, deletes cards and
 * drives adding a tokenized card. UI events enter through processAction, which either sends a
 * navigation effect through eventChannel or starts a coroutine in viewModelScope. Each coroutine
 * reports its result only through updateState on the shared screen state or through sendEvent
 * effects. After a card is added, the list is polled until its size changes, so the new card
 * appears once the backend includes it.
 */
package by.zalrezo.mycards.ui.mycard

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.ktx.retry.retryWithDelayReturnResult
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsAddTokenCardUseCase
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsDeleteCardUseCase
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsGetCardsUseCase
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsMfaRequiredUseCase
import by.zalrezo.resources.R
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.message.Message2 as Message
import mycards2.MyCardsEffect
import mycards2.MyCardsEvent
import mycards2.MyCardsScreenState
import app.payment2.PaymentEvent
import app.resources.StringProvider
import tracking.MyCardsScreenEvent

internal class MyCardsViewModel(
    private val tracker: AnalyticsTracker,
    private val resourcesProvider: StringProvider,

    private val myCardsGetCardsUseCase: MyCardsGetCardsUseCase,
    private val myCardsMfaRequiredUseCase: MyCardsMfaRequiredUseCase,
    private val myCardsDeleteCardUseCase: MyCardsDeleteCardUseCase,
    private val myCardsAddTokenCardUseCase: MyCardsAddTokenCardUseCase,

) : BaseComposeViewModel<MyCardsScreenState, MyCardsEvent, MyCardsEffect>() {

    /**
     * Starts with pullToRefreshLoading true, so the spinner shows before the Init event has
     * triggered the first load.
     */
    override val mutableState = MutableStateFlow(MyCardsScreenState(pullToRefreshLoading = true))

    override val eventChannel = Channel<MyCardsEffect>()

    /**
     * Navigation events become effects directly, and the rest go to handlers that launch their own
     * coroutines, so this call returns without waiting for network work.
     */
    override suspend fun processAction(action: MyCardsEvent) {
        when (action) {
            MyCardsEvent.Init -> onScreenOpened()
            MyCardsEvent.OnAddNewCardClicked -> onAddCardClick()
            MyCardsEvent.OnNavigateToMfa -> sendEvent(MyCardsEffect.NavigateToMfa)
            is MyCardsEvent.LoadData -> loadData(action.isPullToRefresh)
            MyCardsEvent.OnCardAdded -> refreshAfterAddingCard()

            is MyCardsEvent.OnConfirmDeleteCard -> onDeleteCard(action.cardId)


            MyCardsEvent.OnCardInfoClick -> sendEvent(MyCardsEffect.NavigateToCardInfo)
            MyCardsEvent.OnZalrezoPayInfoClick -> sendEvent(MyCardsEffect.NavigateToZalrezoPayInfo)
            MyCardsEvent.OnMfaInfoClick -> sendEvent(MyCardsEffect.NavigateToMfaInfo)

        }
    }

    private fun onScreenOpened() {
        tracker.track(MyCardsScreenEvent())
        loadData()
    }

    /**
     * Shows the loading flag for a pull-to-refresh or when no cards are shown yet. For example,
     * with three cards already listed, a plain reload refreshes them without the spinner.
     */
    private fun loadData(isPullToRefresh: Boolean = false) {
        viewModelScope.launch {

            val isPagingLoad =
                isPullToRefresh || (state.value.myCardsCardItems.isNullOrEmpty())
            if (isPagingLoad) updateState { copy(pullToRefreshLoading = isPagingLoad) }

            // Cards and MFA status are requested concurrently, and both are awaited before any
            // state change.
            val cardsTask =
                async { myCardsGetCardsUseCase() }
            val mfaTask =
                async { myCardsMfaRequiredUseCase() }

            val result = cardsTask.await()
            val resultMfaEnabled = mfaTask.await()

            // Only a card-loading failure that is a ZalrezoBackendException is stored as-is. Other
            // outcomes go to the else branch, and an MFA failure never sets an error.
            when (val exception = result.exceptionOrNull()) {
                is ZalrezoBackendException -> {
                    updateState {
                        copy(
                            pullToRefreshLoading = false,
                            error = exception
                        )
                    }
                }

                else -> {
                    // If the MFA request fails, mfaEnabled falls back to true.
                    result.getOrNull()?.let { cardsList ->
                        val isMfaEnabled = resultMfaEnabled.getOrElse { true }

                        updateState {
                            copy(
                                pullToRefreshLoading = false,

                                myCardsCardItems = cardsList,
                                mfaEnabled = isMfaEnabled
                            )
                        }
                        // On Init the screen event is recorded again here after onScreenOpened has
                        // already recorded it, so each successful load adds one more.
                        tracker.track(MyCardsScreenEvent())

                    } ?: run {
                        // Reached when there is no card list. A failure of another type is
                        // wrapped, and a null list with no exception is wrapped around a
                        // NullPointerException.
                        updateState {
                            copy(
                                pullToRefreshLoading = false,
                                error = ZalrezoBackendException(
                                    cause = exception ?: NullPointerException()
                                )
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * The token flow can emit several events. OnTokenReady opens the add-card screen, and Success
     * refreshes the list until the new card is present.
     */
    private fun onAddCardClick() {
        viewModelScope.launch {
            myCardsAddTokenCardUseCase
                .addTokenCard()
                .catch {
                    updateState {
                        copy(
                            error = ZalrezoBackendException(cause = it),
                        )
                    }
                }
                .collect { event ->
                    when (event) {
                        is PaymentEvent.Error -> updateState {
                            copy(
                                error = ZalrezoBackendException(
                                    cause = event.throwable
                                )
                            )
                        }

                        is PaymentEvent.Success -> refreshAfterAddingCard()

                        is PaymentEvent.OnTokenReady -> sendEvent(MyCardsEffect.NavigateToAddCardScreen)
                    }
                }
        }
    }

    private fun onDeleteCard(cardId: String) {
        viewModelScope.launch {
            updateState {
                copy(
                    deleteCardLoading = true
                )
            }
            // On success the card is removed from the local list instead of being reloaded. The !!
            // throws if no list has been loaded yet.
            myCardsDeleteCardUseCase(cardId)
                .onSuccess {
                    updateState {
                        copy(
                            deleteCardLoading = false,
                            myCardsCardItems = myCardsCardItems!!
                                .filter { it.id != cardId }
                        )
                    }

                    // Each outcome clears deleteCardLoading first and then shows a toast with a
                    // localized message.
                    sendEvent(
                        MyCardsEffect.ShowUiMessage(
                            zalrezoUiMessageToast = Message.Default(
                                message = resourcesProvider.getString(R.string.mycards_delete_toast_message)
                                    .toAnnotatedString()
                            ),

                            )
                    )
                }
                .onFailure {
                    updateState {
                        copy(
                            deleteCardLoading = false,
                        )
                    }

                    sendEvent(
                        MyCardsEffect.ShowUiMessage(
                            zalrezoUiMessageToast = Message.Default(
                                message = resourcesProvider.getString(R.string.mycards_delete_error_toast_message)
                                    .toAnnotatedString()
                            ),
                        )
                    )
                }
        }
    }

    /**
     * Expects the list to grow after a card is added, and records the current size as the baseline
     * for that check.
     */
    private fun refreshAfterAddingCard() {
        viewModelScope.launch {
            updateState {
                copy(
                    pullToRefreshLoading = true,
                )
            }
            // With no loaded list the baseline is 0, so any non-empty response counts as a change.
            val currentCardsCount = state.value.myCardsCardItems?.size ?: 0

            // Retry until the list size differs from the one before the card was added
            retryWithDelayReturnResult {
                // getOrThrow turns a failed fetch into an exception that the retry helper can act
                // on.
                val newResult = myCardsGetCardsUseCase().getOrThrow()
                // Example: with a baseline of 3, a response of 3 cards throws and is retried,
                // while a response of 4 becomes the result.
                if (newResult.size == currentCardsCount) {
                    throw CardsListNotChangedException()
                }
                newResult
            }.apply {
                // A changed list replaces the displayed cards.
                getOrNull()?.let {
                    updateState {
                        copy(
                            pullToRefreshLoading = false,
                            myCardsCardItems = it
                        )
                    }
                }
                exceptionOrNull()?.let {
                    // If the list never changed, the spinner is simply stopped and the old list
                    // stays without an error. Any other failure is wrapped and stored as the
                    // screen error.
                    if (it is CardsListNotChangedException)
                        updateState {
                            copy(pullToRefreshLoading = false)
                        }
                    else {
                        updateState {
                            copy(
                                pullToRefreshLoading = false,
                                error = ZalrezoBackendException(cause = it)
                            )
                        }
                    }
                }
            }

        }
    }

    /**
     * Used only as a retry signal inside refreshAfterAddingCard, and it is never shown to the
     * user.
     */
    class CardsListNotChangedException : Exception()
}
