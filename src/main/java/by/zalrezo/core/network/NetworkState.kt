/*
 * Describes connectivity as a current flag plus a StateFlow of ConnectionState snapshots.
 * ConnectionState compares by connected and type, so two equal snapshots count as one value, which
 * StateFlow uses to skip repeated emissions.
 */
package by.zalrezo.core.network

import kotlinx.coroutines.flow.StateFlow

interface NetworkState {
    enum class Type {
        UNDEFINED,
        WIFI,
        MOBILE
    }

    class ConnectionState(val connected: Boolean, val type: Type) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConnectionState) return false

            if (connected != other.connected) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = connected.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            return "State(isConnected=$connected, type=$type)"
        }
    }

    val isConnected: Boolean
    val state: StateFlow<ConnectionState>
}
