/*
 * Fills placeholder values inside an event's "device" object with the identity's JWE token and
 * environment id before dispatch. update returns early unless "device" is present and is a JSON
 * object. It then runs the token step and the environment id step independently, and each step
 * only touches its field when that field exists and holds a placeholder. The organization and two
 * preformatted placeholder ids are fixed at construction from the environment.
 */
package com.oblera.pulse.tracker.internal.event.dispatcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.oblera.pulse.tracker.environment.PulseEnvironment;
import com.oblera.pulse.tracker.internal.repository.Identity;
import com.oblera.pulse.tracker.internal.utils.AssertionUtils;
import com.oblera.pulse.tracker.internal.utils.ObleraUtils;

class DeviceUpdater {

    private static final String DEVICE_ATTR = "device";
    private static final String JWE_IDS_ATTR = "jweIds";
    private static final String ENVIRONMENT_ID_ATTR = "environmentId";
    private static final JsonElement ZERO_VALUE = new JsonPrimitive("0");
    private static final JsonElement EMPTY_VALUE = new JsonPrimitive("");

    private final String organization;
    /**
     * ObleraUtils.formatEnvironmentId applied to the organization with an empty id and with the
     * text "null"; an environment id stored in either of these forms counts as a placeholder, just
     * like "0", "" or JSON null.
     */
    private final JsonElement emptyEnvironmentId;
    private final JsonElement nullEnvironmentId;

    DeviceUpdater(PulseEnvironment environment) {
        this.organization = environment.getOrganization();
        this.emptyEnvironmentId = new JsonPrimitive(ObleraUtils.formatEnvironmentId(organization, ""));
        this.nullEnvironmentId = new JsonPrimitive(ObleraUtils.formatEnvironmentId(organization, "null"));
    }

    public void update(JsonObject eventJson, Identity identity) {
        if (!eventJson.has(DEVICE_ATTR)) {
            return;
        }

        JsonElement deviceElement = eventJson.get(DEVICE_ATTR);
        // A null device or one that is not an object is left as it is.
        if (JsonNull.INSTANCE.equals(deviceElement) || !deviceElement.isJsonObject()) {
            return;
        }

        JsonObject deviceJson = deviceElement.getAsJsonObject();

        updateJweToken(deviceJson, identity);
        updateEnvironmentId(deviceJson, identity);
    }

    private void updateJweToken(JsonObject deviceJson, Identity identity) {
        if (!deviceJson.has(JWE_IDS_ATTR)) {
            return;
        }

        JsonElement jweIdsElement = deviceJson.get(JWE_IDS_ATTR);
        if (ZERO_VALUE.equals(jweIdsElement)
                || EMPTY_VALUE.equals(jweIdsElement)
                || JsonNull.INSTANCE.equals(jweIdsElement)) {

            // The token is checked before it is written over the placeholder; a "jweIds" that
            // already holds a real value is never overwritten.
            AssertionUtils.assertNotNull(
                    "Identity.jweToken is null when updating device field.",
                    identity.jweToken
            );

            deviceJson.addProperty(JWE_IDS_ATTR, identity.jweToken);
        }
    }

    private void updateEnvironmentId(JsonObject deviceJson, Identity identity) {
        if (!deviceJson.has(ENVIRONMENT_ID_ATTR)) {
            return;
        }

        JsonElement environmentIdElement = deviceJson.get(ENVIRONMENT_ID_ATTR);
        if (ZERO_VALUE.equals(environmentIdElement)
                || EMPTY_VALUE.equals(environmentIdElement)
                || JsonNull.INSTANCE.equals(environmentIdElement)
                || (emptyEnvironmentId.equals(environmentIdElement))
                || (nullEnvironmentId.equals(environmentIdElement))) {

            AssertionUtils.assertNotNull(
                    "Identity.environmentId is null when updating device field.",
                    identity.environmentId
            );

            // The new id is stored in the same organization-formatted form that was used to build
            // the two placeholder values.
            deviceJson.addProperty(
                    ENVIRONMENT_ID_ATTR,
                    ObleraUtils.formatEnvironmentId(organization, identity.environmentId)
            );
        }
    }
}
