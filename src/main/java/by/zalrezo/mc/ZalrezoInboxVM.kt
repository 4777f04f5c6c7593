package by.zalrezo.mc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.utils.fold
import javax.inject.Inject
import kotlinx.coroutines.launch
import se.alvotia.belarus.phone.verification.util.VerificationHelper

/**
 * Gate in front of the inbox: the user must be signed in and must not need phone verification.
 * Until then the screen shows progress or an error; a cancelled login closes the screen.
 */
class ZalrezoInboxVM @Inject constructor(
    private val verificationHelper: VerificationHelper,
    private val authorizationApi: AuthorizationApi,
    private val accountInteractor: AccountInteractor
) : BaseViewModel() {

    val state = MutableLiveData<State>()
    val startVerification = MutableLiveData<Event<Unit>>()
    val closeScreen = MutableLiveData<Event<Unit>>()

    fun checkVerification() {
        if (!authorizationApi.isSignIn()) {
            authorizationApi.login(
                onLogin = { checkVerification() },
                onCancel = { closeScreen.value = Event(Unit) }
            )
            return
        }
        state.value = State.Progress
        viewModelScope.launch {
            verificationHelper.checkVerification().fold(
                { response ->
                    if (response.shouldVerifyPhone) {
                        startVerification.value = Event(Unit)
                    } else {
                        // The stored account may still ask for verification after the phone was
                        // just verified; it is refreshed so other screens see the new state.
                        if (accountInteractor.getLocalAccount().shouldVerifyPhone) {
                            accountInteractor.updateAccount()
                        }
                        state.value = State.Success
                    }
                },
                { state.value = State.Error }
            )
        }
    }

    sealed class State {
        object Progress : State()
        object Error : State()
        object Success : State()
    }
}
