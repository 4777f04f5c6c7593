/*
 * Builds the screen state for a tabbed list of the user's ads. init records the requested tab,
 * posts a Loaded state from the tab mapper's current tabs, then subscribes to counters and asks
 * for a promo popup. Each counter emission updates the mapper and is rendered the same way, so
 * tabMapper.tabs feeds every Loaded state. A login event subscribes to the counters again.
 */
package by.zalrezo.newdesign.myads.internal.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import auth.AuthEvents
import by.zalrezo.newdesign.myads.internal.ui.ads.LimitsInfo
import counters.CounterInteractor
import tabs.MyAdsPromoPopupConfig
import tabs.MyAdsTab
import tabs.MyAdsTabItem
import popups.PopupRepository
import tabs.TabMapper
import account.AccountInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class MyAdsContainerVM(
    private val counterInteractor: CounterInteractor,
    private val tabMapper: TabMapper,
    private val popupRepository: PopupRepository,
    private val promoPopupConverter: MyAdsPromoPopupConfig.PromoPopupConverter,
    private val accountInfo: AccountInfo,
    authEvents: AuthEvents
) : ViewModelWithAuthEvents(authEvents) {
    /**
     * Tab to keep selected. showData turns it into an index, and a swipe updates it without
     * posting a new state.
     */
    private var choosedTab: MyAdsTab? = null

    val state: MutableLiveData<State> = MutableLiveData()
    val promoPopup: MutableLiveData<MyAdsPromoPopupConfig> = MutableLiveData()

    init {
        tabMapper.start()
    }

    private fun loadCounters() =
        counterInteractor.counters().onEach {
            tabMapper.update(it)
            showData()
        }.catch {
            // A failing counters flow replaces the whole state with Error and ends this
            // collection.
            state.value = State.Error(it)
        }.launchIn(viewModelScope)

    private fun loadPromoPopup() {
        viewModelScope.launch {
            // Nothing is shown when the repository has no config; otherwise the popup is posted
            // before its id is marked as shown.
            val config = popupRepository.popupConfig() ?: return@launch
            promoPopup.postValue(promoPopupConverter.convert(config))
            popupRepository.markShown(config.id)
        }
    }

    private fun showData() {
        // Index of the remembered tab in the current tab list, or null when it is not found there.
        val choosedTab = tabMapper.tabs.value.indexOfFirst {
            it.tab == this.choosedTab
        }.takeIf { it != -1 }
        val limitAds = accountInfo.partnerLimitAds
        // Limits info is set only for a logged-in user whose ads limit is known. Otherwise it is
        // null.
        val limitsInfo = if (limitAds != null && accountInfo.isLoggedIn()) {
            // The last tab's count is taken as the number of ads used. With limit 10 and count 3,
            // the remaining value is 7; a count of 0 or less leaves it at 10.
            val adsCount = tabMapper.tabs.value.last().count
            LimitsInfo(
                limitAds,
                if (adsCount > 0) {
                    limitAds - adsCount
                } else {
                    limitAds
                }
            )
        } else {
            null
        }

        state.postValue(
            State.Loaded(
                tabMapper.tabs.value,
                choosedTab,
                limitsInfo
            )
        )
    }

    fun init(tab: MyAdsTab?) {
        choosedTab = tab
        showData()
        loadCounters()
        loadPromoPopup()
    }

    override fun onLoginStateChanged(state: AuthEvents.LoginState) {
        if (state == AuthEvents.LoginState.LOGIN) {
            refreshCounters()
        }
    }

    fun onPositionChanged(item: MyAdsTabItem) {
        choosedTab = item.tab
    }

    fun refreshCounters() {
        loadCounters()
    }

    internal sealed class State {
        class Loaded(
            val items: List<MyAdsTabItem>,
            val choosedTab: Int?,
            val limitsInfo : LimitsInfo?
        ) : State()

        class Error(val error: Throwable?) : State()
    }
}
