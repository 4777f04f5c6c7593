/*
 * Transform that stamps shared context onto an event: deploy stage and tag when set, then the
 * provider, actor, device and tracker objects from JsonObjectFactories, a creation time and, when
 * known, a location. It changes and returns the object it receives, so it overwrites any
 * same-named keys already in it.
 */
package com.oblera.pulse.tracker;

import com.google.gson.JsonObject;
import com.oblera.pulse.tracker.environment.PulseEnvironment;

import java.util.Date;

/**
 * Adds the generic properties (provider, actor, device, tracker, location, ...) to every event.
 */
class GenericTrackerEventProperties implements Transform {

  @Override
  public JsonObject apply(JsonObject event, PulseEnvironment environment) {
    // the "pro" stage is the default and is not sent
    String deployStage = environment.getDeployStage();
    // With stage "pre" the event gets deployStage "pre"; with "pro" or null it gets nothing.
    if (deployStage != null && !"pro".equals(deployStage)) {
      event.addProperty("deployStage", deployStage);
    }

    String deployTag = environment.getDeployTag();
    if (deployTag != null) {
      event.addProperty("deployTag", deployTag);
    }

    event.add("provider", JsonObjectFactories.createProvider(environment));
    event.addProperty("@id", "0");
    event.add("actor", JsonObjectFactories.createActor());
    // Read on each apply call, so each built event gets its own creation time.
    event.addProperty("creationDate", Helpers.formatDate(new Date()));
    event.add("device", JsonObjectFactories.createDevice(environment));
    event.add("tracker", JsonObjectFactories.createTracker(environment));

    JsonObject location = JsonObjectFactories.createGeoCoordinates(environment);
    if (location != null) {
      event.add("location", location);
    }

    return event;
  }

}
