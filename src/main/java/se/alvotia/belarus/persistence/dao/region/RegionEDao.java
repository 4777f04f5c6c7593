/*
 * Stores a tree of regions with their localized names in ORMLite tables, and can wipe regions
 * together with the ad and account tables. mergeCollection runs a transaction on the shared helper
 * and hands each region to merge. merge updates a matching stored row or creates one, and adds
 * names only for languages not yet stored. It then points every subregion at its parent and calls
 * mergeCollection again, so a tree is written depth-first. findRegion is the lookup merge uses to
 * tell a top-level region from a child that has the same regionID.
 */
package se.alvotia.belarus.persistence.dao.region;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.entity.AdExtraAccountE;
import se.alvotia.belarus.models.entity.AdExtraParameterE;
import se.alvotia.belarus.models.entity.AdImageE;
import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.entity.region.RegionE;
import se.alvotia.belarus.models.entity.region.RegionLocE;
import se.alvotia.belarus.persistence.dao.GenericDao;

public class RegionEDao extends GenericDao {

    /**
     * A null list is ignored. The method always returns null; the Void type only mirrors the
     * Callable. It is called again from merge for subregions, so the inner transaction runs while
     * the outer one is still open.
     */
    public static Void mergeCollection(Collection<RegionE> list) throws SQLException {
        if (list != null) {
            final Dao<RegionE, Long> dao = getRegionDao();
            // Final alias, so the anonymous Callable below can capture the collection.
            final Collection<RegionE> regions = list;


            // запускаем в транзакции
            runInTransaction(getHelper(), new Callable<Void>() {
                public Void call() throws Exception {
                    // итерируем все созданные ряды
                    for (RegionE region : regions) {
                        merge(dao, region);
                    }
                    return null;
                }
            });
        }
        return null;
    }

    /**
     * A null region, or one without a regionID, is skipped silently, along with its names and
     * subregions.
     */
    private static Void merge(Dao<RegionE, Long> dao, RegionE region) throws SQLException {
        if (region != null && region.getRegionID() != null) {
            // The same regionID can exist once as a top-level region and once as a child, so the
            // lookup also matches on whether a parent is set; a region with no parent is treated
            // as top-level.
            final RegionE oldRegion = findRegion(region.getRegionID(), region.getParentRegion() == null);
            if (oldRegion != null) {
                oldRegion.update(region);
                dao.update(oldRegion);
                // The stored row takes the incoming values and then stands in for the region, so
                // names and subregions below are linked to the persisted row and not to the
                // detached incoming object.
                region = oldRegion;
            } else {
                dao.create(region);
            }
            if (region.getLocRegions() != null) {
                Collection<RegionLocE> locs = new ArrayList<>(region.getLocRegions().size());
                for (RegionLocE loc : region.getLocRegions()) {
                    // The owner is set before the lookup, so both the duplicate check and the
                    // later insert refer to the merged row.
                    loc.setRegion(region);
                    // A name is only created for a language the region has no stored name in, so
                    // merging the same region twice does not add a second set of names.
                    if (findByTwoFields(getRegionLocDao(), RegionLocE.FIELD_REGION, region, RegionLocE.FIELD_LANG, loc.getLocale()) == null) {
                        locs.add(loc);
                    }
                }
                RegionLocEDao.addCollection(locs);
            }
            if (region.getSubRegions() != null) {
                for (RegionE reg : region.getSubRegions()) {
                    // The parent is set before recursing, so each child's findRegion searches rows
                    // that have a parent. For example, child regionID 5 is looked up as
                    // findRegion(5, false).
                    reg.setParentRegion(region);
                }
                mergeCollection(region.getSubRegions());
            }
        }
        return null;
    }

    /**
     * Returns the first matching row, or null if there is none. A child lookup does not filter by
     * which parent, so any child row with that regionID can match.
     */
    public static RegionE findRegion(Long id, boolean withoutParent) throws SQLException {
        final Dao<RegionE, Long> dao = getRegionDao();
        QueryBuilder<RegionE, Long> query = dao.queryBuilder();
        if (withoutParent) {
            query.where().eq("regionID", id).and().isNull("parentRegion");
        } else {
            query.where().eq("regionID", id).and().isNotNull("parentRegion");
        }
        return dao.queryForFirst(query.prepare());
    }

    /**
     * Очищает регионы и зависимые от них таблицы в одной транзакции.
     */
    public static void clearCascade() throws SQLException {
        runInTransaction(getHelper(), new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                // Names are cleared before regions, and ads before their parameters, accounts and
                // images. Each clear uses the connection source of that table's own DAO.
                TableUtils.clearTable(getRegionLocDao().getConnectionSource(), RegionLocE.class);
                TableUtils.clearTable(getRegionDao().getConnectionSource(), RegionE.class);
                TableUtils.clearTable(getAdDao().getConnectionSource(), AdE.class);
                TableUtils.clearTable(getAdExtraParameterDao().getConnectionSource(), AdExtraParameterE.class);
                TableUtils.clearTable(getAdExtraAccountDao().getConnectionSource(), AdExtraAccountE.class);
                TableUtils.clearTable(getAdImageDao().getConnectionSource(), AdImageE.class);
                TableUtils.clearTable(getUserAccountDao().getConnectionSource(), UserAccountE.class);
                return null;
            }
        });
    }

}
