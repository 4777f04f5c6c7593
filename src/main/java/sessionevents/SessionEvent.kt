/*
 * Closed hierarchy of session-screen events: toggle events, dialog events with a nested
 * dismiss-confirmation group, and standalone screen and click events. Every leaf is a data object,
 * so each one is a singleton, and a when over SessionEvent can be exhaustive.
 */
package sessionevents

sealed class SessionEvent {
    sealed class ToggleEvent : SessionEvent() {
        data object EnableClick : ToggleEvent()
        data object DisablePopupView : ToggleEvent()
        data object DisableCancelClick : ToggleEvent()
    }

    sealed class DialogEvent : SessionEvent() {
        data object Click : DialogEvent()
        data object SuccessView : DialogEvent()
        data object ErrorView : DialogEvent()
        data object ContinueClick : DialogEvent()
        data object DismissClick : DialogEvent()
        data object NoClick : DialogEvent()

        /**
         * These NoClick and DismissClick objects are distinct from the same-named DialogEvent
         * ones, so qualify the names to pick the right one.
         */
        sealed class DismissEvent : DialogEvent() {
            data object YesClick : DismissEvent()
            data object NoClick : DismissEvent()
            data object DismissClick : DismissEvent()
        }
    }

    data object CloseSessionsClick : SessionEvent()
    data object CloseSessionsOkClick : SessionEvent()
    data object ChangePasswordClick : SessionEvent()
    data object ScreenView : SessionEvent()
    data object ScreenFromActionView : SessionEvent()
}
