package com.oblera.pulse.tracker.environment;

import android.location.Location;

/**
 * Supplies the location added to events; called for every tracked event.
 */
public interface LocationProvider {

    /**
     * @return the last known location, or null when there is none
     */
    Location get();
}
