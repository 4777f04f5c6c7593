/*
 * Keeps an ad's extra parameters in step with incoming data. mergeCollection upserts a batch
 * inside one transaction and returns the row ids it touched. Passing those ids with the ad to
 * deleteItems then removes that ad's other rows, so the stored set ends up equal to the merged
 * one. The remaining methods read an ad's parameters and reload entities from the database.
 */
package se.alvotia.belarus.persistence.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.entity.AdExtraParameterE;

public class AdExtraParameterEDao extends GenericDao {
    public static List<Integer> mergeCollection( final Collection<AdExtraParameterE> data ) throws SQLException {
        final List<Integer> ids = new ArrayList<Integer>();
        if (data != null) {
            final Dao<AdExtraParameterE, Long> dao = getAdExtraParameterDao();
            runInTransaction(getHelper(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {

                    for (AdExtraParameterE item : data) {
                        // Rows match on the pair of ad id and parameterID; each item must have a
                        // non-null ad.
                        AdExtraParameterE e = findByTwoFields(dao, "ad", item.getAd().getId(), "parameterID", item.getParameterID());

                        if (e != null){
                            // update
                            e.update(item);
                            dao.update(e);
                            // Reassigning item makes ids collect the stored row's id rather than
                            // the incoming object's.
                            item = e;
                        } else {
                            // insert
                            dao.create(item);
                        }

                        // If the input holds the same pair twice, the second pass finds the row
                        // inserted by the first, so that id appears twice.
                        ids.add(item.getId());
                    }

                    return null;
                }
            });

        }

        // Null input yields an empty list.
        return ids;
    }

    public static void deleteAllItemsByAd( AdE ad ) throws SQLException {
        deleteByField(getAdExtraParameterDao(), "ad", ad);
    }

    public static void deleteItems( final AdE ad, final List<Integer> ids ) throws SQLException{
        final Dao<AdExtraParameterE, Long> pDao = getAdExtraParameterDao();
        DeleteBuilder<AdExtraParameterE, Long> deleteBuilder = pDao.deleteBuilder();
        deleteBuilder.where().eq("ad", ad).and().notIn("_id", ids);
        pDao.delete(deleteBuilder.prepare());
    }

    public static List<AdExtraParameterE> getAllExtraParametersByMyAd_ID( Integer  ad_ID ) throws SQLException {
        final Dao<AdExtraParameterE, Long> pDao = getAdExtraParameterDao();
        QueryBuilder<AdExtraParameterE, Long> queryBuilder = pDao.queryBuilder();
        queryBuilder.where().eq("ad", ad_ID);
        return pDao.query(queryBuilder.prepare());
    }

    public static List<AdExtraParameterE> refreshWithSubcollections( final Collection<AdExtraParameterE> data ) throws SQLException {
        final Dao<AdExtraParameterE, Long> dao = getAdExtraParameterDao();
        List<AdExtraParameterE> sourceItems = new ArrayList<AdExtraParameterE>();
        if (data != null) {
            for (AdExtraParameterE e :data){
                // refresh reloads each object's columns in place by its id; the returned list
                // holds the same objects, and null input gives an empty list.
                dao.refresh(e);
                sourceItems.add( e );
            }
        }
        return sourceItems;
    }
}
