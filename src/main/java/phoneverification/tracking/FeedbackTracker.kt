package phoneverification.tracking

/**
 * Reports what the user does on the phone verification screens. Which events are sent depends on
 * the flow the verification was opened from (see PhoneVerificationModule.provideVerificationStrategy).
 * Every callback except the screen-opened one does nothing by default.
 */
interface FeedbackTracker {
    fun trackScreenOpened()

    fun trackSkip() {}

    fun trackValidatePhone() {}

    fun trackClose() {}

    /** The verification complete screen was shown. */
    fun trackShown() {}

    /** The backend rejected the phone with this error code. */
    fun track(code: String) {}
}
