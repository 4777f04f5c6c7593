package app.rudder.consent;

import com.rudderstack.android.sdk.core.RudderServerDestination;

import java.util.List;
import java.util.Map;

/**
 * Represent source of filter map
 *
 * @deprecated
 */
@Deprecated
@FunctionalInterface
public interface ConsentMapSource {

    /**
     * Map destination to consent(inactive / active)
     *
     * @param destinations - all available destinations
     * @return - consent map
     */
    Map<String, Boolean> toConsentMap(List<RudderServerDestination> destinations);
}
