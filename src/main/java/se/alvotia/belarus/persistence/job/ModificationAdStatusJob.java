/*
 * Sends a status change for one ad, selected by prefix, and mirrors it in the local database when
 * the reply is TRANS_OK. Only the MND prefix has a local effect, deleting the ad row by adID.
 * Other prefixes change nothing locally, and a database error is printed without touching the
 * stored reply.
 */
package se.alvotia.belarus.persistence.job;

import java.sql.SQLException;
import java.util.HashMap;

import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.AdPrefix;
import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.persistence.dao.AdEDao;

public class ModificationAdStatusJob extends Job {

    private AdPrefix prefix;
    /**
     * Used only for the local delete; modifyStatus receives just params and prefix.
     */
    private Long adID;

    public ModificationAdStatusJob(Long adID, AdPrefix prefix, HashMap<String, Object> params, SCallback update, SCallback deleteCallBack) {
        super(params, update, deleteCallBack);
        this.adID = adID;
        this.prefix = prefix;
    }

    @Override
    public void execute() {
        response = ACBlocketConnection.modifyStatus(params, prefix);
        if (response != null
                && response.getStatus() != null
                && response.getStatus().equals(ResponseSatusType.TRANS_OK)) {
            try {
                switch (prefix) {
                    case MND:
                        AdEDao.deleteItem(adID);
                        break;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
