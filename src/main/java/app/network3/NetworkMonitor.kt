/*
 * Listens for network availability and loss and pushes each change into NetworkStateProvider,
 * along with the transport type of the affected network. Link and capability changes are ignored,
 * so the type is refreshed only in onAvailable and onLost.
 */
package app.network3

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import by.zalrezo.core.network.NetworkState

class NetworkMonitor(private val context: Context) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        NetworkStateProvider.update(
            isConnected = true,
            type = resolveType(network)
        )
    }

    override fun onLost(network: Network) {
        NetworkStateProvider.update(
            isConnected = false,
            type = resolveType(network)
        )
    }

    override fun onLinkPropertiesChanged(
        network: Network,
        linkProperties: LinkProperties
    ) {
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
    }

    /**
     * Cellular is checked before Wi-Fi, so a network with both transports reports MOBILE. A
     * missing ConnectivityManager, null capabilities or any other transport all give UNDEFINED.
     */
    private fun resolveType(network: Network): NetworkState.Type {
        val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: return NetworkState.Type.UNDEFINED
        val capabilities = cm.getNetworkCapabilities(network)
        return when {
            capabilities == null -> NetworkState.Type.UNDEFINED
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.Type.MOBILE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.Type.WIFI

            else -> NetworkState.Type.UNDEFINED
        }
    }
}
