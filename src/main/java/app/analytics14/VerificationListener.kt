package app.analytics14

/**
 * Receives verification flow events.
 * Every callback except the page view one does nothing by default.
 */
interface VerificationListener {
    /**
     * The only callback with no default, so every listener must report the page view.
     */
    fun onVerificationPageViewed()

    fun onWrongCodePageViewed() {}

    fun onTryLaterPageViewed() {}

    fun onBackClick() {}

    fun onCloseClick() {}

    fun onNewCodeClick() {}

    fun onConfirmClick() {}

    fun onWrongCodeTryLaterViewed() {}

    fun onSecondaryClick() {}
}
