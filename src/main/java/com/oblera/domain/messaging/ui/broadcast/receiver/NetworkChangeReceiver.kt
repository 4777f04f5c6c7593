/*
 * Reports connectivity changes. provideIntentFilter builds a filter for the connectivity-change
 * action at priority 100. isNetworkAvailable asks ConnectivityManager whether the active network
 * is connected or connecting. NetworkChangeReceiver pushes that result into IsNetworkAvailable,
 * first as a change and then as a status.
 */
package com.oblera.domain.messaging.ui.broadcast.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.oblera.domain.messaging.ui.utils.IsNetworkAvailable
import timber.log.Timber

const val ANDROID_NET_CONN_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE"
const val INTENT_PRIORITY = 100

fun provideIntentFilter(): IntentFilter {
  return IntentFilter().apply {
    addAction(ANDROID_NET_CONN_CONNECTIVITY_CHANGE)
    priority = INTENT_PRIORITY
  }
}

/**
 * A null context, a missing service or no active network all give false.
 */
fun Context?.isNetworkAvailable(): Boolean {
  val connectivityManager = this?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
  return connectivityManager?.let {
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    val networkIsAvailable = activeNetworkInfo?.isConnectedOrConnecting == true
    Timber.d("Network is ${if(networkIsAvailable) "" else "not "} available")
    networkIsAvailable
  } ?: false
}

class NetworkChangeReceiver(private val isNetworkAvailable: IsNetworkAvailable): BroadcastReceiver(){

  override fun onReceive(context: Context, intent: Intent?) {
    // Each call makes its own fresh ConnectivityManager query.
    isNetworkAvailable.changes(context.isNetworkAvailable())
    isNetworkAvailable.status(context.isNetworkAvailable())
  }
}
