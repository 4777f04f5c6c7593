/*
 * Runs the phone-entry step. validate fetches a captcha token, sends it with the number to the
 * repository, and publishes either the code token or a readable error through
 * phoneValidationStatus, while isLoading tracks the request. Network work runs on the IO scheduler
 * and results arrive on the main thread. One CompositeDisposable holds the subscriptions and is
 * disposed in onCleared.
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
import se.alvotia.belarus.phone.verification.util.LocalPhoneValidator
import se.alvotia.belarus.phone.verification.util.Resource
import se.alvotia.belarus.phone.verification.util.plusAssign
import se.alvotia.belarus.phone.verification.util.VerificationAnalyticsManager

class PhoneValidationVM(private val verificationRepository: VerificationRepository,
                        private val errorParser: ErrorParser,
                        private val localPhoneValidator: LocalPhoneValidator,
                        private val verificationAnalyticsManager: VerificationAnalyticsManager) : ViewModel() {
    private val _phoneValidationStatus = MutableLiveData<Resource<String>>()
    val phoneValidationStatus: LiveData<Resource<String>>  get() = _phoneValidationStatus
    val isLoading = ObservableBoolean(false)

    private val disposable = CompositeDisposable()

    fun validationStarted() {
        verificationAnalyticsManager.onVerificationScreenOpened()
    }

    fun validate(phoneNum: String) {
        // The loading flag is raised inside flatMap, so it turns on only after the captcha token
        // has arrived, not when validate is called.
        disposable+=verificationRepository.getCaptchaToken().observeOn(Schedulers.io())
                .flatMap {
                    isLoading.set(true)
                    verificationRepository.validatePhoneNum(phoneNum, it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _phoneValidationStatus.value = Resource.success(it.codeToken)
                    isLoading.set(false)
                },{
                    // An HTTP failure supplies its raw error body and any other failure its
                    // localized message, with an empty string as the fallback. That text is logged
                    // to analytics before the parser maps it to a displayable resource.
                    val error = if (it is HttpException) it.response()?.errorBody()?.string() ?: ""
                    else it.localizedMessage ?: ""
                    verificationAnalyticsManager.onPhoneValidationError(error)
                    _phoneValidationStatus.value = Resource.error(errorParser.errorToHumanReadableResource(error))
                    isLoading.set(false)
                }, {
                    isLoading.set(false)
                })

    }

    fun formatPhone(phoneNum: String): String {
        // Only plus signs and parentheses are removed, so "+375(29)1234567" becomes
        // "375291234567"; spaces and dashes are kept.
        return phoneNum.replace("+","").replace("[)(]".toRegex(),"")
    }

    fun preValidatePhone(phoneNum: String): Int {
        return localPhoneValidator.preValidatePhone(phoneNum)
    }

    override fun onCleared() {
        super.onCleared()
        if(!disposable.isDisposed)
            disposable.dispose()
    }
}
