/*
 * Applies consent decisions to RudderStack destinations in two ways, both computed once in the
 * constructor. The first is a name-to-consent map built from the server config's destinations
 * through the ConsentMapSource; filterDestinations uses it to drop denied destinations by display
 * name. The second is built only when the source is a CloudConsentSource: a list of denied names,
 * which applyFilter wraps and passes to k on the result of the data's a().
 */
package app.rudder.consent;

import androidx.annotation.Nullable;

import com.rudderstack.android.sdk.core.RudderServerConfigSource;
import com.rudderstack.android.sdk.core.RudderServerDestination;
import com.rudderstack.android.sdk.core.h0_2;
import com.rudderstack.android.sdk.core.i0_2;
import com.rudderstack.android.sdk.core.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ConsentDestinationFilter {
    public final Map<String, Boolean> consentMap;
    public final RudderServerConfigSource config;
    public final @Nullable
    List<String> filteredOut;

    public ConsentDestinationFilter(
            RudderServerConfigSource config,
            ConsentMapSource consentMapSource
    ) {
        this.config = config;
        this.consentMap = buildConsentMap(consentMapSource);
        // filteredOut is null, not an empty list, when the source is not a CloudConsentSource.
        this.filteredOut = buildFilteredOut(consentMapSource);
    }

    public final void applyFilter(i0_2 data) {
        // Returns early when there is no cloud list or no destination is denied.
        if (filteredOut == null || filteredOut.isEmpty()) {
            return;
        }

        x_2 serverConfig = data.a();
        // A null a() result leaves the data unchanged.
        if (serverConfig == null) {
            return;
        }
        serverConfig.k(new x_2.a_2(filteredOut));
    }

    public i0_2 apply(i0_2 data) {
        applyFilter(data);
        return data;
    }

    public final List<String> disabledDestinations(Map<String, Boolean> filterMap) {
        List<String> disabledDestinations = new ArrayList<>();
        for (Map.Entry<String, Boolean> item : filterMap.entrySet()) {
            // Each value is unboxed, so a null consent value throws. Example: {A=true, B=false}
            // yields [B].
            if (!item.getValue()) {
                disabledDestinations.add(item.getKey());
            }
        }
        return disabledDestinations;
    }

    public final @Nullable
    List<String> buildFilteredOut(ConsentMapSource consentMapSource) {
        if (!(consentMapSource instanceof CloudConsentSource)) {
            // For sources that are not CloudConsentSource, a message goes to h0_2.h and the result
            // is null, which makes applyFilter return early.
            h0_2
                    .h(
                            "Update Rudder Onetrust Consent filter for Cloud mode filtering"
                    );
            return null;
        }
        CloudConsentSource cloudSource = (CloudConsentSource) consentMapSource;
        return disabledDestinations(cloudSource.getConsentMap());
    }

    /**
     * Removes destinations whose consent is denied.
     *
     * @param destinations - destinations to filter
     * @return - filtered destinations
     */
    public List<RudderServerDestination> filterDestinations(List<RudderServerDestination> destinations) {
        // An empty consent map returns the same list instance, not a copy.
        if (consentMap.isEmpty()) {
            return destinations;
        }
        // The loop reads the original list and removes from this copy, so nothing is changed while
        // it is being iterated.
        List<RudderServerDestination> filteredDestinations = new ArrayList<>(destinations);
        for (RudderServerDestination destination : destinations) {
            String name = destination.getDestinationDefinition().getDisplayName();
            // Names missing from the map are kept, and containsKey guards the unboxing of get.
            // Example: with map {X=false} and destinations X and Y, only Y remains.
            if (consentMap.containsKey(name) && !consentMap.get(name)) {
                filteredDestinations.remove(destination);
            }
        }

        return filteredDestinations;
    }

    public final Map<String, Boolean> buildConsentMap(
            ConsentMapSource consentMapSource
    ) {
        List<RudderServerDestination> destinations = config.getDestinations();
        // With no destinations the source is never consulted and the map is empty, which makes
        // filterDestinations return its input unchanged.
        if (destinations == null || destinations.isEmpty()) {
            return Collections.emptyMap();
        }

        return consentMapSource.toConsentMap(destinations);
    }
}
