/*
 * Runs the SMS-code step. verifySMSCode sends the code, together with the token from the phone
 * step, to the repository and publishes an empty success or a readable error through
 * smsCodeVerificationStatus. isLoading is set for the length of the request. Work runs on the IO
 * scheduler with results on the main thread, and every subscription is disposed in onCleared.
 */
package se.alvotia.belarus.phone.verification.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import se.alvotia.belarus.phone.verification.model.repository.VerificationRepository
import se.alvotia.belarus.phone.verification.util.ErrorParser
import se.alvotia.belarus.phone.verification.util.Resource
import se.alvotia.belarus.phone.verification.util.plusAssign
import se.alvotia.belarus.phone.verification.util.VerificationAnalyticsManager

class SMSCodeVerificationVM(private val verificationRepository: VerificationRepository,
                            private val errorParser: ErrorParser,
                            private val verificationAnalyticsManager: VerificationAnalyticsManager) : ViewModel() {
    private val _smsCodeVerificationStatus = MutableLiveData<Resource<String>>()
    /**
     * This fixes the JVM getter name as getSMSCodeVerificationStatus instead of the default
     * getSmsCodeVerificationStatus, so Java callers and binding expressions see that name.
     */
    @get:JvmName("getSMSCodeVerificationStatus")
    val smsCodeVerificationStatus: LiveData<Resource<String>> get() = _smsCodeVerificationStatus
    val isLoading = ObservableBoolean(false)

    private val disposable = CompositeDisposable()

    fun verifySMSCode(smsCode: String, smsCodeToken: String) {
        // Loading is raised before subscribing, so it covers the whole request.
        isLoading.set(true)

        disposable+=verificationRepository.verifySMSCode(smsCode, smsCodeToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    verificationAnalyticsManager.onVerificationSuccess()
                    // Success carries no data, because observers only need to know that the code
                    // was accepted.
                    _smsCodeVerificationStatus.value = Resource.success("")
                    isLoading.set(false)
                },{
                    // The error text comes from the HTTP error body or the exception message, with
                    // an empty string as the default. It is reported to analytics before being
                    // turned into a displayable resource.
                    val error = if (it is HttpException) it.response()?.errorBody()?.string() ?: ""
                    else it.localizedMessage ?: ""
                    verificationAnalyticsManager.onSMSCodeVerificationError(error)
                    _smsCodeVerificationStatus.value = Resource.error(errorParser.errorToHumanReadableResource(error))
                    isLoading.set(false)
                }, {
                    isLoading.set(false)
                })

    }

    override fun onCleared() {
        super.onCleared()
        if(!disposable.isDisposed)
            disposable.dispose()
    }
}
