/*
 * Reports analytics for the login, registration, password, help and policy screens. Most methods
 * make one static PulseAnalyticsAndroid call with fixed names, logging either a page view or a UI
 * click. The injected appsflyer instance is the only state the class holds, and
 * logRegistrationConfirmation is the only method that uses it. The class is open, as are
 * logRegistrationSuccess and logRegistrationError, so a subclass can replace those two events.
 */
package by.zalrezo.signup.analytics

import by.zalrezo.analytics.Tracker
import by.zalrezo.analytics.appsflyer.AppsFlyerAnalytics
import by.zalrezo.analytics.appsflyer.AppsFlyerParams
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid

open class SignupTracker(
        private val appsflyer: AppsFlyerAnalytics
) : Tracker {

    fun logLogin() =
            PulseAnalyticsAndroid.logPageViewEvent(
                    "my-account-login",
                    "Login Page Viewed"
            )

    fun logLoginError() =
            PulseAnalyticsAndroid.logPageViewEvent(
                    "my-account-login-error",
                    "Login Error Page Viewed"
            )

    /**
     * Unlike logLogin and logLoginError, this call passes "my-account" as a third argument after
     * the page name and title.
     */
    fun logNoEmailClient() =
            PulseAnalyticsAndroid.logPageViewEvent(
                    "my-account-no-email-client",
                    "No Email Client Page Viewed",
                    "my-account"
            )

    fun logHelpMenuPageView() =
            PulseAnalyticsAndroid.logPageViewEvent(
                    "my-account-help-menu",
                    "Help Menu Page Viewed",
                    "my-account"
            )

    /**
     * Passes only the page name, with no title or third argument. logUserAgreement below does the
     * same.
     */
    fun logPrivacyPolicy() = PulseAnalyticsAndroid.logPageViewEvent(
            "confidentiality-policy"
    )

    fun logUserAgreement() = PulseAnalyticsAndroid.logPageViewEvent(
            "user-agreement"
    )

    fun logSupportMessageSent() = PulseAnalyticsAndroid.logPageViewEvent(
            "my-account-sent-message-support",
            "Sent message to Support Page Viewed",
            "my-account"
    )

    fun logRegistration() =
            PulseAnalyticsAndroid.logPageViewEvent(
                    "my-account-registration",
                    "Account Registration Page Viewed"
            )

    /**
     * Despite its name, this logs a UI click rather than a page view. It reuses the page name that
     * logRegistrationConfirmation logs as a page view.
     */
    open fun logRegistrationSuccess() =
            PulseAnalyticsAndroid.logUIClick(
                    "my-account-registration-confirmation",
                    "Registration Confirmation Button"
            )

    open fun logRegistrationError() = PulseAnalyticsAndroid.logPageViewEvent(
            "my-account-registration-error",
            "Registration Error Page Viewed."
    )

    /**
     * Sends the AppsFlyer event first, then the Pulse page view. For example, isCompany = true
     * puts the type of AppsFlyerParams.User.PRO under "user_type", and false puts the type of
     * PRIVATE.
     */
    fun logRegistrationConfirmation(isCompany: Boolean) {
        appsflyer.logEvent(
                "register_success",
                mapOf("user_type" to (if (isCompany) AppsFlyerParams.User.PRO else AppsFlyerParams.User.PRIVATE).type)
        )
        PulseAnalyticsAndroid.logPageViewEvent(
                "my-account-registration-confirmation",
                "Account Registration Confirmation Page Viewed"
        )
    }

    fun logResetPassword() = PulseAnalyticsAndroid.logPageViewEvent(
            "my-account-reset-password",
            "Reset Password Page Viewed"
    )

    fun logResetPasswordConfirmation() = PulseAnalyticsAndroid.logPageViewEvent(
            "my-account-reset-password-confirmation",
            "Reset Password Confirmation Page Viewed"
    )

    /**
     * Logs the click on the login confirmation button, separate from the logLogin page view.
     */
    fun logLoginClickEvent() = PulseAnalyticsAndroid.logUIClick(
            "my-account-login-confirmation",
            "Login Confirmation Button"
    )

    fun logChangePassword() = PulseAnalyticsAndroid.logPageViewEvent(
            "my-account-change-password-form",
            "Change Password Form Page Viewed"
    )

    /**
     * Logs the variant of the change-password page that opens from profile settings, under its own
     * page name.
     */
    fun logChangePasswordSettings() = PulseAnalyticsAndroid.logPageViewEvent(
            "my-account-settings-password-change",
            "Profile Settings Password Change Page Viewed"
    )

    fun logChangePasswordConfirmation() = PulseAnalyticsAndroid.logPageViewEvent(
            "my-account-change-password-confirmation",
            "Change Password Confirmation Form Page Viewed"
    )

    /**
     * Logs the confirmation step of that settings flow, separate from
     * logChangePasswordConfirmation.
     */
    fun logChangePasswordSettingsConfirmation() = PulseAnalyticsAndroid.logPageViewEvent(
            "my-account-settings-password-confirmation",
            "Profile Settings Password Confirmation Page Viewed"
    )
}
