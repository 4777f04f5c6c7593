/*
 * Root of the event model. It gives every event a schema URL, a random "@id" and a provider, and
 * turns events to and from JSON with a shared plain Gson. Subclasses call this constructor and
 * then overwrite schema and add their own fields. The published, deployTag, deployStage and actor
 * fields start null unless a subclass or caller fills them.
 */
package com.oblera.shared.events.schema.events;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.oblera.shared.events.log.SPTLog;
import com.oblera.shared.events.schema.objects.Actor;
import com.oblera.shared.events.schema.objects.Provider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public abstract class BaseRoutableEvent {

    protected static final Gson GSON = new Gson();

    public String schema;
    @SerializedName("@id")
    public String id;
    public String published;
    public String deployTag;
    public DeployStage deployStage;
    public Actor actor;
    public Provider provider;

    public BaseRoutableEvent(@NonNull Provider provider) {
        schema = "http://schema.oblera.com/events/base-routable-event.json/36.json";
        // Each instance gets a fresh random UUID, so two events built from the same inputs still
        // have different ids.
        id = UUID.randomUUID().toString();
        this.provider = provider;
    }

    /**
     * Any RuntimeException from parsing is caught. It is logged at debug level when a log is
     * given, and null is returned, so callers must null-check the result. The log parameter may
     * itself be null.
     */
    public static BaseRoutableEvent deserialize(String json, SPTLog SPTLog) {
        try {
            return GSON.fromJson(json, BaseRoutableEvent.class);
        } catch (RuntimeException e) {
            if (SPTLog != null) {
                SPTLog.d(BaseRoutableEvent.class.getSimpleName(), "Unable to deserialize BaseRoutableEvent");
            }
            return null;
        }
    }

    /**
     * Second-precision timestamp with a literal 'Z'. It is formatted in UTC to match that
     * suffix.
     */
    public static String formatTimestamp(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public String serialize() {
        // Gson skips null fields by default, so unset optional fields are absent from the JSON.
        // Enum fields are written by constant name, for example deployStage as "pro".
        return GSON.toJson(this);
    }

    public enum DeployStage {
        dev,
        pre,
        pro
    }

}
