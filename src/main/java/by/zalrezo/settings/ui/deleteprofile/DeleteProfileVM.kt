/*
 * Runs profile deletion behind a password and exposes the outcome to the UI as LiveData.
 * deleteProfile raises progress, calls the repository in viewModelScope, then posts either a
 * one-shot success event or passes the error to handleError. handleError posts each error to
 * exactly one of three error streams. Typing and the visibility icon only drive
 * enableDeleteProfile and showPassword.
 */
package by.zalrezo.settings.ui.deleteprofile

import androidx.lifecycle.MutableLiveData

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.sharedmodels.entity.SpanContent

import kotlinx.coroutines.launch

import network.ApiException

import outcome.handleResult

import profile.ProfileRepository

class DeleteProfileVM(
    private val repository: ProfileRepository,
) : BaseViewModel() {

    val success = MutableLiveData<Event<Unit>>()
    val progress = MutableLiveData(false)
    val snackError = MutableLiveData<Event<Throwable>>()
    val snackErrorSpan = MutableLiveData<Event<SpanContent>>()
    val passwordError = MutableLiveData<Event<SpanContent>>()
    val showPassword = MutableLiveData(false)
    val enableDeleteProfile = MutableLiveData(false)

    private fun handleError(e: Throwable) {
        if (e is ApiException) {
            // "ACM0005" is reported against the password field
            if (e.code == "ACM0005") {
                passwordError.postValue(Event(e.spanContent))
                return
            }

            // Other API errors use the span stream only when they carry text; empty-text API
            // errors and non-API errors fall through to the generic snackError.
            if (e.spanContent.text.isNotEmpty()) {
                snackErrorSpan.postValue(Event(e.spanContent))
                return
            }
        }
        snackError.postValue(Event(e))
    }

    fun deleteProfile(password: String) {
        viewModelScope.launch {
            progress.postValue(true)
            val result = repository.deleteProfile(password)
            result.handleResult(
                {
                    success.postValue(Event(Unit))
                    // Both branches clear progress, so the spinner stops whether deletion succeeds
                    // or fails.
                    progress.postValue(false)
                },
                {
                    handleError(it)
                    progress.postValue(false)
                },
            )
        }
    }

    fun onPasswordIconClick() {
        // A null value counts as false. LiveData's setValue must run on the main thread, unlike
        // postValue.
        showPassword.value = !(showPassword.value ?: false)
    }

    fun onPaswordChanged(password: String) {
        // Deletion stays disabled while the password is empty.
        enableDeleteProfile.postValue(password.isNotEmpty())
    }
}
