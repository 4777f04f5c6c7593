package com.oblera.pulse.tracker.internal.identity.reference;

/**
 * Holds the id of the current identity, which new events are stored under.
 */
public class IdentityHolder {

    private long identityId;

    /**
     * @param identityId the id of the newest stored identity, or -1 when there is none
     */
    IdentityHolder(long identityId) {
        this.identityId = identityId;
    }

    public synchronized long get() {
        return identityId;
    }

    /**
     * Moves to the next identity id.
     *
     * @return the new current id
     */
    public synchronized long next() {
        identityId++;
        return identityId;
    }
}
