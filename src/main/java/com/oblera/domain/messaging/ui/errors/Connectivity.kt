package com.oblera.domain.messaging.ui.errors

import android.net.ConnectivityManager

/**
 * True when there is an active, connected network; a missing connectivity manager counts as
 * offline.
 */
@Suppress("DEPRECATION")
fun ConnectivityManager?.isOnline(): Boolean = this?.activeNetworkInfo?.isConnected == true

fun ConnectivityManager?.isOffline(): Boolean = !isOnline()
