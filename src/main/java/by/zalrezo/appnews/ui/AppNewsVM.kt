/*
 * Drives a promo screen that shows either an app news item or a welcome promo, publishing each
 * stage as a PromoScreenState. initScreen picks the path. Both paths launch in viewModelScope,
 * post a loading state, then replace the whole state with content, a fallback or an error. Button
 * clicks arrive through processAction, are tracked when they carry a real id, and their action
 * data goes out as one-off events. The bottom sheet field is the only one edited in place with
 * copy.
 */
package by.zalrezo.appnews.ui

import analytics.AnalyticsTracker
import analytics.welcome.WelcomeScreenButtonEvent
import analytics.welcome.WelcomeScreenPageEvent
import app.mapping.HtmlConverter
import app.mapping.HtmlTextConverter
import app.news.model.AppNewsState
import app.news.model.Tip
import app.promo.PromoActionEvent
import app.promo.PromoScreenEvent
import app.promo.PromoScreenState
import by.zalrezo.appnews.ui.domain.AppUpdateUseCase
import by.zalrezo.appnews.ui.domain.GetWelcomePromoUseCase
import by.zalrezo.core.android.ktx.fromHtml2
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.ktx.any
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.result.valueOrNull
import vas.VasPromoType

internal class AppNewsVM(
    private val getAppNewsUseCase: AppUpdateUseCase,
    private val getWelcomePromoUseCase: GetWelcomePromoUseCase,
    private val tracker: AnalyticsTracker
) : BaseComposeViewModel<PromoScreenState, PromoScreenEvent, PromoActionEvent>() {

    private val _state = MutableStateFlow(PromoScreenState())

    /**
     * Uses the default rendezvous capacity, so DROP_OLDEST keeps just the latest undelivered event
     * and sending never suspends.
     */
    override val eventChannel = Channel<PromoActionEvent>(onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val mutableState: MutableStateFlow<PromoScreenState> get() = _state

    override suspend fun processAction(event: PromoScreenEvent) {
        when (event) {
            is PromoScreenEvent.OnButtonClicked -> {
                handleButton(event.button, event.newsId)
            }
        }
    }

    /**
     * Clears only the sheet; the rest of the current state is kept.
     */
    fun dismissBottomSheet() {
        updateState {
            copy(showBottomSheet = null)
        }
    }

    /**
     * Only VasPromoType.Welcome opens the welcome promo; null or any other type loads app news.
     */
    fun initScreen(vasPromoType: VasPromoType?, htmlTextFormatter: HtmlConverter = HtmlTextConverter) {
        if (vasPromoType == VasPromoType.Welcome) {
            initVasWelcomeScreen()
        } else {
            initAppNews(htmlTextFormatter)
        }
    }

    private fun initAppNews(htmlTextFormatter: HtmlConverter) {
        viewModelScope.launch {
            // Each update in the init paths builds a fresh state, which drops any earlier content,
            // error or open bottom sheet.
            mutableState.update {
                PromoScreenState(
                    loading = true
                )
            }

            // With no news, the screen is sent on to the main screen and the coroutine stops
            // before prepareNews, so nothing is marked shown.
            val news = getAppNewsUseCase.getNews() ?: run {
                mutableState.update {
                    PromoScreenState(
                        showMainScreen = true
                    )
                }
                return@launch
            }
            
            // The converted title is used only for analytics, while the screen receives the raw
            // Russian title.
            val newsTitle = htmlTextFormatter.convert(news.title?.ru)
            trackNewsView(newsTitle, news.id)

            // Runs after tracking and has side effects: it marks the news shown and dismisses the
            // pending update.
            val newsTransferData = getAppNewsUseCase.prepareNews(news)

            mutableState.update {
                PromoScreenState(
                    promoScreenItem = AppNewsState.AppNews(
                        newsId = newsTransferData.newsId,
                        tips = newsTransferData.tips,
                        buttons = newsTransferData.buttons,
                        shouldShowCloseButton = newsTransferData.shouldShowCloseButton,
                        background = newsTransferData.backgroundColor,
                        welcomeScreenTitle = news.title?.ru.orEmpty()
                    )
                )
            }
        }
    }

    fun initVasWelcomeScreen() {
        viewModelScope.launch {
            mutableState.update { PromoScreenState(loading = true) }

            val result = getWelcomePromoUseCase.getWelcomePromo()

            // Backend errors are shown as they are; any other failure is wrapped into a backend error
            (result.exceptionOrNull() as? ZalrezoBackendException)?.let { throwable ->
                mutableState.update {
                    PromoScreenState(
                        error = throwable
                    )
                }
            } ?: result.valueOrNull()?.let { data ->
                mutableState.update {
                    // openBottomSheetByClick is set when the items include a Tip.BottomSheet.
                    PromoScreenState(
                        promoScreenItem = AppNewsState.Welcome(
                            items = data.items,
                            discount = data.discount,
                            openBottomSheetByClick = data.items.any { it is Tip.BottomSheet }
                        )
                    )
                }
            } ?: run {
                mutableState.update {
                    // Reached when the result holds neither a backend error nor a value. For
                    // example, an IOException failure becomes a ZalrezoBackendException whose
                    // cause is that IOException. NullPointerException is the cause only when there
                    // is no exception at all.
                    PromoScreenState(
                        error = ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
                    )
                }
            }
        }
    }


    private fun handleButton(button: Tip.Button, newsId: String?) {
        // Blank ids and the "close" id are not tracked, but their action data is still sent below.
        if (button.id.isNotBlank() && button.id != "close") {
            val buttonText = button.welcomeScreenTitle.fromHtml2().toString()
            trackButtonClick(buttonText, newsId)
        }

        button.actionData?.let {
            sendEvent(PromoActionEvent.OnButtonActionData(it))
        }
    }

    private fun trackButtonClick(name: String, id: String?) = tracker.track(
        WelcomeScreenButtonEvent(
            name = name,
            elementId = id
        )
    )

    private fun trackNewsView(name: String?, id: String?) = tracker.track(
        WelcomeScreenPageEvent(
            name = name,
            elementId = id
        )
    )

    /**
     * Copies the current state, so loaded content stays and only the sheet changes.
     */
    internal fun showBottomSheet(bottomSheet: Tip.BottomSheet) {
        updateState {
            copy(showBottomSheet = bottomSheet)
        }
    }
}
