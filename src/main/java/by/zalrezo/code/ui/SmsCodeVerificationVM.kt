/*
 * Drives SMS code verification: it requests codes and checks the entered code through the
 * repository, and publishes loading, timer, success and error state through LiveData fields.
 * startVerification must run first, since it fills the lateinit token and phone number that
 * requestCode and verifySmsCode read. Each successful code request swaps in the new token and
 * restarts the 60-second resend countdown. Repository failures go through errorMapper, and each
 * mapped result kind is sent to its own LiveData.
 */
package by.zalrezo.code.ui

import app.analytics14.VerificationListener
import androidx.lifecycle.MutableLiveData
import by.zalrezo.code.data.PhoneVerificationRepository2
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.sharedmodels.entity.SpanContent
import errors.ErrorMapper
import errors.ErrorMapper.ErrorResult.EmptyError
import errors.ErrorMapper.ErrorResult.ResourceError
import errors.ErrorMapper.ErrorResult.RetryableSpanError
import errors.ErrorMapper.ErrorResult.SpanError
import errors.ErrorMapper.ErrorResult.ThrowableError
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class SmsCodeVerificationVM(
    private val repository: PhoneVerificationRepository2,
    private val tracker: VerificationListener,
    private val errorMapper: ErrorMapper
) : BaseViewModel() {

    companion object

    val retryTimeLive: MutableLiveData<Resource<Int>> = MutableLiveData()
    val hintLive: MutableLiveData<Resource<SpanContent>> = MutableLiveData()
    val errorLive: MutableLiveData<Resource<Throwable>> = MutableLiveData()
    val secondaryHintLive: MutableLiveData<Resource<SpanContent>> = MutableLiveData()
    val countdownLive: MutableLiveData<Resource<Int>> = MutableLiveData()

    val loadingLive = MutableLiveData<Boolean>()
    val verifyingLive = MutableLiveData<Boolean>()

    val successLive = MutableLiveData<Resource<Unit>>()
    val timerLive = MutableLiveData<Resource<Pair<Int, Int>>>()

    private var timerFlow: Flow<Int>? = null
    private var timerJob: Job? = null
    private lateinit var token: String
    private lateinit var phoneNum: String

    /**
     * Each ErrorMapper result kind goes to exactly one LiveData, so the screen learns the kind
     * from which field changes; this runs in a coroutine of its own, launched after the caller's.
     */
    private fun handleError(e: Throwable) {
        scope.launch {
            when (val result = errorMapper.map(e)) {
                    is EmptyError        -> retryTimeLive.setValue(Resource(result.resId))
                    is ResourceError     -> countdownLive.setValue(Resource(result.resId))
                    is SpanError         -> secondaryHintLive.setValue(Resource(result.span))
                    is ThrowableError    -> errorLive.setValue(Resource(result.e))
                    is RetryableSpanError -> hintLive.setValue(Resource(result.span))
                }
        }
    }

    /**
     * On CodeSent the timer is cancelled before it is started, because startRequestCodeTimer does
     * nothing while a timerJob is still set.
     */
    fun requestCode() {
        scope.launch {
            loadingLive.setValue(true)
            when (val result = repository.requestCode(token, phoneNum)) {
                    is PhoneVerificationRepository2.RequestCodeResult.CodeSent -> {
                        // Later requests and verifications use the token from the most recent
                        // CodeSent result.
                        token = result.newCodeToken
                        cancelRequestCodeTimer()
                        startRequestCodeTimer()
                    }
                    is PhoneVerificationRepository2.RequestCodeResult.RequestCodeFailure -> handleError(result.e)
                }
            loadingLive.setValue(false)
        }
    }

    /**
     * Must be called before requestCode or verifySmsCode, or reading the lateinit fields throws.
     */
    fun startVerification(token: String, phoneNum: String) {
        this.token = token
        this.phoneNum = phoneNum
        startRequestCodeTimer()
    }

    private fun startRequestCodeTimer() {
        // timerJob is not cleared when the countdown ends on its own, so this stays a no-op until
        // cancelRequestCodeTimer runs.
        if (timerJob !== null) {
            return
        }
        // Emits the remaining seconds from 60 down to 0, one per second
        timerFlow = (60 downTo 0).asFlow().onEach { delay(1000) }
        timerJob = scope.launch {
            timerFlow?.collect {
                // Splits the seconds into minutes and seconds: 60 gives (1, 0), 59 gives (0, 59)
                // and 0 gives (0, 0).
                val quit = it / 60
                val mod = it % 60
                timerLive.setValue(Resource(quit.to(mod)))
            }
            // Posted once the countdown has reached 0, not when the job is cancelled, to mark the
            // timer as finished.
            timerLive.setValue(Resource(null))
        }
    }

    private fun cancelRequestCodeTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    fun verifySmsCode(smsCode: String) {
        scope.launch {
            verifyingLive.setValue(true)
            // verifyingLive is cleared after either result; on failure the error is published
            // later by handleError's own coroutine.
            when (val result = repository.verifySmsCode(token, smsCode, phoneNum)) {
                    is PhoneVerificationRepository2.VerifyResult.VerifyFailure -> { handleError(result.e) }
                    PhoneVerificationRepository2.VerifyResult.VerifySuccess -> {
                        // The tracker is told about the success before successLive is set.
                        tracker.onSecondaryClick()
                        successLive.setValue(Resource(Unit))
                    }
                }
            verifyingLive.setValue(false)
        }
    }
}
