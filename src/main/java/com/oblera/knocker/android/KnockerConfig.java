/*
 * Collects settings for Knocker.init through fluent with and add methods, each of which mutates
 * and returns this same object; the package-level getters hand the collected values to the
 * library. Only the base URL is fixed at construction. Every other setting is null until set,
 * except the handler map and tracker list, which start empty.
 */
package com.oblera.knocker.android;

import com.oblera.knocker.android.storage.KnockerStorage;
import com.oblera.knocker.android.tracking.KnockerEventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class KnockerConfig {

    /**
     * Parsed once in the constructor and never null afterwards.
     */
    private final HttpUrl baseUrl;
    private KnockerNotificationHandler defaultKnockerNotificationHandler;
    private Map<String, KnockerNotificationHandler> knockerNotificationHandlerList;
    private FallbackNotificationHandler fallbackNotificationHandler;
    private KnockerTokenManagerCallback knockerTokenManagerCallback;
    private List<KnockerEventTracker> eventTrackers;
    private KnockerStorage knockerStorage;

    public KnockerConfig() {
        // Delegates with the built-in default service URL.
        this("https://knocker.service.example");
    }

    public KnockerConfig(String knockerUrl) {
        // An unparseable URL, or a scheme other than http or https, makes parse return null, which
        // is rejected here with IllegalArgumentException.
        baseUrl = HttpUrl.parse(knockerUrl);
        if (baseUrl == null) {
            throw new IllegalArgumentException(String.format("Knocker URL is not valid: %s", knockerUrl));
        }

        knockerNotificationHandlerList = new HashMap<>();
        eventTrackers = new ArrayList<>();
    }

    public KnockerConfig withNotificationHandler(KnockerNotificationHandler knockerNotificationHandler) {
        defaultKnockerNotificationHandler = knockerNotificationHandler;

        return this;
    }

    public KnockerConfig withNotificationHandlerFor(String action, KnockerNotificationHandler knockerNotificationHandler) {
        // Keyed by action in a HashMap: a repeated action replaces the earlier handler, and a null
        // action is allowed as a key.
        knockerNotificationHandlerList.put(action, knockerNotificationHandler);

        return this;
    }

    public KnockerConfig withFallbackNotificationHandler(FallbackNotificationHandler fallbackNotificationHandler) {
        this.fallbackNotificationHandler = fallbackNotificationHandler;

        return this;
    }

    public KnockerConfig withTokenManagerCallback(KnockerTokenManagerCallback knockerTokenManagerCallback) {
        this.knockerTokenManagerCallback = knockerTokenManagerCallback;

        return this;
    }

    public KnockerConfig addNotificationEventTracker(KnockerEventTracker knockerEventTracker) {
        // Trackers are kept in the order added; adding the same one twice keeps both.
        eventTrackers.add(knockerEventTracker);

        return this;
    }

    public KnockerConfig withNotificationsStorage(KnockerStorage knockerStorage) {
        this.knockerStorage = knockerStorage;

        return this;
    }

    HttpUrl getBaseUrl() {
        return baseUrl;
    }

    KnockerNotificationHandler getDefaultKnockerNotificationHandler() {
        return defaultKnockerNotificationHandler;
    }

    /**
     * Returns the live map rather than a copy, so changes made through it affect this config.
     */
    Map<String, KnockerNotificationHandler> getKnockerNotificationHandlerList() {
        return knockerNotificationHandlerList;
    }

    FallbackNotificationHandler getFallbackNotificationHandler() {
        return fallbackNotificationHandler;
    }

    KnockerTokenManagerCallback getKnockerTokenManagerCallback() {
        return knockerTokenManagerCallback;
    }

    List<KnockerEventTracker> getEventTrackers() {
        return eventTrackers;
    }

    KnockerStorage getKnockerStorage() {
        return knockerStorage;
    }
}
