/*
 * Fills in or strips the actor's "@id" in an event's JSON before dispatch, based on the identity
 * the event belongs to. Only the string "0", the empty string or JSON null counts as a
 * placeholder. A missing actor, an actor that is not an object, a missing "@id" or any other id
 * value leaves the JSON untouched.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.oblera.pulse.tracker.internal.repository.Identity;
import com.oblera.pulse.tracker.internal.utils.TextUtils;

class ActorUpdater {

    private static final String ACTOR_ATTR = "actor";
    private static final String ID_ATTR = "@id";
    private static final JsonElement ZERO_VALUE = new JsonPrimitive("0");
    private static final JsonElement EMPTY_VALUE = new JsonPrimitive("");

    ActorUpdater() {}

    public void update(JsonObject eventJson, Identity identity) {
        if (!eventJson.has(ACTOR_ATTR)) {
            return;
        }

        JsonElement actorElement = eventJson.get(ACTOR_ATTR);
        if (JsonNull.INSTANCE.equals(actorElement) || !actorElement.isJsonObject()) {
            return;
        }

        JsonObject actorJson = actorElement.getAsJsonObject();
        if (!actorJson.has(ID_ATTR)) {
            return;
        }

        JsonElement idElement = actorJson.get(ID_ATTR);
        if (ZERO_VALUE.equals(idElement) || EMPTY_VALUE.equals(idElement) || JsonNull.INSTANCE.equals(idElement)) {
            // Without a user id the placeholder is removed, and an actor left with no fields is
            // dropped from the event, so {"actor":{"@id":"0"}} becomes {}.
            if (TextUtils.isEmpty(identity.userId)) {
                actorJson.remove(ID_ATTR);
                if (actorJson.entrySet().isEmpty()) {
                    eventJson.remove(ACTOR_ATTR);
                }
            } else {
                actorJson.addProperty(ID_ATTR, identity.userId);
            }
        }
    }
}
