package com.oblera.pulse.tracker.internal.identity.manager;

import com.oblera.pulse.tracker.internal.repository.Identity;

/**
 * Completes a new identity from the one before it and from CIS.
 */
class MergeHelper {

    MergeHelper() {}

    /**
     * Carries over what the change left untouched. Only a tracking switch keeps the environment
     * id and JWE token, so it is ready at once; any other change needs CIS.
     *
     * @param previous     the identity before, or null for the first one
     * @param notReady     the new identity, holding only what changed
     */
    Identity mergeWithPreviousReadyIdentity(Identity previous, Identity notReady) {
        if (previous == null) {
            return notReady;
        }
        String userId = notReady.changeType == Identity.CHANGE_USER ? notReady.userId : previous.userId;
        int doTrackingApp = notReady.changeType == Identity.CHANGE_TRACKING ? notReady.doTrackingApp : previous.doTrackingApp;
        if (notReady.changeType == Identity.CHANGE_TRACKING) {
            return new Identity(notReady.id, notReady.changeType, previous.environmentId, userId,
                    previous.jweToken, doTrackingApp, previous.doTrackingCis, previous.isReady());
        }
        // A new user keeps the environment; a reset drops it so CIS gives a new one.
        String environmentId = notReady.changeType == Identity.CHANGE_ENVIRONMENT ? null : previous.environmentId;
        return new Identity(notReady.id, notReady.changeType, environmentId, userId,
                null, doTrackingApp, Identity.TRACKING_UNKNOWN, false);
    }

    /**
     * Takes the environment id, JWE token and CIS tracking decision from the CIS answer.
     */
    Identity mergeWithCisResponse(Identity input, Identity cisIdentity) {
        return new Identity(input.id, input.changeType, cisIdentity.environmentId, input.userId,
                cisIdentity.jweToken, input.doTrackingApp, cisIdentity.doTrackingCis, true);
    }
}
