/*
 * Registers and unregisters one NetworkChangeReceiver with a Context. Both calls do nothing when
 * the needed collaborators are null.
 */
package com.oblera.domain.messaging.ui.actions

import android.content.Context
import android.content.IntentFilter

import com.oblera.domain.messaging.ui.broadcast.receiver.NetworkChangeReceiver
import com.oblera.domain.messaging.utils.Mockable

@Mockable
open class RegisterToNetworkChangesReceiver constructor(
        private val networkChangeReceiver: NetworkChangeReceiver?,
        private val intentFilter: IntentFilter?
) {

    open fun register(context: Context?) {
        if (context != null && networkChangeReceiver != null && intentFilter != null) {
            context.registerReceiver(networkChangeReceiver, intentFilter)
        }
    }

    open fun unregister(context: Context?) {
        // The filter is not needed for unregistering. Android throws IllegalArgumentException if
        // this receiver was not registered first, so register must come before unregister.
        if (context != null && networkChangeReceiver != null) {
            context.unregisterReceiver(networkChangeReceiver)
        }
    }
}
