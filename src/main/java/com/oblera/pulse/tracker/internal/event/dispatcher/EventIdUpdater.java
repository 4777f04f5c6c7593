/*
 * Gives an event a fresh random UUID string as its top-level "@id" when that field holds the
 * string "0", the empty string or JSON null; an absent "@id" stays absent, and any other value is
 * kept.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.oblera.pulse.tracker.internal.repository.Identity;

import java.util.UUID;

class EventIdUpdater {

    private static final String ID_ATTR = "@id";
    private static final JsonElement ZERO_VALUE = new JsonPrimitive("0");
    private static final JsonElement EMPTY_VALUE = new JsonPrimitive("");

    EventIdUpdater() {}

    public void update(JsonObject eventJson, Identity identity) {
        if (!eventJson.has(ID_ATTR)) {
            return;
        }

        JsonElement idElement = eventJson.get(ID_ATTR);
        if (ZERO_VALUE.equals(idElement) || EMPTY_VALUE.equals(idElement) || JsonNull.INSTANCE.equals(idElement)) {
            eventJson.addProperty(ID_ATTR, UUID.randomUUID().toString());
        }
    }
}
