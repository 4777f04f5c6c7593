/*
 * Submits a new-ad request with the given action added to its parameters, then hands the typed
 * server reply to the update callback.
 */
package se.alvotia.belarus.persistence.job;

import java.util.HashMap;

import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.to.InsertNewAdTO;

public class InsertNewAdJob extends Job {

    private String action;
    /**
     * Typed as InsertNewAdTO so that update can pass the reply on; it hides the inherited response
     * field, which this job does not set.
     */
    private InsertNewAdTO response;

    public InsertNewAdJob(HashMap<String, Object> params, String action, SCallback update, SCallback delete) {
        super(params, update, delete);
        // The action reaches the server only as the "action" entry of params.
        this.params.put("action", action);
    }

    @Override
    public void execute() {
        showLog("data", params.toString());
        response = ACBlocketConnection.insertNewAd(params);
    }

    @Override
    public void update() {
        if (updateCallback!= null){
            updateCallback.run(response);
        }

    }
}
