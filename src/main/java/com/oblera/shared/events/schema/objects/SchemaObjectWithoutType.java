package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

/**
 * Root of every schema object. It writes no "@type" of its own; subclasses that need one add it.
 */
@SuppressWarnings("unused")
public abstract class SchemaObjectWithoutType {

    /**
     * Plain Gson, like the one events use: objects are written by their runtime class.
     */
    protected static final Gson GSON = new Gson();

    /**
     * Builds an SDRN identifier, e.g. "oblera", "user", "42" gives "sdrn:oblera:user:42".
     *
     * @param businessDomain the business domain
     * @param type           the type of the identified object
     * @param id             the local id
     * @return the SDRN
     */
    @NonNull
    public static String buildSdrnId(@NonNull String businessDomain, @NonNull String type, @NonNull String id) {
        return "sdrn:" + businessDomain + ":" + type + ":" + id;
    }

    /**
     * Serializes this object to JSON.
     *
     * @return the JSON text
     */
    public String serialize() {
        return GSON.toJson(this);
    }
}
