/*
 * Pairs an optional fitness action with an optional landmark; either may be null, and serialize
 * passes each through the runtime archive in a fixed order.
 */
package com.yandex.mapkit.transport.navigation;

import androidx.annotation.Nullable;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class FitnessManoeuvre implements Serializable {
    @Nullable private FitnessAction action;

    @Nullable private Landmark landmark;

    public FitnessManoeuvre(
        @Nullable FitnessAction action,
        @Nullable Landmark landmark)
    {
        this.action = action;
        this.landmark = landmark;
    }

    @Nullable public FitnessAction getAction() { return action; }

    @Nullable public Landmark getLandmark() { return landmark; }

    /**
     * Leaves both fields null; serialize can later assign them from an archive.
     */
    public FitnessManoeuvre() {}

    @Override
    public void serialize(Archive archive) {
        // The action must stay ahead of the landmark, because the archive handles fields in call
        // order.
        action = archive.add(action, true, FitnessAction.class);
        landmark = archive.add(landmark, true, Landmark.class);
    }
}
