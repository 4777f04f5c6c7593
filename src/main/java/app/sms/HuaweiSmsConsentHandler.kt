/*
 * Runs the SMS consent flow through Huawei's ReadSmsManager. startListening stores the listener,
 * startConsent begins consent and registers a broadcast receiver that forwards SMS text, and
 * stopListening unregisters that receiver. The receiver reads the listener only when a message
 * arrives, so messages are dropped while none is set. handleResult does nothing here.
 */
package app.sms

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.fragment.app.Fragment
import by.zalrezo.smsretriever.SmsBroadcastReceiver
import com.huawei.hms.support.sms.ReadSmsManager

class HuaweiSmsConsentHandler : SmsConsentHandler() {

    private var receiver: SmsBroadcastReceiver? = null

    override fun startListening(listener: SmsListener) {
        super.listener = listener
    }

    override fun startConsent(
        fragment: Fragment,
        senderPhoneNumber: String?,
        smsRetrieveActivityCode: Int,
    ) {
        // A non-null receiver means consent is already running, so repeated calls are ignored
        // until stopListening clears it.
        if (receiver != null) return
        val context = fragment.activity ?: return

        ReadSmsManager.startConsent(context, senderPhoneNumber)
        receiver = SmsBroadcastReceiver { sms -> listener?.onSmsReceived(sms) }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, IntentFilter("com.huawei.hms.auth.api.phone.SMS_RETRIEVED"),
                Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, IntentFilter("com.huawei.hms.auth.api.phone.SMS_RETRIEVED"))
        }
    }

    override fun handleResult(data: Intent?) = Unit

    override fun stopListening(fragment: Fragment) {
        receiver?.let {
            fragment.activity?.unregisterReceiver(receiver)
            receiver = null
        }
    }
}
