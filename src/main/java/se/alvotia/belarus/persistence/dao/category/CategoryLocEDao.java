/*
 * Manages category localizations and the raw SQL reads used to list categories. merge deduplicates
 * localizations by language and name. The three cursor methods join category, catAndCatLocE and
 * categoryLoc, and the child variants also join categoryRedirect, to return Android cursors of
 * localized rows in cat_order. getCategoryNameByCategoryID and isEmpty answer single lookups for
 * one language.
 */
package se.alvotia.belarus.persistence.dao.category;

import android.database.Cursor;

import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.category.CategoryE;
import se.alvotia.belarus.models.entity.category.CategoryLocE;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.persistence.dao.GenericDao;

public class CategoryLocEDao extends GenericDao {

    /**
     * Returns the stored localization with the same language and name, creating the given one when
     * none exists; null input returns null.
     */
    public static CategoryLocE merge(final CategoryLocE categoryLoc) throws SQLException {
        if (categoryLoc != null) {
            final Dao<CategoryLocE, Long> dao = getCategoryLocDao();
            CategoryLocE result = runInTransaction(getHelper(), new Callable<CategoryLocE>() {
                @Override
                public CategoryLocE call() throws Exception {
                    // Single quotes are doubled, so "it's" becomes "it''s"; this doubled form is
                    // used only for the lookup, and a newly created row keeps the name unchanged.
                    String name = categoryLoc.getName() != null && categoryLoc.getName().contains("'") ? categoryLoc.getName().replaceAll("'", "''") : categoryLoc.getName();
                    CategoryLocE categoryLocE = findByTwoFields(dao, "lang", categoryLoc.getLocale(), "name", name);
                    if (categoryLocE == null) {
                        categoryLocE = categoryLoc;
                        dao.create(categoryLocE);
                    }
                    return categoryLocE;
                }
            });
            return result;
        }
        return null;
    }

    /**
     * Lists top-level categories with their localized name in the given language, returning the
     * columns categoryID, iconSymbol, _id and name; a null language returns null.
     */
    public static Cursor getCursorForGroupItems(Lang lang) throws SQLException {
        if (lang != null) {
            long t1 = System.currentTimeMillis();
            Dao<CategoryE, Long> dao = getCategoryDao();
            String sql = "select cat.categoryID, cat.iconSymbol, cat._id, loc.name from " +
                    "category as cat left join catAndCatLocE as ref on cat._id = ref.category left join " +
                    "categoryLoc as loc on ref.categoryLoc = loc._id where cat.parentCategory is null and loc.lang = '" +
                    lang.toString() + "' order by cat.cat_order";
            // The iterator is not closed here, so the returned cursor stays readable and closing
            // it is left to the caller.
            CloseableIterator<String[]> iterator = dao.queryRaw(sql).closeableIterator();
            AndroidDatabaseResults results = (AndroidDatabaseResults) iterator.getRawResults();
            return results.getRawCursor();
        }
        return null;
    }

    /**
     * Lists the children of parentID in cat_order, each with its localized name and redirect
     * columns. sub_name is the localized name of the parent of the category whose categoryID
     * equals the redirect's redirectCategoryID.
     */
    public static Cursor getCursorForChildItems(int parentID, Lang lang) throws SQLException {
        if (lang != null) {
            long t1 = System.currentTimeMillis();
            Dao<CategoryE, Long> dao = getCategoryDao();
            String sql = "select cat1.categoryID, cat1.iconSymbol, cat1._id, loc1.name, redir.redirectCategory, redir.redirectCategoryID, " +
                    "re.name as sub_name from category as cat1 left join catAndCatLocE as ref1 on " +
                    "cat1._id = ref1.category left join categoryLoc as loc1 on ref1.categoryLoc = loc1._id left join " +
                    "categoryRedirect as redir on cat1._id = redir.redirectCategory left join (select * from " +
                    "categoryRedirect as redir2 left join category as cat2 on " +
                    "redir2.redirectCategoryID = cat2.categoryID left join catAndCatLocE as ref2 on cat2.parentCategory = ref2.category " +
                    "inner join categoryLoc as loc2 on loc2._id = ref2.categoryLoc and loc2.lang = '" + lang.toString() +
                    "') as re on re.redirectCategory = redir.redirectCategory " +
                    "where cat1.parentCategory is not null and cat1.parentCategory = " + parentID + " and loc1.lang = '" + lang.toString() + "' " +
                    "order by cat1.cat_order";
            // The cursor is taken from the still-open raw results, and the caller is responsible
            // for closing it.
            CloseableIterator<String[]> iterator = dao.queryRaw(sql).closeableIterator();
            AndroidDatabaseResults results = (AndroidDatabaseResults) iterator.getRawResults();
            return results.getRawCursor();
        }
        return null;
    }

