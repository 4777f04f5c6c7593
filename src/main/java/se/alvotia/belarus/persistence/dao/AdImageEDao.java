/*
 * Stores the images of ads. mergeCollection upserts images by imageID. mergeImagesByAdID does the
 * same for one ad found by its adID: it attaches new images to that ad and then deletes the ad's
 * images left out of the batch, all in one transaction. The read methods join images to ads by
 * adID or adListID and sort them by _order ascending.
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
import se.alvotia.belarus.models.entity.AdImageE;

/**
 * AdImageEDao
 * <article>
 * DAO extension. Responsible for preparing ormlite <code>Dao</code>s and
 * persisting entities.
 * </article>
 */
public class AdImageEDao extends GenericDao {
    public static List<Integer> mergeCollection( final Collection<AdImageE> data ) throws SQLException {
        final List<Integer> ids = new ArrayList<Integer>();
        if (data != null) {
            final Dao<AdImageE, Long> dao = getAdImageDao();
            runInTransaction(getHelper(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {

                    for (AdImageE item : data) {
                        // Images match by imageID alone, across all ads.
                        AdImageE e = findByField(dao, "imageID", item.getImageID());

                        if (e != null){
                            // update
                            e.update(item);
                            dao.update(e);
                            item = e;
                        } else {
                            // insert
                            dao.create(item);
                        }

                        // Collects the stored row's id for updates and the generated id for
                        // inserts; null input returns an empty list.
                        ids.add(item.getId());
                    }

                    return null;
                }
            });

        }

        return ids;
    }

    public static void mergeImagesByAdID( final Long adID , final Collection<AdImageE> data ) throws SQLException {
        // Nothing happens if either argument is null.
        if (adID != null && data != null) {
            final Dao<AdImageE, Long> dao = getAdImageDao();
            final List<Integer> ids = new ArrayList<Integer>();
            runInTransaction(getHelper(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // adID is matched against the ad's adID column, not its row id; if no ad has
                    // it, nothing is written or deleted.
                    AdE ad =  findByField(getAdDao(), "adID", adID);
                    if (ad != null) {
                        for (AdImageE item : data) {
                            AdImageE e = findByField(dao, "imageID", item.getImageID());

                            // setAd is applied only on the insert path; a matched image is changed
                            // only through its update method.
                            if (e != null) {
                                // update
                                e.update(item);
                                dao.update(e);
                                item = e;
                            } else {
                                // insert
                                item.setAd(ad);
                                dao.create(item);
                            }

                            ids.add(item.getId());
                        }

                        // Runs in the same transaction, so a failed delete also undoes the merges.
                        // Example: this ad has images with ids 1, 2 and 3 and the batch matches 1
                        // and 3, so ids is [1, 3] and row 2 is deleted.
                        deleteItems(ad, ids);
                    }

                    return null;
                }
            });


        }
    }

    public static void deleteAllItemsByAd( AdE ad ) throws SQLException {
        deleteByField(getAdImageDao(), "ad", ad);
    }

    public static void deleteItems( final AdE ad, final List<Integer> ids ) throws SQLException{
        final Dao<AdImageE, Long> pDao = getAdImageDao();
        DeleteBuilder<AdImageE, Long> deleteBuilder = pDao.deleteBuilder();
        deleteBuilder.where().eq("ad", ad).and().notIn("_id", ids);
        pDao.delete(deleteBuilder.prepare());
    }


    public static List<AdImageE> getAllImagesByAdID(Long adID) throws SQLException {
        List<AdImageE> data = new ArrayList<AdImageE>() ;
        final Dao<AdImageE, Long> pDao = getAdImageDao();
        QueryBuilder<AdE, Long> AdSubQuery = getAdDao().queryBuilder();
        QueryBuilder<AdImageE, Long> adImageQuery = pDao.queryBuilder();
        AdSubQuery.where().eq("adID", adID);
        adImageQuery.orderBy("_order", true);
        // The join links each image to its ad through the foreign ad column and applies the
        // subquery's adID filter; the results are copied into a new list.
        adImageQuery.join(AdSubQuery);
        data.addAll( pDao.query(adImageQuery.prepare()) );

        return data;
    }



    /**
     * Extract images by AdListID.
     */
    public static List<AdImageE> getAllImagesByAdListID( Long adListID) throws SQLException {
        final Dao<AdImageE, Long> pDao = getAdImageDao();
        QueryBuilder<AdE, Long> AdSubQuery = getAdDao().queryBuilder();
        QueryBuilder<AdImageE, Long> adImageQuery = pDao.queryBuilder();
        // Images of ads whose adListID is null are never returned.
        AdSubQuery.where().isNotNull("adListID").and().eq("adListID", adListID);
        adImageQuery.orderBy("_order", true);
        adImageQuery.join(AdSubQuery);
        return pDao.query(adImageQuery.prepare());
    }


    public static List<AdImageE> refreshWithSubcollections( final Collection<AdImageE> data ) throws SQLException {
        final Dao<AdImageE, Long> dao = getAdImageDao();
        List<AdImageE> sourceItems = new ArrayList<AdImageE>();
        if (data != null) {
            for (AdImageE e :data){
                // Reloads each image in place by its id; the list holds the same objects, and null
                // input gives an empty list.
                dao.refresh(e);
                sourceItems.add( e );
            }
        }
        return sourceItems;
    }

}
