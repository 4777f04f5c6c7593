package by.zalrezo.pushnotifications

import android.content.Context

interface ZalrezoNotifications {

    fun handleMessage(context: Context, data: Map<String, String>)

    /**
     * True when the payload parses as a Zalrezo notification.
     */
    fun isZalrezoMessage(data: Map<String, String>): Boolean

    fun onNewToken(token: String)

    fun subscribe()

    fun unsubscribe()
}
