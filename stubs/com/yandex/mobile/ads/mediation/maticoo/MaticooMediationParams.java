// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


import java.util.Map;

/**
 * The local and server extras of one request. The server-extras key names that hold the app key, the instance id and
 * the bid payload are given nowhere, so nothing is read from the maps: no identifiers are found (null, which every
 * caller reports as "requires appKey/instanceId parameter") and there is no bid payload.
 */
public final class MaticooMediationParams {
    public final Map<String, ?> localExtras;
    public final Map<String, String> serverExtras;

    public MaticooMediationParams(Map<String, ?> localExtras, Map<String, String> serverExtras) {
        this.localExtras = localExtras;
        this.serverExtras = serverExtras;
    }

    /** Always null: the keys the identifiers sit under are given nowhere. */
    public MaticooIdentifiers parseIdentifiers() {
        return null;
    }

    /** Always null (waterfall load): the key the bid payload sits under is given nowhere. */
    public String getBidPayload() {
        return null;
    }
}
