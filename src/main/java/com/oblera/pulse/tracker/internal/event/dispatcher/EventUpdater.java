/*
 * Turns a stored event that is not yet ready into a ready one. It parses the body as a JSON
 * object, lets the id, device and actor updaters modify that object in turn using a ready
 * identity, and wraps the reserialized JSON in a new Event marked ready. A body that does not
 * parse as a JSON object leaves the event returned as it was.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblera.pulse.tracker.internal.repository.Event;
import com.oblera.pulse.tracker.internal.repository.Identity;
import com.oblera.pulse.tracker.internal.utils.AssertionUtils;

class EventUpdater {

    private final EventIdUpdater eventIdUpdater;
    private final DeviceUpdater deviceUpdater;
    private final ActorUpdater actorUpdater;
    private final JsonParser jsonParser;

    EventUpdater(EventIdUpdater eventIdUpdater,
                 DeviceUpdater deviceUpdater,
                 ActorUpdater actorUpdater) {
        this.eventIdUpdater = eventIdUpdater;
        this.deviceUpdater = deviceUpdater;
        this.actorUpdater = actorUpdater;
        this.jsonParser = new JsonParser();
    }

    public Event update(Event event, Identity identity) {
        AssertionUtils.assertFalse("Event is already up to date. Cannot update it.", event.isReady);
        AssertionUtils.assertTrue("Identity is not ready. Cannot use it to update event.", identity.isReady());

        final JsonObject json;
        try {
            json = getJson(event.body);
        } catch (Exception ignored) {
            return event;
        }

        eventIdUpdater.update(json, identity);
        deviceUpdater.update(json, identity);
        actorUpdater.update(json, identity);

        String body = json.toString();
        return new Event(event.id, body, event.identity, true);
    }

    private JsonObject getJson(String body) {
        return jsonParser.parse(body).getAsJsonObject();
    }
}
