/*
 * Fixed tracker identity: name, type, version code and version name. The name and version name
 * form the user agent.
 */
package com.oblera.pulse.tracker.environment;

public class TrackerProperties {

    TrackerProperties() {

    }

    public String getName() {
        return "Android Pulse Tracker";
    }

    public String getType() {
        return "Android";
    }

    public int getVersionCode() {
        return 22;
    }

    public String getVersionName() {
        return "7.5.1";
    }

}
