/*
 * Static, stateless builders for the Gson objects that make up a Pulse event, each reading the
 * matching properties from a PulseEnvironment. GenericTrackerEventProperties calls several of them
 * to fill one event. createDevice hands each NetworkInfo to convertToNetworkJsonObject, which uses
 * getNetworkType to skip unknown network types and getNetworkState to label the rest.
 */
package com.oblera.pulse.tracker;

import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblera.pulse.tracker.environment.ApplicationProperties;
import com.oblera.pulse.tracker.environment.DeviceProperties;
import com.oblera.pulse.tracker.environment.ProviderProperties;
import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.environment.TrackerProperties;
import com.oblera.pulse.tracker.internal.utils.ObleraUtils;
import com.oblera.pulse.tracker.internal.utils.TextUtils;

import java.util.Date;

/**
 * Factory methods to create the basic parts of the JSON message being sent by this client.
 */
public final class JsonObjectFactories {

    public static final String PLACEHOLDER = "0";

    private JsonObjectFactories() {
        // prevent instantiation
    }

    public static JsonObject createActor() {
        JsonObject actor = new JsonObject();
        actor.addProperty("@id", PLACEHOLDER);
        return actor;
    }

    public static JsonObject createApplication(PulseEnvironment pulseEnvironment) {
        ApplicationProperties properties = pulseEnvironment.getApplicationProperties();

        JsonObject result = new JsonObject();
        result.addProperty("@type", "Application");
        result.addProperty("@id", properties.getSdrnSignature());
        result.addProperty("version", properties.getVersionCode());
        return result;
    }

    public static JsonObject createProvider(PulseEnvironment pulseEnvironment) {
        ProviderProperties properties = pulseEnvironment.getProviderProperties();

        JsonObject result = new JsonObject();
        result.addProperty("@type", "Provider");
        result.addProperty("@id", properties.getId());
        result.addProperty("product", properties.getProduct());
        result.addProperty("productType", properties.getProductType());
        // productTag is added only when TextUtils.isEmpty rejects the tag, so an empty tag leaves
        // the key out rather than sending "".
        String tag = properties.getProductTag();
        if (!TextUtils.isEmpty(tag)) {
            result.addProperty("productTag", tag);
        }
        return result;
    }

    public static JsonObject createTracker(PulseEnvironment pulseEnvironment) {
        TrackerProperties properties = pulseEnvironment.getTrackerProperties();

        JsonObject result = new JsonObject();
        result.addProperty("@type", "Tracker");
        result.addProperty("name", properties.getName());
        result.addProperty("type", properties.getType());
        // Joins name and code with a dash, for example versionName "1.2" and versionCode 34 give
        // "1.2-34".
        result.addProperty("version",
                properties.getVersionName() + "-" + properties.getVersionCode());
        return result;
    }

    public static JsonObject createGeoCoordinates(PulseEnvironment pulseEnvironment) {
        Location location = pulseEnvironment.getLocation();
        // Returns null rather than an empty object so callers can leave out the location key
        // entirely, as GenericTrackerEventProperties does.
        if (location == null) {
            return null;
        }

        JsonObject result = new JsonObject();
        result.addProperty("@type", "GeoCoordinates");
        // Coordinates and accuracy are sent as strings, for example latitude 59.9 becomes "59.9".
        result.addProperty("latitude", Double.toString(location.getLatitude()));
        result.addProperty("longitude", Double.toString(location.getLongitude()));
        result.addProperty("accuracy", Float.toString(location.getAccuracy()));
        // Location.getTime is milliseconds since the epoch, so it wraps directly into a Date and
        // uses the same formatter as the event creation date.
        result.addProperty("timestamp",
                ObleraUtils.formatDate(new Date(location.getTime())));
        return result;
    }

    public static JsonObject createDevice(PulseEnvironment pulseEnvironment) {
        DeviceProperties properties = pulseEnvironment.getDeviceProperties();

        JsonObject result = new JsonObject();
        result.addProperty("@type", "Device");
        result.addProperty("environmentId", PLACEHOLDER);
        result.addProperty("jweIds", PLACEHOLDER);
        result.addProperty("deviceType", properties.getType());
        result.addProperty("hardware", properties.getHardware());
        result.addProperty("manufacturer", properties.getManufacturer());
        result.addProperty("model", properties.getModel());
        result.addProperty("osType", properties.getOsType());
        result.addProperty("osVersion", properties.getOsVersion());
        result.addProperty("product", properties.getProduct());
        result.addProperty("release", properties.getRelease());
        result.addProperty("sdkVersion", properties.getSdkVersion());
        result.addProperty("screenSize", properties.getDefaultDisplaySizePixels());

        //create network object(s)
        NetworkInfo[] networkInfo = properties.getConnectedNetworkInfo();
        // The networkConnectivity key appears only if at least one network maps to a known type;
        // with no connected networks, or only unknown types, the device object has no connectivity
        // field.
        if (networkInfo.length > 0) {
            JsonObject networkConnectivity = new JsonObject();
            JsonArray networks = new JsonArray();
            for (NetworkInfo info : networkInfo) {
                JsonObject network = convertToNetworkJsonObject(info);

                // Null here means getNetworkType did not recognise the type, so that network is
                // skipped.
                if (network != null) {
                    networks.add(network);
                }
            }
            if (networks.size() > 0) {
                networkConnectivity.addProperty("@type", "NetworkConnectivity");
                networkConnectivity.add("networks", networks);
                result.add("networkConnectivity", networkConnectivity);
            }
        }
        return result;
    }

    public static JsonObject convertToNetworkJsonObject(NetworkInfo info) {
        // The type decides inclusion; the state is computed only for networks that are kept.
        String type = getNetworkType(info);

        if (type == null) {
            //ignore this networkInfo
            return null;
        } else {
            String state = getNetworkState(info);

            JsonObject networkObject = new JsonObject();
            networkObject.addProperty("networkType", type);
            networkObject.addProperty("networkState", state);
            return networkObject;
        }
    }

    /**
     * All five mobile subtypes collapse into one "mobile" label; any type not listed returns null,
     * which removes that network from the device object.
     */
    public static String getNetworkType(NetworkInfo info) {
        switch (info.getType()) {

            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
                return "mobile";

            case ConnectivityManager.TYPE_WIFI:
                return "wifi";

            case ConnectivityManager.TYPE_WIMAX:
                return "wimax";

            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";

            case ConnectivityManager.TYPE_BLUETOOTH:
                return "bluetooth";

            case ConnectivityManager.TYPE_VPN:
                return "vpn";

            default:
                return null;
        }
    }

    /**
     * Maps the connection state to the networkState label; states not listed fall to "bound".
     */
    public static String getNetworkState(NetworkInfo info) {
        switch (info.getState()) {
            case DISCONNECTED:
            case DISCONNECTING:
                return "available";

            case CONNECTING:
            case CONNECTED:
                return "connected";

            default:
                return "bound";
        }
    }

}
