/*
 * Base contract for SMS consent flows: start listening with a listener, start consent from a
 * fragment, pass activity results in, then stop.
 */
package app.sms

import android.content.Intent
import androidx.fragment.app.Fragment

abstract class SmsConsentHandler {

    protected var listener: SmsListener? = null

    abstract fun startListening(listener: SmsListener)

    abstract fun startConsent(
        fragment: Fragment,
        senderPhoneNumber: String?,
        smsRetrieveActivityCode: Int
    )

    abstract fun handleResult(data: Intent?)

    abstract fun stopListening(fragment: Fragment)
}
