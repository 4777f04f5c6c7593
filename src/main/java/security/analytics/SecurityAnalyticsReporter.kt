/*
 * Turns each SessionEvent value into its matching analytics event object and passes it to the
 * injected AnalyticsTracker. The one method maps the value with a when expression, builds a new
 * event instance on every call, and forwards that instance to track. The only state kept between
 * calls is the tracker reference.
 */
package security.analytics

import analytics.AnalyticsTracker
import analytics.events2.BaseRudderEvent
import securityevents.ChangePasswordClickEvent
import securityevents.CloseSessionsClickEvent
import securityevents.CloseSessionsOkClickEvent
import securityevents.DialogClickEvent
import securityevents.DialogContinueClickEvent
import securityevents.DialogDismissClickEvent
import securityevents.DialogDismissDialogClickEvent
import securityevents.DialogDismissNoClickEvent
import securityevents.DialogDismissYesClickEvent
import securityevents.DialogErrorViewEvent
import securityevents.DialogNoDialogClickEvent
import securityevents.DialogSuccessViewEvent
import securityevents.DisableCancelClickEvent
import securityevents.DisablePopupViewEvent
import securityevents.EnableClickEvent
import securityevents.ScreenFromActionViewEvent
import securityevents.ScreenViewEvent
import sessionevents.SessionEvent

class SecurityAnalyticsReporter(private val tracker: AnalyticsTracker) {

    fun trackSecurityEvent(securityAnalyticsEvent: SessionEvent) {
        // Because this when is an expression, it must cover every SessionEvent case, so a new case
        // will not compile until it gets a branch here.
        val rudderEvent: BaseRudderEvent = when (securityAnalyticsEvent) {
            SessionEvent.ChangePasswordClick -> ChangePasswordClickEvent()
            SessionEvent.CloseSessionsClick -> CloseSessionsClickEvent()
            SessionEvent.CloseSessionsOkClick -> CloseSessionsOkClickEvent()
            SessionEvent.DialogEvent.Click -> DialogClickEvent()
            // DialogEvent.DismissEvent.DismissClick and DialogEvent.DismissClick are separate
            // cases, and each maps to its own event, so keep the two branches apart.
            SessionEvent.DialogEvent.DismissEvent.DismissClick -> DialogDismissClickEvent()
            SessionEvent.DialogEvent.DismissEvent.NoClick -> DialogDismissNoClickEvent()
            SessionEvent.DialogEvent.DismissEvent.YesClick -> DialogDismissYesClickEvent()
            SessionEvent.DialogEvent.ContinueClick -> DialogContinueClickEvent()
            SessionEvent.DialogEvent.DismissClick -> DialogDismissDialogClickEvent()
            SessionEvent.DialogEvent.NoClick -> DialogNoDialogClickEvent()
            SessionEvent.DialogEvent.ErrorView -> DialogErrorViewEvent()
            SessionEvent.DialogEvent.SuccessView -> DialogSuccessViewEvent()
            SessionEvent.ToggleEvent.DisableCancelClick -> DisableCancelClickEvent()
            SessionEvent.ToggleEvent.DisablePopupView -> DisablePopupViewEvent()
            SessionEvent.ToggleEvent.EnableClick -> EnableClickEvent()
            SessionEvent.ScreenFromActionView -> ScreenFromActionViewEvent()
            SessionEvent.ScreenView -> ScreenViewEvent()
        }
        // Each call sends exactly one event to the tracker.
        tracker.track(rudderEvent)
    }
}
