/*
 * Logs out of the account when the job runs by passing the caller's parameters to the connection's
 * logout call and storing the reply in the inherited response field.
 */
package se.alvotia.belarus.persistence.job;

import java.util.HashMap;

import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.to.ResponseTO;

public class AccountLogoutJob extends Job {

    protected static final String TAG = "account_logout";

    public AccountLogoutJob(HashMap<String, Object> params) {
        super(params, null);
    }

    @Override
    public void execute() {
        showLog(TAG, "Upload data");
        response = sendRequest(params);
    }

    protected ResponseTO sendRequest(HashMap<String, Object> params) {
        return ACBlocketConnection.myPagesAccountLogout(params);
    }

}
