/*
 * Turns notification lifecycle events into Pulse JSON events and sends them through a
 * PulseTracker. Each event gets an @type plus shared account and object blocks built from the
 * notification, with ids written in the form "sdrn:site:kind:id". Received events are sent with
 * the view schema transform, and read and dismissed events with the engagement schema transform,
 * each applied through update just before track. The Context passed to the callbacks is not used.
 */
package com.oblera.knocker.android;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.oblera.knocker.android.model.KnockerNotification;
import com.oblera.knocker.android.tracking.KnockerEventTracker;
import com.oblera.pulse.tracker.PulseTracker;
import com.oblera.pulse.tracker.PulseTrackerFactory;
import com.oblera.pulse.tracker.Transform;
import com.oblera.pulse.tracker.environment.PulseEnvironment;

import java.util.Locale;
import java.util.Map;

/**
 * Implementation of Pulse event tracker.
 */

public class SPTKnockerEventTracker implements KnockerEventTracker {
    private static final String TAG = SPTKnockerEventTracker.class.getSimpleName();

    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_SUB_CHANNEL = "subChannel";
    private static final String KEY_TYPE = "@type";
    private static final String KEY_ACTION = "action";
    private static final String KEY_INTENT = "intent";
    private static final String KEY_OBJECT = "object";
    private static final String KEY_ID = "@id";
    private static final String KEY_NAME = "name";
    private static final String KEY_REQUEST_ID = "requestId";

    /**
     * Each transform only stamps a schema property on the event; which one is used depends on the
     * event type.
     */
    private final Transform engagementSchemaTransform = SchemaPropertyTransformer.createEngagementSchema();
    private final Transform viewSchemaTransform = SchemaPropertyTransformer.createTrackingSchema();

    /**
     * Set once in the constructor to the tracker returned after the common properties are applied.
     */
    PulseTracker pulseTracker;

    public SPTKnockerEventTracker(PulseEnvironment pulseEnvironment) {
        Log.i(TAG, "Initializing Knocker Event Tracker for Pulse");
        PulseTracker pulseTracker = PulseTrackerFactory.create(pulseEnvironment);
        this.pulseTracker = pulseTracker.update(new CommonProperties());
    }

    private JsonObject getAccount(KnockerNotification notification) {
        JsonObject account = new JsonObject();
        account.addProperty(KEY_TYPE, "Account");
        // Example: site name "site" and user id "42" give "sdrn:site:user:42"; String.format
        // writes a null value as "null".
        account.addProperty("id", String.format("sdrn:%s:user:%s", notification.getSiteName(),
                notification.getUserId()));
        return account;
    }

    private JsonObject getObject(KnockerNotification notification) {
        JsonObject object = new JsonObject();
        object.addProperty(KEY_ID, String.format("sdrn:%s:notification:%s", notification.getSiteName(),
                notification.getNotificationId()));
        object.addProperty(KEY_TYPE, "NotificationContent");
        object.addProperty(KEY_CHANNEL, "Mobile");
        object.addProperty(KEY_SUB_CHANNEL, "Android");
        object.addProperty(KEY_NAME, notification.getContent());
        object.addProperty(KEY_REQUEST_ID, String.format("sdrn:%s:request:%s", notification.getSiteName(),
                notification.getRequestId()));

        JsonObject content = new JsonObject();
        content.addProperty(KEY_ID, String.format("sdrn:%s:content:%s", notification.getSiteName(),
                getContentId(notification)));
        content.addProperty(KEY_TYPE, getContentType(notification));

        object.add("content", content);
        return object;
    }

    /**
     * Tries the content id first, then the "lastMessageUri" entry in the data map, then the
     * request id; e.g. an empty content id and no such data key yield the request id. A null data
     * map would throw inside getOrDefault.
     */
    private String getContentId(KnockerNotification notification) {
        String id = notification.getContentId();
        if (id == null || id.length() == 0) {
            Map<String, String> data = notification.getData();
            id = getOrDefault(data, "lastMessageUri", "");
            if (id == null || id.isEmpty()) {
                id = notification.getRequestId();
            }
        }
        return id;
    }

    private String getContentType(KnockerNotification notification) {
        String type = notification.getContentType();
        StringBuilder typeBuilder = new StringBuilder();
        // Normalises the casing: "ARTICLE" becomes "Article", "x" becomes "X", and a null or empty
        // type becomes "Content".
        if (type == null || type.length() == 0) {
            typeBuilder.append("Content");
        } else {
            typeBuilder.append(type.substring(0, 1).toUpperCase(Locale.ROOT));
            if (type.length() > 1) {
                typeBuilder.append(type.substring(1).toLowerCase(Locale.ROOT));
            }
        }
        return typeBuilder.toString();
    }

    /**
     * A key present but mapped to null returns null rather than the default, which is why
     * getContentId checks for null as well as empty.
     */
    private static String getOrDefault(Map<String, String> map, String key, String defaultValue) {
        String value;
        if (map.containsKey(key)) {
            value = map.get(key);
        } else {
            value = defaultValue;
        }
        return value;
    }

    private void addCommonProperties(KnockerNotification notification, JsonObject jsonObject) {
        jsonObject.add(KEY_ACCOUNT, getAccount(notification));
        jsonObject.add(KEY_OBJECT, getObject(notification));
    }

    private JsonObject getReceived(KnockerNotification notification) {
        JsonObject received = new JsonObject();
        received.addProperty(KEY_TYPE, "View");
        addCommonProperties(notification, received);
        return received;
    }

    private JsonObject getRead(KnockerNotification notification) {
        JsonObject read = new JsonObject();
        read.addProperty(KEY_TYPE, "Engagement");
        read.addProperty(KEY_ACTION, "Click");
        read.addProperty(KEY_INTENT, "Open");
        addCommonProperties(notification, read);
        return read;
    }

    private JsonObject getDismissed(KnockerNotification notification) {
        JsonObject dismissed = new JsonObject();
        dismissed.addProperty(KEY_TYPE, "Engagement");
        dismissed.addProperty(KEY_ACTION, "Swipe");
        dismissed.addProperty(KEY_INTENT, "Dismiss");
        addCommonProperties(notification, dismissed);
        return dismissed;
    }

    @Override
    public void onNotificationReceived(Context context, KnockerNotification notification) {
        JsonObject received = getReceived(notification);
        // The transformed tracker serves only this one track call; the pulseTracker field is not
        // reassigned.
        pulseTracker.update(viewSchemaTransform).track(received);
    }

    @Override
    public void onNotificationRead(Context context, KnockerNotification notification) {
        JsonObject read = getRead(notification);
        pulseTracker.update(engagementSchemaTransform).track(read);
    }

    @Override
    public void onNotificationDismissed(Context context, KnockerNotification notification) {
        JsonObject dismissed = getDismissed(notification);
        pulseTracker.update(engagementSchemaTransform).track(dismissed);
    }
}
