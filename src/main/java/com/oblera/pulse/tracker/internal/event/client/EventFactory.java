package com.oblera.pulse.tracker.internal.event.client;

import com.oblera.pulse.tracker.internal.identity.reference.IdentityHolder;
import com.oblera.pulse.tracker.internal.repository.Event;

/**
 * Creates new, not yet ready events under the current identity.
 */
class EventFactory {

    private final IdentityHolder identityHolder;

    EventFactory(IdentityHolder identityHolder) {
        this.identityHolder = identityHolder;
    }

    /**
     * @param body the event JSON, with placeholders still to be filled from its identity
     */
    Event create(String body) {
        // Id 0 lets the database assign the row id.
        return new Event(0, body, identityHolder.get(), false);
    }
}
