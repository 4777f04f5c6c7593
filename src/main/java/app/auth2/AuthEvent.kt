/*
 * Defines the closed set of events the auth screen can send, grouped into login, registration and
 * screen-level branches under one sealed root that extends ViewAction. Every branch is sealed, so
 * an exhaustive when over AuthEvent must handle each case, and adding a subclass forces every such
 * when to be updated. Events carry only the values shown in their constructors, and the data
 * classes compare by those values.
 */
package app.auth2

import auth2.AuthResult
import mvi.ViewAction
import by.zalrezo.auth.ui.auth.compose.model.AuthLoginType
import by.zalrezo.auth.ui.auth.compose.model.AuthRegistrationInputs
import by.zalrezo.auth.ui.auth.model.AuthScreenType
import by.zalrezo.re.auth.data.model.SocialNetwork

sealed class AuthEvent : ViewAction() {

    sealed class LoginEvent : AuthEvent() {

        data class LoginWithPhone(val phone: String) : LoginEvent()

        data class LoginWithEmailAndPassword(val email: String, val password: String) : LoginEvent()

        data object LoginWithPhoneErrorClicked : LoginEvent()

        data class ForgetPasswordClicked(val email: String) : LoginEvent()

        data class TrackLoginTypeChanged(val authLoginType: AuthLoginType) : LoginEvent()

        data object OnInputsUpdated : LoginEvent()
    }

    sealed class RegisterEvent : AuthEvent() {

        data class Register(
            val inputs: AuthRegistrationInputs,
            val company: Boolean,
            val rulesConfirmed: Boolean,
            val notificationRulesConfirmed: Boolean,
        ) : RegisterEvent()

        /**
         * Same name as LoginEvent.OnInputsUpdated but a separate type, so references must be
         * qualified by their branch to tell the two apart.
         */
        data object OnInputsUpdated : RegisterEvent()

        data class OpenNotificationSettingsScreen(val notificationRulesChecked: Boolean) : RegisterEvent()

        data class UpdateNotificationSettingsChecked(val checked: Boolean) : RegisterEvent()

        data class UpdateNotificationSettingsIds(val unselectedIds: List<Long>) : RegisterEvent()

        data object PrivacyPolicyLinkClicked : RegisterEvent()
    }

    sealed class ScreenEvent : AuthEvent() {

        data object Init : ScreenEvent()
        data object CloseErrorScreen : ScreenEvent()

        data class StartSocialAuth(val socialNetwork: SocialNetwork, val screenType: AuthScreenType) : ScreenEvent()

        data class SocialAuth(val socialAuthResult: AuthResult) : ScreenEvent()

        data class OnLinkClicked(val link: String) : ScreenEvent()

        data object Help : ScreenEvent()

        /**
         * authLoginType defaults to SMS, so callers may pass only screenType.
         */
        data class TrackScreenOpened(
            val screenType: AuthScreenType,
            val authLoginType: AuthLoginType = AuthLoginType.SMS,
        ) : ScreenEvent()

        data object TrackSuccessSocialRegistration : ScreenEvent()

        data object RequestPermissions : ScreenEvent()

        /**
         * Shares its name with the top-level ForceFinish action, but unqualified references inside
         * AuthEvent resolve to this nested object.
         */
        data object ForceFinish : ScreenEvent()
    }
}
