/*
 * Drives a sign-up screen through LiveData fields that carry screen state, per-field errors,
 * password hints and whether the register button is enabled. The init block combines the latest
 * results of the email, password and repeat-password validators, turning them into field error
 * events and the button flag. The input, unfocus and register methods feed values back into those
 * same validators. register checks the fields, gets a registration token, submits the account and
 * routes any failure by error code to a field, the top banner or the state. The two mutable flags
 * are shared between the init collector and validateCredentials, and both of them write the button
 * flag.
 */
package by.zalrezo.signup.ui.registration

import androidx.lifecycle.MutableLiveData
import apiresult.ApiResult
import apiresult.handle
import apierrors.ApiException
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event2
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.SpanContent
import errormapping.ErrorMapper
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import loginresult.LoginResult
import networkerrors.NoNetworkError
import by.zalrezo.signup.data.RegistrationRepository
import socialauth.SocialAuthResult
import by.zalrezo.signup.analytics.SignupTracker
import usecases.LoginSocialNetworkUseCase
import validators.EmailValidatorSource
import validators.NewPasswordValidatorSource
import validators.RepeatPasswordRuleSource

class RegistrationVM(
    private val registrationRepository: RegistrationRepository,
    private val signupTracker: SignupTracker,
    private val emailValidator: EmailValidatorSource,
    private val newPasswordValidator: NewPasswordValidatorSource,
    private val repeatPasswordRule: RepeatPasswordRuleSource,
    private val loginSocialNetworkUseCase: LoginSocialNetworkUseCase
) : BaseViewModel() {

    /**
     * Coroutine code writes this with postValue, so observers get the value on the main thread
     * after a short delay rather than right away.
     */
    val state = MutableLiveData<RegistrationState>()

    // span errors
    val errorLogin = MutableLiveData<Event2<SpanContent>>()
    /**
     * The three span error fields are filled only by handleStateException, from the spanContent of
     * an ApiException.
     */
    val errorPassword = MutableLiveData<Event2<SpanContent>>()
    val errorPasswordConfirm = MutableLiveData<Event2<SpanContent>>()

    // int errors
    val errorLoginInt = MutableLiveData<Event2<Int?>>()
    /**
     * These take the messageRes of the latest validator result for each field, and a null value
     * means that field currently passes.
     */
    val errorPasswordInt = MutableLiveData<Event2<Int?>>()
    val errorPasswordConfirmInt = MutableLiveData<Event2<Int?>>()
    /**
     * Filled only by registerSocialNetwork, either from ErrorMapper or straight from a ResIdError.
     */
    val errorSnack = MutableLiveData<Event2<Int?>>()
    val errorTop = MutableLiveData<Event2<SpanContent>>()

    val showMfa = MutableLiveData<Event2<LoginResult.Mfa>>()

    /**
     * Starts as true and is replaced on every combined validator emission, so until the first
     * emission the button depends only on the rules checkbox state.
     */
    var isValidCredentials: Boolean = true
    var isRulesAccepted: Boolean = false
    val registerButtonEnabled = MutableLiveData(true)
    val showPassword = MutableLiveData(false)
    val isPrivate = MutableLiveData(true)
    val passwordRules = MutableLiveData<List<PasswordRule>>()

    init {
        viewModelScope.launch {
            // combine emits nothing until each of the three flows has emitted once, and after that
            // it emits on any new value. The nested combine builds a pair first and then a triple,
            // because this chained form joins two flows at a time.
            emailValidator.validationResults.combine(newPasswordValidator.validationResults) { email, password ->
                email to password
            }.combine(repeatPasswordRule.validationResults) { (email, password), passwordConfirm ->
                Triple(email, password, passwordConfirm)
            }.collect { (email, password, passwordConfirm) ->
                errorLoginInt.value = Event2(email?.messageRes)
                errorPasswordInt.value = Event2(password?.messageRes)
                errorPasswordConfirmInt.value = Event2(passwordConfirm?.messageRes)

                // The credentials count as valid only when all three validator results are null,
                // meaning no field has an error.
                isValidCredentials = (email == null && password == null && passwordConfirm == null)
                registerButtonEnabled.value = isValidCredentials && isRulesAccepted
            }
        }
    }

    /**
     * The email argument defaults to null, which becomes "" in PlainEmailState. For example,
     * "AUT0009" goes to errorPasswordConfirm, "AUT0010" goes to errorLogin, any other ApiException
     * code becomes a SpannableError state, and a non-API throwable becomes ErrorState.
     */
    private fun handleStateException(exception: Throwable, email: String? = null) {
        signupTracker.trackError()
        when (exception) {
            is ApiException -> when (exception.code) {
                "AUT0003", "AUT0004" ->
                    state.postValue(RegistrationState.EmailState.PlainEmailState(email ?: ""))
                "AUT0005", "AUT0006",
                "AUT0007", "AUT0008",
                "AUT2001" -> errorTop.postValue(Event2(exception.spanContent))
                "AUT0009" ->
                    errorPasswordConfirm.postValue(Event2(exception.spanContent))
                "AUT0010", "AUT1006" ->
                    errorLogin.postValue(Event2(exception.spanContent))
                "AUT1000", "AUT1002",
                "AUT1003" -> errorPassword.postValue(Event2(exception.spanContent))
                else -> state.postValue(RegistrationState.SpannableError(exception.spanContent))
            }
            else -> state.postValue(RegistrationState.ErrorState(exception))
        }
    }

    fun register(
        email: String,
        password: String,
        passwordConfirm: String,
        disclaimerCheckState: Boolean,
        notificationRegisterState: Boolean
    ) {
        viewModelScope.launch {
            // The && chain stops at the first failing validator. That is why the else branch calls
            // validate on all three, so that every field shows its own message.
            if (emailValidator.isValid(email) &&
                newPasswordValidator.isValid(password) &&
                repeatPasswordRule.isValid(password to passwordConfirm)
            ) {
                // A registration token has to be fetched before registerAccount can be called.
                val prepareRegistrationResult = registrationRepository.prepareRegistration()
                val registrationToken: String? = prepareRegistrationResult.value

                when (prepareRegistrationResult.isError) {
                    true -> {
                        val error = prepareRegistrationResult.error
                        // A NoNetworkError ends the attempt without posting any state. Any other
                        // error falls through and ends at the null-token check below.
                        if (error is NoNetworkError) return@launch
                    }
                }

                if (registrationToken == null) return@launch

                // LoadingState is posted only after a token exists, so a failed token fetch leaves
                // the current state as it was.
                state.postValue(RegistrationState.LoadingState)

                // The email is trimmed for the request, but CompanyEmailState receives the email
                // exactly as typed.
                val apiResult: ApiResult<Unit, Throwable> = registrationRepository.registerAccount(
                    email.trim(),
                    password,
                    passwordConfirm,
                    disclaimerCheckState,
                    registrationToken,
                    notificationRegisterState
                )

                handle(
                    apiResult,
                    onSuccess = {
                        signupTracker.trackSuccess()
                        val action = RegistrationState.EmailState.CompanyEmailState(email, disclaimerCheckState)
                        state.postValue(action)
                    },
                    onError = { handleStateException(it, email) }
                )
            } else {
                emailValidator.validate(email)
                newPasswordValidator.validate(password)
                repeatPasswordRule.validate(password to passwordConfirm)
            }
        }
    }

    fun registerSocialNetwork(result: SocialAuthResult.Success) {
        viewModelScope.launch {
            state.postValue(RegistrationState.LoadingState)
            val loginResult = loginSocialNetworkUseCase.login(result)
            // Each LoginResult variant maps to exactly one kind of output. Error and the
            // Cancelled, Timeout and Unknown results also reset the state to IdleState.
            when (loginResult) {
                is LoginResult.Error -> {
                    state.postValue(RegistrationState.IdleState)
                    errorSnack.postValue(Event2(ErrorMapper.map(loginResult.error).messageRes))
                }
                is LoginResult.SpanError -> {
                    state.postValue(RegistrationState.SpannableError(loginResult.span))
                }
                is LoginResult.ResIdError -> {
                    errorSnack.postValue(Event2(loginResult.messageRes))
                }
                is LoginResult.TopError -> {
                    errorTop.postValue(Event2(loginResult.span))
                }
                is LoginResult.Mfa -> {
                    showMfa.postValue(Event2(loginResult))
                }
                LoginResult.Cancelled, LoginResult.Timeout, LoginResult.Unknown -> {
                    state.postValue(RegistrationState.IdleState)
                }
                // An Empty result is shown as an email state whose email is "".
                LoginResult.Empty -> state.postValue(RegistrationState.EmailState.EmptyEmailState())
            }
        }
    }

    fun validateCredentials(email: String, password: String, passwordConfirm: String, rulesAccepted: Boolean) {
        viewModelScope.launch {
            isRulesAccepted = rulesAccepted
            // This applies the new checkbox value at once, using the last known credential
            // validity. The collector recomputes the flag again once the validators below emit.
            registerButtonEnabled.value = isValidCredentials && rulesAccepted

            emailValidator.validateOnChange(email)
            newPasswordValidator.validateOnChange(password)
            repeatPasswordRule.validateOnChange(password to passwordConfirm)

            // The hints are recomputed on every input change, separately from the validator
            // results.
            refreshPasswordRules(password)
        }
    }

    fun isCompanyChanged(value: Boolean) {
        // The incoming flag is inverted, so true here means the account is not private.
        isPrivate.value = value.not()
    }

    fun onEmailUnfocus(login: String) {
        viewModelScope.launch {
            emailValidator.validateOnUnfocus(login)
        }
    }

    fun onConfirmPasswordUnfocus(password: String, passwordConfirm: String) {
        viewModelScope.launch {
            repeatPasswordRule.validateOnUnfocus(password to passwordConfirm)
        }
    }

    fun onPasswordUnfocus(password: String) {
        viewModelScope.launch {
            newPasswordValidator.validateOnUnfocus(password)
        }
    }

    fun onPasswordShowClick() {
        // A null value counts as false, so the first tap always shows the password.
        showPassword.value = !(showPassword.value ?: false)
    }

    /**
     * Each hint is independent of the validator. Example: "abcdefg1" is 8 long with a digit and
     * lowercase letters, so the lowercase, length and digit rules are done, because uppercase()
     * differs from it; the upper rule is not, because lowercase() equals it.
     */
    private fun refreshPasswordRules(password: String) {
        viewModelScope.launch {
            val rules = listOf(
                PasswordRule(R.string.signup_pass_rules_min, password.length >= 8),
                PasswordRule(R.string.signup_pass_rules_min_lower, password.uppercase() != password),
                PasswordRule(R.string.signup_pass_rules_min_upper, password.lowercase() != password),
                PasswordRule(R.string.signup_pass_rules_min_digits, password.any { it.isDigit() })
            )

            // PasswordRule is a data class and List equality compares element by element, so an
            // unchanged set of hints is not posted again. value may still hold the older list
            // while a postValue is pending.
            if (passwordRules.value != rules) {
                passwordRules.postValue(rules)
            }
        }
    }

    /**
     * hint is a string resource id, and isDone says whether the current password meets that hint.
     */
    data class PasswordRule(
        val hint: Int,
        val isDone: Boolean
    )

    /**
     * IdleState, LoadingState and ErrorState are the general screen states, and the EmailState
     * subtypes carry the email to show.
     */
    sealed class RegistrationState {
        object IdleState : RegistrationState()
        class ErrorState(val error: Throwable) : RegistrationState()
        object LoadingState : RegistrationState()
        data class SpannableError(val errorSpan: SpanContent) : RegistrationState()

        sealed class EmailState(val email: String) : RegistrationState() {
            class PlainEmailState(email: String) : EmailState(email)
            class CompanyEmailState(email: String, val isCompany: Boolean) : EmailState(email)
            /**
             * This variant has no constructor arguments and always holds an empty email.
             */
            class EmptyEmailState : EmailState("")
        }
    }
}
