/*
 * Immutable tracker node in a chain: update makes a child that points at this node, and building
 * an event walks up to the root, then applies each node's Transform on the way back down before
 * merging the caller's properties. All nodes in a chain share one Engine, environment and global
 * root, so the GlobalPulseTracker calls here change tracking and user state for the whole chain.
 */
package com.oblera.pulse.tracker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.Engine;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of {@link PulseTracker}.
 */
class PulseTrackerImpl implements GlobalPulseTracker {

  private final PulseEnvironment pulseEnvironment;
  private final Engine engine;
  private final PulseTrackerImpl parent;
  private final GlobalPulseTracker global;
  private final Transform transform;

  /**
   * Root constructor: the node is its own global and has no parent or transform, so it builds an
   * empty object.
   */
  PulseTrackerImpl(PulseEnvironment pulseEnvironment, Engine engine) {
    this.pulseEnvironment = pulseEnvironment;
    this.engine = engine;
    this.global = this;
    this.parent = null;
    this.transform = null;
  }

  private PulseTrackerImpl(PulseEnvironment pulseEnvironment, Engine engine,
      PulseTrackerImpl parent, Transform transform) {
    this.pulseEnvironment = pulseEnvironment;
    this.engine = engine;
    // Children copy the root reference rather than pointing at their parent, so global() returns
    // the same object at every depth.
    this.global = parent.global;
    this.parent = parent;
    this.transform = transform;
  }

  @Override
  public void enableTracking(boolean enabled) {
    engine.setTracking(enabled);
  }

  @Override
  public void setUserIdentified(String uid) {
    engine.setUserIdentified(uid);
  }

  @Override
  public void setUserAnonymous() {
    engine.setUserAnonymous();
  }

  @Override
  public void resetEnvironmentId() {
    engine.resetEnvironmentId();
  }

  @Override
  public PulseEnvironment getPulseEnvironment() {
    return pulseEnvironment;
  }

  @Override
  public GlobalPulseTracker global() {
    return global;
  }

  @Override
  public PulseTracker update(Transform properties) {
    return new PulseTrackerImpl(pulseEnvironment, engine, this, properties);
  }

  @Override
  public JsonObject build(JsonObject properties) {
    return buildEvent(properties);
  }

  @Override
  public void track() {
    track(null);
  }

  @Override
  public void track(JsonObject properties) {
    // The event is turned into a string here, so the Engine receives a text snapshot of it.
    JsonObject eventObject = buildEvent(properties);
    engine.postEvent(eventObject.toString());
  }

  @Override
  public void trackBlocking() {
    trackBlocking(null, null, null);
  }

  @Override
  public void trackBlocking(JsonObject properties, Long timeout, TimeUnit unit) {
    JsonObject eventObject = buildEvent(properties);
    engine.postEventBlocking(eventObject.toString(), timeout, unit);
  }

  /**
   * For createWithDefaults: the root yields {}, the child applies GenericTrackerEventProperties,
   * then the detail keys are added last and replace any same-named generic field such as provider.
   */
  private JsonObject buildEvent(JsonObject detail) {
    JsonObject parentDetail = getEventFromParent();
    JsonObject transformed = applyTransform(parentDetail);
    return (detail != null) ? mergeProperties(transformed, detail) : transformed;
  }

  private JsonObject getEventFromParent() {
    // Parents are built with null detail, so only the caller's properties at this node are merged,
    // once, at the end.
    return (parent != null) ? parent.buildEvent(null) : new JsonObject();
  }

  private JsonObject applyTransform(JsonObject event) {
    return (transform != null) ? transform.apply(event, pulseEnvironment) : event;
  }

  /**
   * Copies entries into event in place; JsonObject.add replaces an existing key, which is how
   * caller properties win over transformed ones.
   */
  private JsonObject mergeProperties(JsonObject event, JsonObject properties) {
    for (Map.Entry<String, JsonElement> entry : properties.entrySet()) {
      event.add(entry.getKey(), entry.getValue());
    }
    return event;
  }

  public void retryNetworkOperations() {
    engine.retryNetworkOperations();
  }
}
