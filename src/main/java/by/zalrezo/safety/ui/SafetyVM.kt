/*
 * The view model backs a safety settings screen: it loads session history page by page through
 * SessionRepository and MFA state through MfaStateRepository, and passes the results to
 * SafetyForm. It never builds the list itself. SafetyForm's changes() flow, collected from init,
 * replaces items and posts the Items state. cursor is shared by the initial load and the
 * paginator: loadData resets it, each successful page replaces it, and null marks the last page.
 * state and the two footer fields are read back by shouldLoadNextPage and showProgress to decide
 * whether another page may start.
 */
package by.zalrezo.safety.ui

import errormapping.ErrorMapper
import androidx.lifecycle.MutableLiveData
import authevents.AuthEvents
import by.zalrezo.core.android.arch.Resource as Event2
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.android.utils.Paginator
import by.zalrezo.re.auth.http.entity.Session
import by.zalrezo.sharedmodels.entity.SpanContent
import apiresult.handle
import mfa.MfaStateRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import sessions.SessionRepository
import safetyerrors.AuthError
import safetyform.SafetyForm
import safetyform.SafetySettingsItem

class SafetyVM(
    private val repository: SessionRepository,
    private val safetyForm: SafetyForm,
    private val mfaStateRepository: MfaStateRepository,
    authEvents: AuthEvents
) : ViewModelWithAuthEvents(authEvents), Paginator.Callback {
    /**
     * Null means no further pages remain (see isLastPage).
     */
    private var cursor: Long? = System.currentTimeMillis()
    /**
     * Last list emitted by SafetyForm; showError and showProgress use its size to choose between
     * full-screen and footer states.
     */
    private var items: List<SafetySettingsItem> = emptyList()

    val snackError = MutableLiveData<Event2<Int>>()
    val snackErrorSpan = MutableLiveData<Event2<SpanContent>>()
    val state = MutableLiveData<UiState>()
    val showLogin = MutableLiveData<Unit>()
    val footerError = MutableLiveData<Boolean>()
    val footerProgress = MutableLiveData<Boolean>()
    val isPaginatorWorking = MutableLiveData(false)

    init {
        setUpSafetyFormChanges()
    }

    /**
     * Both requests run one after another in one coroutine. Success needs both results to succeed
     * and history data to be non-null. On success nothing is posted here, because Items arrives
     * later through the form's changes flow. On failure the history error is preferred over the
     * MFA error.
     */
    private fun loadData() {
        cursor = System.currentTimeMillis()
        viewModelScope.launch {
            state.postValue(UiState.Loading)
            val resultHistory = repository.loadHistory(cursor)
            val resultState = mfaStateRepository.getMfaState()
            val data = resultHistory.data()
            if (resultHistory.isSuccess() && data != null && resultState.isSuccess()) {
                cursor = data.cursor
                safetyForm.applyHistory(data.history, resultState.data())
            } else {
                val error = resultHistory.error() ?: resultState.error()
                state.postValue(UiState.Failure(error ?: Exception("loadData is failure")))
            }
        }
    }

    private fun setUpSafetyFormChanges() {
        // Keeps collecting form updates for as long as the view model lives.
        viewModelScope.launch {
            async {
                // Each emission replaces the whole item list rather than appending to it.
                safetyForm.changes().collect {
                    items = it
                    showData()
                }
            }.await()
        }
    }

    private fun showData() {
        // An empty emission posts nothing, so an earlier Loading or Failure state stays on screen.
        if (items.isEmpty()) return
        state.postValue(UiState.Items(items))
        footerProgress.postValue(false)
        footerError.postValue(false)
    }

    private fun showError(exception: Throwable) {
        // With zero or one item the error takes over the whole screen; with two or more only the
        // footer shows it.
        if (items.size <= 1) {
            state.postValue(UiState.Failure(exception))
        } else {
            footerError.postValue(true)
        }
    }

    private fun showProgress() {
        // Does nothing if a full-screen or footer spinner is already set. Otherwise it shows a
        // full-screen spinner before any items exist and a footer spinner after.
        if (state.value == UiState.Loading || footerProgress.value == true) return
        if (items.isEmpty()) {
            state.postValue(UiState.Loading)
        } else {
            footerProgress.postValue(true)
        }
    }

    private fun updateMfa(enabled: Boolean) {
        viewModelScope.launch {
            safetyForm.setMfaEnabled(enabled = enabled)
        }
    }

    private fun updateSafetyForm(sessions: List<Session>) {
        viewModelScope.launch {
            safetyForm.updateSessions(sessions)
        }
    }

    fun finishAllSessions() {
        viewModelScope.launch {
            state.postValue(UiState.Loading)
            repository.finishAllSessions().handle(
                onSuccess = { _ -> showLogin.postValue(Unit) },
                onError = { _ -> state.postValue(UiState.Failure(AuthError())) }
            )
        }
    }

    override fun isLastPage(): Boolean = cursor == null

    override fun onLoginStateChanged(state: AuthEvents.LoginState) {
        if (state === AuthEvents.LoginState.LOGIN) {
            refresh()
        }
    }

    fun onMfaTurnedOn() {
        viewModelScope.launch {
            safetyForm.setMfaEnabled(enabled = true)
        }
    }

    /**
     * Requests the page after the stored cursor. On success the new history goes to SafetyForm,
     * and its next emission reaches showData, which clears the footer flags.
     */
    override fun onNextPage() {
        viewModelScope.launch {
            showProgress()
            val result = repository.loadHistory(cursor)
            result.handle(
                onSuccess = { body ->
                    cursor = body.cursor
                    updateSafetyForm(body.history)
                },
                onError = { error ->
                    showError(error)
                }
            )
        }
    }

    fun onSessionLimiterClicked(item: SafetySettingsItem.SessionLimiterItem) {
        viewModelScope.launch {
            // isPaginatorWorking receives the flag as it was before the click, while the form
            // receives the opposite value.
            isPaginatorWorking.value = item.isEnabled
            safetyForm.setSessionLimiterEnabled(enabled = !item.isEnabled)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            loadData()
        }
    }

    /**
     * Both footer fields start with no value, so they read as null rather than false. Paging stays
     * blocked until showData has posted false to both.
     */
    override fun shouldLoadNextPage(): Boolean =
        state.value != UiState.Loading && footerError.value == false && footerProgress.value == false

    fun turnOffMfa() {
        viewModelScope.launch {
            state.postValue(UiState.Loading)
            // On success the returned flag is applied to the form. Either error kind restores the
            // previous items and posts a one-shot snackbar event.
            when (val result = mfaStateRepository.updateMfa(false)) {
                is MfaStateRepository.UpdateResult.Success -> updateMfa(result.enabled)
                is MfaStateRepository.UpdateResult.Error -> {
                    val uiError = ErrorMapper.map(result.error)
                    snackError.postValue(Event2(uiError.messageId()))
                    state.postValue(UiState.Items(items))
                }
                is MfaStateRepository.UpdateResult.SpanError -> {
                    snackErrorSpan.postValue(Event2(result.error.content()))
                    state.postValue(UiState.Items(items))
                }
            }
        }
    }

    sealed class UiState {
        class Items(val items: List<SafetySettingsItem>) : UiState()
        class Failure(val exception: Throwable) : UiState()
        object Loading : UiState()
    }
}
