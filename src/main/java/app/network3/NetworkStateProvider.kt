/*
 * Holds the process-wide connection state; update overwrites the fields and publishes a new
 * ConnectionState to collectors of the state flow.
 */
package app.network3

import by.zalrezo.core.network.NetworkState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object NetworkStateProvider : NetworkState {

    /**
     * Starts as connected with an UNDEFINED type until the first update arrives.
     */
    private var connected: Boolean = true
    var currentType: NetworkState.Type = NetworkState.Type.UNDEFINED
        private set
    private val stateFlow = MutableStateFlow(
        NetworkState.ConnectionState(
            connected = connected,
            type = currentType
        )
    )
    override val state: StateFlow<NetworkState.ConnectionState> = stateFlow.asStateFlow()

    /**
     * Reads the field rather than the flow; after each update both hold the same value.
     */
    override val isConnected: Boolean get() = connected

    fun update(isConnected: Boolean, type: NetworkState.Type) {
        connected = isConnected
        currentType = type
        stateFlow.value = NetworkState.ConnectionState(
            connected = isConnected,
            type = type,
        )
    }
}
