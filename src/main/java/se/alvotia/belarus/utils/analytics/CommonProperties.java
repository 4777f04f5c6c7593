/*
 * Adds shared context to each tracker event and returns the same object it was given. The
 * provider, actor, device and tracker blocks come from the factory helpers, "@id" is always "0",
 * and a fixed schema URL and the current time are added. Deploy stage, deploy tag and location are
 * added only when present, and the stage is also left out when it is "pro".
 */
package se.alvotia.belarus.utils.analytics;

import com.google.gson.JsonObject;
import com.oblera.pulse.tracker.Helpers;
import com.oblera.pulse.tracker.JsonObjectFactories;
import com.oblera.pulse.tracker.Transform;
import com.oblera.pulse.tracker.environment.PulseEnvironment;

import java.util.Date;

public class CommonProperties implements Transform {

    @Override
    public JsonObject apply(JsonObject event, PulseEnvironment environment) {
        String deployStage = environment.getDeployStage();
        // An event from the "pro" stage gets no deployStage property, while any other non-null
        // stage, for example "dev", is copied in.
        if(deployStage != null && !"pro".equals(deployStage)) {
            event.addProperty("deployStage", deployStage);
        }

        String deployTag = environment.getDeployTag();
        if(deployTag != null) {
            event.addProperty("deployTag", deployTag);
        }

        event.add("provider", JsonObjectFactories.createProvider(environment));

        event.addProperty("@id", "0");

        event.add("actor", JsonObjectFactories.createActor());

        event.addProperty("schema", "http://schema.oblera.com/events/tracker-event.json/152.json");

        // The timestamp is taken when apply runs, so each event gets its own creationDate as
        // formatted by Helpers.formatDate.
        event.addProperty("creationDate", Helpers.formatDate(new Date()));

        event.add("device", JsonObjectFactories.createDevice(environment));

        event.add("tracker", JsonObjectFactories.createTracker(environment));

        // The location block is optional, because a null result from the factory means the
        // "location" key is never added.
        JsonObject geoCoordinates = JsonObjectFactories.createGeoCoordinates(environment);
        if(geoCoordinates != null) {
            event.add("location", geoCoordinates);
        }

        return event;
    }
}
