package by.zalrezo.lanvomex.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.AccountInfo
import app.device.LocaleSource
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.ktx.localizeGeneric
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.lanvomex.data.LanvoMexRepository
import by.zalrezo.lanvomex.data.LanvoMexStore
import by.zalrezo.lanvomex.exception.SetLanvoMexException
import by.zalrezo.sharedmodels.entity.SpanContent
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import ui.span.DealTipData

/**
 * The safe deal settings screen: the user's safe deal state from the backend, switched on and off
 * with [toggleLanvoMex], and the tips, the cards text and the on/off descriptions of the remote
 * safe deal config, in the app's language.
 */
class LanvoMexVM(
    private val repository: LanvoMexRepository,
    private val accountInfo: AccountInfo,
    private val localeSource: LocaleSource,
    private val store: LanvoMexStore,
) : BaseViewModel() {

    sealed class ViewState {
        object Progress : ViewState()

        /** A switch request is running; the current state stays on screen under a progress. */
        class Updating(val isOn: Boolean) : ViewState()

        /**
         * [showCards]: the card the payouts go to is shown to private sellers (business accounts
         * are paid by their requisites). [description] is the config's text for this state, null
         * when there is no config.
         */
        class Content(val isOn: Boolean, val showCards: Boolean, val description: SpanContent?) : ViewState()

        class Error(val throwable: Throwable) : ViewState()
    }

    private val config = FeatureToggles.SAFE_DEAL_CONFIG.value

    private val state = MutableLiveData<ViewState>()
    val stateLiveData: LiveData<ViewState> = state

    private val tips = MutableLiveData<List<DealTipData>>()
    val tipsLiveData: LiveData<List<DealTipData>> = tips

    private val content = MutableLiveData<SpanContent?>()
    val contentLiveData: LiveData<SpanContent?> = content

    /** Carries the value that could not be set: true when switching on failed. */
    private val switchError = MutableLiveData<Resource<Boolean>>()
    val switchErrorLiveData: LiveData<Resource<Boolean>> = switchError

    init {
        tips.value = config?.tips.orEmpty().map {
            DealTipData(it.title.localizeGeneric(localeSource), it.description.localizeGeneric(localeSource))
        }
        content.value = config?.cardsDescription?.localizeGeneric(localeSource)
        load()
    }

    fun retry() = load()

    fun toggleLanvoMex(enabled: Boolean) {
        val current = store.isLanvoMexOn ?: !enabled
        state.value = ViewState.Updating(current)
        viewModelScope.launch {
            try {
                showContent(repository.setLanvoMex(enabled))
            } catch (e: CancellationException) {
                throw e
            } catch (e: SetLanvoMexException) {
                // No connection: the whole screen shows the error and its retry sends the value
                // again; a refusal keeps the old state and explains it in a dialog.
                if (e.cause is IOException) {
                    state.value = ViewState.Error(e)
                } else {
                    showContent(current)
                    switchError.value = Resource(enabled)
                }
            }
        }
    }

    private fun load() {
        // The state seen last is shown at once; the screen then follows what the backend says.
        store.isLanvoMexOn?.let { showContent(it) } ?: run { state.value = ViewState.Progress }
        viewModelScope.launch {
            try {
                showContent(repository.getLanvoMex())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                state.value = ViewState.Error(e)
            }
        }
    }

    private fun showContent(isOn: Boolean) {
        store.isLanvoMexOn = isOn
        val description = if (isOn) config?.lanvoMexDescriptionOn else config?.lanvoMexDescriptionOff
        state.value = ViewState.Content(
            isOn = isOn,
            showCards = !accountInfo.isBusinessAccount,
            description = description?.localizeGeneric(localeSource),
        )
    }
}
