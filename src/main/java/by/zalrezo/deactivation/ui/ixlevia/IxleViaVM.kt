/*
 * Fetches a feedback token and publishes it, with parameters built from the local account and one
 * advert, as a State for observers. Each load first posts Progress and then posts Data on success
 * or Error on failure. init must run first: it stores the advert that the parameter builder reads,
 * then starts the first load, and ixleVia can be called again later to retry.
 */
package by.zalrezo.deactivation.ui.ixlevia

import androidx.lifecycle.MutableLiveData
import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.deactivation.data.FeedbackInteractor
import by.zalrezo.deactivation.ui.data.DeactivationAdvert
import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.re.core.utils.fold
import com.fenlelia.trust.feedback.input.model.IxleViaParams
import javax.inject.Inject
import kotlinx.coroutines.launch

class IxleViaVM @Inject constructor(private val accountInteractor: AccountInteractor,
                                      private val feedbackInteractor: FeedbackInteractor) : BaseViewModel() {

    val state = MutableLiveData<State>()
    /**
     * Read only after the token arrives, so a successful load before init throws instead of
     * posting Data.
     */
    private lateinit var advert: DeactivationAdvert

    fun init(advert: DeactivationAdvert) {
        this.advert = advert
        ixleVia()
    }

    fun ixleVia() {
        viewModelScope.launch {
            // postValue hands the value to the main thread, where observers may see only the
            // latest of several quick posts.
            state.postValue(State.Progress)
            feedbackInteractor.getFeedbackToken().fold({
                state.postValue(State.Data(prepareIxleViaParams(), it))
            }, {
                state.postValue(State.Error)
            })
        }
    }

    private fun prepareIxleViaParams(): IxleViaParams {
        // Builds "sdrn:zalrezo:user:<id>"; for id 42 this gives "sdrn:zalrezo:user:42".
        val externalUserUuid = "sdrn:zalrezo:user:" + accountInteractor.getLocalAccount().id
        val externalObjectUuid = "sdrn:zalrezo:classified:" + advert.adListId
        return IxleViaParams(externalUserUuid, externalObjectUuid,
                advert.subject, segmentId = "zalrezo-pick-a-buyer")
    }


    sealed class State {
        object Progress : State()
        object Error : State()
        class Data(val ixleViaParams: IxleViaParams, val token: String) : State()
    }

}
