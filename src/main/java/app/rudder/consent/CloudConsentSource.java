/*
 * A ConsentMapSource that also exposes a ready name-to-consent map for cloud filtering.
 */
package app.rudder.consent;

import java.util.Map;

public interface CloudConsentSource extends ConsentMapSource {

    Map<String, Boolean> getConsentMap();
}
