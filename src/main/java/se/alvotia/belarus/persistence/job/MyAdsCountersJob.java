/*
 * Fetches the counters for the user's ads and passes them to the update callback. counters starts
 * as an empty list and is replaced only by a TRANS_OK reply, so a failed request delivers an empty
 * list instead of null.
 */
package se.alvotia.belarus.persistence.job;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.entity.Counter;
import se.alvotia.belarus.models.entity.MyAdsCountersResponse;
import se.alvotia.belarus.models.enums.ResponseSatusType;

public class MyAdsCountersJob extends Job {

    private List<Counter> counters = new ArrayList<>();

    public MyAdsCountersJob(HashMap<String, Object> params, SCallback update) {
        super(params, update);
    }

    @Override
    public void execute() {
        final MyAdsCountersResponse score = ACBlocketConnection.getMyAdsCounters(params);

        if ((score != null) && (score.getStatus() != null) && (score.getStatus().equals(ResponseSatusType.TRANS_OK))) {
            counters = score.getCounters();
        }
    }

    @Override
    public void update() {
        super.update();
        // Runs after the parent update step and calls the callback without a null check, so this
        // job needs a non-null update callback.
        updateCallback.run(counters);
    }
}
