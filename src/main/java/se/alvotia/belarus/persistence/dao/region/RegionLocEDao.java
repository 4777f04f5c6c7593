/*
 * Saves localized region names and reads them back for region lists. addCollection inserts each
 * name inside a transaction. Three cursor methods build raw SQL that joins region to regionLoc for
 * one language, sorted by reg_order, and return the underlying Android cursor with columns
 * regionID, iconSymbol, _id and name. getRegionNameByRegionID returns one name as a string. Every
 * query picks the language by inserting lang.toString() as a quoted literal.
 */
package se.alvotia.belarus.persistence.dao.region;

import android.database.Cursor;

import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.region.RegionLocE;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.persistence.dao.GenericDao;

public class RegionLocEDao extends GenericDao {

    /**
     * Every element is inserted as a new row with no duplicate check, so callers such as
     * RegionEDao.merge must pass only names that are not stored yet. A null list does nothing and
     * returns null.
     */
    public static Void addCollection(Collection<RegionLocE> list) throws SQLException {
        if (list != null) {
            final Dao<RegionLocE, Long> dao = getRegionLocDao();
            final Collection<RegionLocE> regionsLoc = list;

            // запускаем в транзакции
            runInTransaction(getHelper(), new Callable<Void>() {
                public Void call() throws Exception {

                    // итерируем все созданные ряды
                    for (RegionLocE regionLoc : regionsLoc) {
                        // и сохраняем каждый
                        dao.create(regionLoc);
                    }
                    return null;
                }
            });
        }
        return null;
    }

    /*
     * Методы для групбаев в регионах
     */
    public static Cursor getCursorForGroupItems(Lang lang) throws SQLException {
        if (lang != null) {
            String query = "select reg.regionID, reg.iconSymbol, reg._id, loc.name "
                    + "from region as reg "
                    + "inner join regionLoc as loc on "
                    + "(reg.parentRegion is null and reg._id = loc.region and loc.lang = '" + lang.toString() + "') "
                    + "order by reg.reg_order";
            final Dao<RegionLocE, Long> dao = getRegionLocDao();
            // The raw results are reached through the iterator, and the Android cursor behind them
            // is returned still open. Whoever reads the cursor also owns it.
            CloseableIterator<String[]> iterator = dao.queryRaw(query).closeableIterator();
            AndroidDatabaseResults results = (AndroidDatabaseResults) iterator.getRawResults();
            return results.getRawCursor();
        } else {
            return null;
        }
    }

    /*
     * Методы для дочерних запросов в регионах
     */
    public static Cursor getCursorForChildItems(int parentRegion, Lang lang) throws SQLException {
        if (lang != null) {
            String query = "select reg.regionID, reg.iconSymbol, reg._id, loc.name "
                    + "from region as reg "
                    + "inner join regionLoc as loc on "
                    + "(reg.parentRegion is not null and reg.parentRegion = " + parentRegion
                    + " and loc.lang = '" + lang.toString() + "' and reg._id = loc.region) "
                    + "order by reg.reg_order";
            final Dao<RegionLocE, Long> dao = getRegionLocDao();
            CloseableIterator<String[]> iterator = dao.queryRaw(query).closeableIterator();
            AndroidDatabaseResults results = (AndroidDatabaseResults) iterator.getRawResults();
            return results.getRawCursor();
        } else {
            return null;
        }
    }

    /*
     * Методы для дочерних запросов в регионах, без регионов с идентификатором 0 и меньше
     */
    public static Cursor getCursorForChildIAItems(int parentRegion, Lang lang) throws SQLException {
        if (lang != null) {
            // Identical to getCursorForChildItems except for the regionID > 0 condition.
            String query = "select reg.regionID, reg.iconSymbol, reg._id, loc.name "
                    + "from region as reg "
                    + "inner join regionLoc as loc on "
                    + "(reg.parentRegion is not null and reg.parentRegion = " + parentRegion
                    + " and reg.regionID > 0 "
                    + " and loc.lang = '" + lang.toString() + "' and reg._id = loc.region) "
                    + "order by reg.reg_order";
            final Dao<RegionLocE, Long> dao = getRegionLocDao();
            CloseableIterator<String[]> iterator = dao.queryRaw(query).closeableIterator();
            AndroidDatabaseResults results = (AndroidDatabaseResults) iterator.getRawResults();
            return results.getRawCursor();
        } else {
            return null;
        }
    }

    /**
     * isLocation true searches top-level regions and false searches children. A null isLocation
     * fails on unboxing, and a null lang fails on toString, each with a NullPointerException.
     */
    public static String getRegionNameByRegionID(Long regionID, Lang lang, Boolean isLocation) throws SQLException {
        String query = "select loc.name"
                + " from regionLoc as loc "
                + "inner join region as reg "
                + "on reg._id"
                + " = loc.region"
                + " where reg.regionID = "
                + regionID
                + " and reg.parentRegion" + (isLocation ? " is null " : " is not null ")
                + " and loc.lang"
                + " = '" + lang.toString() + "'";

        final Dao<RegionLocE, Long> dao = getRegionLocDao();
        // The raw row mapper fills RegionLocE objects from the selected columns by name. Only name
        // is selected, so only that field is meaningful.
        Collection<RegionLocE> regionLocs = dao.queryRaw(query, dao.getRawRowMapper()).getResults();

        if (regionLocs != null) {
            for (RegionLocE region : regionLocs) {
                if (region.getName() != null) {
                    return region.getName();
                }
            }
        }
        // When no row has a non-null name, the result is an empty string, never null.
        return "";
    }

}
