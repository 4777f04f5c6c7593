package se.alvotia.belarus.persistence.dao;

import android.database.Cursor;

import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.enums.Status;

/**
 * Reads and deletes the stored ads (the "ad" table).
 */
public class AdEDao extends GenericDao {

    /**
     * Raw Android cursor over the ads of the account with this id (the account_id of its
     * userAccountE row) that have the given status, in the order they were stored. The caller
     * owns the cursor and must close it. A null status or account gives no rows.
     */
    public static Cursor getCursorForAllItemsByAdStatus(Long accountID, Status status) throws SQLException {
        String sql = "select ad.* from " + AdE.TABLE_NAME + " as ad"
                + " join " + UserAccountE.TABLE_NAME + " as account on ad." + AdE.FIELD_ACCOUNT + " = account._id"
                + " where account." + UserAccountE.FIELD_ACCOUNT_ID + " = ? and ad." + AdE.FIELD_AD_STATUS + " = ?"
                + " order by ad." + AdE.FIELD_ID;
        GenericRawResults<String[]> rawResults = getAdDao().queryRaw(sql,
                String.valueOf(accountID), status != null ? status.name() : "");
        return ((AndroidDatabaseResults) rawResults.closeableIterator().getRawResults()).getRawCursor();
    }

    /**
     * Deletes the ad with this server id together with its images and extra parameters, in one
     * transaction. Does nothing when no such ad is stored.
     */
    public static void deleteItem(final Long adID) throws SQLException {
        if (adID == null) return;
        runInTransaction(getHelper(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AdE ad = findByField(getAdDao(), AdE.FIELD_AD_ID, adID);
                if (ad != null) {
                    AdImageEDao.deleteAllItemsByAd(ad);
                    AdExtraParameterEDao.deleteAllItemsByAd(ad);
                    getAdDao().delete(ad);
                }
                return null;
            }
        });
    }
}
