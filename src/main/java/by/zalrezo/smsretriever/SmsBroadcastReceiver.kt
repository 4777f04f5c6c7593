/*
 * Hands the SMS text from successful HMS SMS-retrieved broadcasts to the supplied callback.
 */
package by.zalrezo.smsretriever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.huawei.hms.support.api.client.Status

class SmsBroadcastReceiver(
    private val onRetrievedSmsListener: (code: String?) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        val bundle: Bundle? = intent.extras

        if ("com.huawei.hms.auth.api.phone.SMS_RETRIEVED" == intent.action) {
            // Missing extras or status parcel end handling silently; the listener is not invoked.
            val extras = bundle ?: return

            val status = extras.getParcelable<Status>("com.huawei.hms.auth.api.phone.EXTRA_STATUS") ?: return

            // status code 0 means success
            if (status.statusCode == 0 && extras.containsKey("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE")) {
                // getString can still return null here, so the listener takes String?.
                onRetrievedSmsListener(extras.getString("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE"))
            }
        }
    }
}
