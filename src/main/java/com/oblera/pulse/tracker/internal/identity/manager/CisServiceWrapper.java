package com.oblera.pulse.tracker.internal.identity.manager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblera.pulse.tracker.internal.repository.Identity;
import com.oblera.pulse.tracker.internal.utils.TextUtils;

import retrofit2.Response;

/**
 * Calls CIS and turns its answer into an identity; null when the call failed.
 */
class CisServiceWrapper {

    private final CisService service;

    CisServiceWrapper(CisService service) {
        this.service = service;
    }

    /**
     * @return the identity CIS answered with (ready only when it has an environment id and a JWE
     * token), or null when there was no usable answer
     */
    public Identity fetchIdentity(Identity input) {
        JsonObject request = new JsonObject();
        request.addProperty("environmentId", input.environmentId);
        request.addProperty("userId", input.userId);
        final Response<JsonObject> response;
        try {
            response = service.identify(request).execute();
        } catch (Exception e) {
            return null;
        }
        if (!response.isSuccessful() || response.body() == null) {
            return null;
        }
        JsonObject body = response.body();
        String environmentId = getString(body, "environmentId");
        String jweToken = getString(body, "jwe");
        JsonElement doTracking = body.get("doTracking");
        int doTrackingCis = doTracking == null || doTracking.isJsonNull()
                ? Identity.TRACKING_UNKNOWN
                : (doTracking.getAsBoolean() ? Identity.TRACKING_ENABLED : Identity.TRACKING_DISABLED);
        boolean ready = !TextUtils.isEmpty(environmentId) && !TextUtils.isEmpty(jweToken);
        return new Identity(input.id, input.changeType, environmentId, input.userId, jweToken,
                input.doTrackingApp, doTrackingCis, ready);
    }

    private static String getString(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
