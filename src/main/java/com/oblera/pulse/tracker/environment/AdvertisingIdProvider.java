package com.oblera.pulse.tracker.environment;

/**
 * Supplies the advertising id added to events; called for every tracked event.
 */
public interface AdvertisingIdProvider {

    /**
     * @return the advertising id, or null when there is none
     */
    String get();
}