    /**
     * Lists children of parentID that have no redirect row and whose categoryID is above zero,
     * with the columns categoryID, iconSymbol, _id and name, in the given language.
     */
    public static Cursor getCursorForChildIAItems(int parentID, Lang lang) throws SQLException {
        if (lang != null) {
            Dao<CategoryE, Long> dao = getCategoryDao();
            String sql = "select cat1.categoryID, cat1.iconSymbol, cat1._id, loc1.name from " +
                    "category as cat1 left join categoryRedirect as redir on cat1._id = redir.redirectCategory " +
                    "left join catAndCatLocE as ref1 on cat1._id = ref1.category left join categoryLoc" +
                    " as loc1 on ref1.categoryLoc = loc1._id where redir.redirectCategory is null and cat1.parentCategory is not null and cat1.parentCategory = " +
                    parentID + " and cat1.categoryID > 0  and loc1.lang = '" + lang.toString() + "' order by cat1.cat_order";
            CloseableIterator<String[]> iterator = dao.queryRaw(sql).closeableIterator();
            AndroidDatabaseResults results = (AndroidDatabaseResults) iterator.getRawResults();
            return results.getRawCursor();
        }
        return null;
    }

    /**
     * Returns the first non-null localized name for the categoryID in lang, or an empty string
     * when none is found. lang must not be null, since toString is called on it.
     */
    public static String getCategoryNameByCategoryID(Long categoryID, Lang lang, boolean hasParent) throws SQLException {
        Dao<CategoryLocE, Long> dao = getCategoryLocDao();
        StringBuilder sb = new StringBuilder();
        sb.append("select loc1.name from category as cat1 left join ")
                .append("catAndCatLocE as ref1 on cat1._id = ref1.category left join ")
                .append("categoryLoc as loc1 on ref1.categoryLoc = loc1._id where cat1.")
                .append("categoryID = ").append(categoryID);
        // With hasParent false, no parent condition is added, so a matching top-level row or child
        // row can supply the name.
        if (hasParent) {
            sb.append(" and cat1.").append("parentCategory is not null");
        }
        String sql = sb.append(" and loc1.").append("lang = '").append(lang.toString()).append("'").toString();
        // Each raw row is mapped into a CategoryLocE with the DAO's raw row mapper, and only its
        // name is read below.
        GenericRawResults<CategoryLocE> rawResults = dao.queryRaw(sql, dao.getRawRowMapper());
        Collection<CategoryLocE> res = rawResults.getResults();
        if (res != null) {
            for (CategoryLocE loc : res) {
                if (loc.getName() != null) {
                    return loc.getName();
                }
            }
        }
        return "";
    }

    public static boolean isEmpty(Lang lang) throws SQLException {
        Dao<CategoryLocE, Long> dao = getCategoryLocDao();
        // True when no localization row exists for that language, which lets a caller detect that
        // data for a language is still missing.
        return dao.queryBuilder().where().eq("lang", lang).countOf() == 0L;
    }

    public static void deleteItem(CategoryLocE item) throws SQLException {
        Dao<CategoryLocE, Long> busDao = getCategoryLocDao();
        // Deletes only this localization row; link rows that reference it are not touched here.
        busDao.delete(item);
    }
}
