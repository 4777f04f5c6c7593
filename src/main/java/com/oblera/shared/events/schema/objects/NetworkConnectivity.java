package com.oblera.shared.events.schema.objects;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Object of type “NetworkConnectivity“: Specifies the network connectivity of a
 * device.
 */
@SuppressWarnings("unused")
public class NetworkConnectivity extends SchemaObjectWithType {

    /**
     * The Networks.
     */
    public final List<NetworkDescription> networks;

    /**
     * Instantiates a new Network connectivity.
     *
     * @param networks the networks
     */
    public NetworkConnectivity(List<NetworkDescription> networks) {
        // The field is final but the list is kept by reference, so its contents can still change.
        this.networks = networks;
    }

    /**
     * Base network descriptor.
     */
    public static class NetworkDescription {
        /**
         * The Network type.
         */
        public final NetworkType networkType;
        /**
         * The Network state.
         */
        public final NetworkState networkState;

        /**
         * Instantiates a new Network description.
         *
         * @param networkType  the network type
         * @param networkState the network state
         */
        public NetworkDescription(NetworkType networkType, NetworkState networkState) {
            // Neither value is checked; null type or state is allowed.
            this.networkType = networkType;
            this.networkState = networkState;
        }
    }

    /**
     * The supported network types.
     */
    public enum NetworkType {
        /**
         * Bluetooth network type.
         */
        @SerializedName("bluetooth")
        BLUETOOTH,
        /**
         * Ethernet network type.
         */
        @SerializedName("ethernet")
        ETHERNET,
        /**
         * Mobile network type.
         */
        @SerializedName("mobile")
        MOBILE,
        /**
         * Vpn network type.
         */
        @SerializedName("vpn")
        VPN,
        /**
         * Wifi network type.
         */
        @SerializedName("wifi")
        WIFI,
        /**
         * Wimax network type.
         */
        @SerializedName("wimax")
        WIMAX
    }

    /**
     * The supported network states.
     */
    public enum NetworkState {
        /**
         * Available network state.
         */
        @SerializedName("available")
        AVAILABLE,
        /**
         * Connected network state.
         */
        @SerializedName("connected")
        CONNECTED,
        /**
         * Bound network state.
         */
        @SerializedName("bound")
        BOUND
    }
}
