/*
 * Upserts and deletes AdExtraAccountE rows, matching an existing row by its ad reference, through
 * the shared GenericDao helpers.
 */
package se.alvotia.belarus.persistence.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.AdExtraAccountE;

/**
 * AdExtraAccountEDao
 * <article>
 * DAO extension. Responsible for preparing ormlite <code>Dao</code>s and
 * persisting entities.
 * </article>
 */
public class AdExtraAccountEDao extends GenericDao {

    public static AdExtraAccountE merge( final AdExtraAccountE extraAccount) throws SQLException {
        if (extraAccount != null) {
            final Dao<AdExtraAccountE, Long> dao = getAdExtraAccountDao();
            return runInTransaction(getHelper(), new Callable<AdExtraAccountE>() {
                @Override
                public AdExtraAccountE call() throws Exception {
                    // Lookup and write run in one transaction, so a failure in either rolls both
                    // back. Only the first row with this ad is updated; with none, the passed
                    // object itself is inserted and returned.
                    AdExtraAccountE e = findByField(dao, "ad", extraAccount.getAd());
                    if(e != null){
                        // update
                        e.update(extraAccount);
                        dao.update(e);
                    }else{
                        // insert
                        e = extraAccount;
                        dao.create(e);
                    }
                    return e;
                }
            });
        } else {
            // Null input writes nothing and returns null.
            return null;
        }
    }

    public static void delete( AdExtraAccountE e ) throws SQLException {
        getAdExtraAccountDao().delete(e);
    }



}
