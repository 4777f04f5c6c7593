/*
 * Holds ad interval values for the whole process as static fields that default to 10, plus one
 * optional callback. loadFromJson overwrites the intervals from a settings object, and
 * notifyListener calls the registered callback.
 */
package app.adsettings;

import org.json.JSONObject;

import callbacks.AdCallback;

public class AdSettings {

    public static int splashInterval = 10;
    public static int brandInterval = 10;
    public static int otherInterval = 10;
    public static int rewardInterval = 10;
    public static AdCallback listener;

    // ===== Getter =====

    public static int getRewardInterval() {
        return rewardInterval;
    }

    public static int getBrandInterval() {
        return brandInterval;
    }

    public static void notifyListener() {
        // Reads the field once, so the null check and the call use the same reference.
        AdCallback callback = listener;
        if (callback != null) {
            callback.onNotify();
        }
    }

    /**
     * Missing keys and negative values fall back to 10, while zero is kept; e.g.
     * {"splash":-3,"reward":0} gives splash 10, reward 0, and brand and other 10. A null object
     * leaves the current values unchanged.
     */
    public static void loadFromJson(JSONObject obj) {
        if (obj == null) {
            return;
        }
        try {
            splashInterval = obj.optInt("splash", 10);
            rewardInterval = obj.optInt("reward", 10);
            brandInterval = obj.optInt("brand", 10);
            otherInterval = obj.optInt("other", 10);

            if (splashInterval < 0) splashInterval = 10;
            if (rewardInterval < 0) rewardInterval = 10;
            if (brandInterval < 0) brandInterval = 10;
            if (otherInterval < 0) otherInterval = 10;
        } catch (Throwable t) {
            t.getMessage();
        }
    }

    public static void setListener(AdCallback callback) {
        listener = callback;
    }

    // ===== Getter =====

    public static int getSplashInterval() {
        return splashInterval;
    }

    public static int getOtherInterval() {
        return otherInterval;
    }

}
