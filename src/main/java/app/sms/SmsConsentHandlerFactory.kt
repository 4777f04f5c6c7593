/*
 * Always returns a new HuaweiSmsConsentHandler as the SMS consent handler.
 */
package app.sms

class SmsConsentHandlerFactory {

    fun createHandler(): SmsConsentHandler {
        return HuaweiSmsConsentHandler()
    }
}
