/*
 * Synchronizes the category tree with the database. mergeCollection walks each category and,
 * through the private merge, recurses into its subcategories. Each category is updated or created,
 * and its localization links, redirects and parent links are then written through the other
 * category DAOs. The ids of all merged rows come back so that deleteCascadeByIDsNotIn can remove
 * the rest. updateTypes attaches category types to stored categories, findCategory separates
 * top-level rows from child rows, and dropCascade drops every category-related table.
 */
package se.alvotia.belarus.persistence.dao.category;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.category.CatAndCatLocE;
import se.alvotia.belarus.models.entity.category.CatParamAndCatParamLocE;
import se.alvotia.belarus.models.entity.category.CatParamValueAndCatParamValueLocE;
import se.alvotia.belarus.models.entity.category.CatTypeAndCatTypeLocE;
import se.alvotia.belarus.models.entity.category.CategoryE;
import se.alvotia.belarus.models.entity.category.CategoryLocE;
import se.alvotia.belarus.models.entity.category.CategoryParameterE;
import se.alvotia.belarus.models.entity.category.CategoryParameterLocE;
import se.alvotia.belarus.models.entity.category.CategoryParameterValueE;
import se.alvotia.belarus.models.entity.category.CategoryParameterValueLocE;
import se.alvotia.belarus.models.entity.category.CategoryRedirectE;
import se.alvotia.belarus.models.entity.category.CategoryTypeE;
import se.alvotia.belarus.models.entity.category.CategoryTypeLocE;
import se.alvotia.belarus.persistence.dao.GenericDao;

public class CategoryEDao extends GenericDao {

    /**
     * Returns null when categories is null; otherwise it returns the ids of every merged category
     * and all of its descendants, gathered in one transaction.
     */
    public static Collection<Long> mergeCollection(final Collection<CategoryE> categories, final boolean isEmpty) throws SQLException {
        Collection<Long> ids = null;
        if (categories != null) {
            final Dao<CategoryE, Long> dao = getCategoryDao();
            Collection<Long> result = runInTransaction(getHelper(), new Callable<Collection<Long>>() {
                @Override
                public Collection<Long> call() throws Exception {
                    Collection<Long> ids = new ArrayList<Long>();
                    for (CategoryE category : categories) {
                        // isEmpty is handed down unchanged to each merge and through it to nested
                        // subcategory merges.
                        ids.addAll(merge(dao, category, isEmpty));
                    }
                    return ids;
                }
            });
            return result;
        }
        return ids;
    }

    private static Collection<Long> merge(Dao<CategoryE, Long> dao, CategoryE category, boolean isEmpty) throws SQLException {
        List<Long> ids = new ArrayList<Long>();
        if (category != null && category.getCategoryID() != null) {
            // A categoryID is looked up either among top-level rows or among child rows, chosen by
            // whether the incoming category has a parent. Subcategories get their parent set
            // before their own merge runs, so they are searched among child rows.
            CategoryE categoryE = findCategory(category.getCategoryID(), category.getParentCategory() == null);
            if (categoryE != null) {
                // The reset runs only for a stored top-level category when both versions are
                // present and compareTo returns exactly 1 for incoming versus stored; equal or
                // older versions go straight to the field update.
                if (categoryE.getParentCategory() == null && categoryE.getVersion() != null && category.getVersion() != null &&
                        category.getVersion().compareTo(categoryE.getVersion()) == 1) {
                    // Deletes the stored category's types first, then empties the localization
                    // link collections of the category and of its subcategories; the subcategories
                    // are only touched when the category's own link collection is non-null.
                    CategoryTypeEDao.deleteCascadeByCategory(categoryE);
                    if (categoryE.getCatAndCatLocs() != null) {
                        categoryE.getCatAndCatLocs().clear();
                        if (categoryE.getSubCategories() != null) {
                            for (CategoryE subCategory : categoryE.getSubCategories()) {
                                subCategory.getCatAndCatLocs().clear();
                            }
                        }
                    }
                }
                categoryE.update(category);
                dao.update(categoryE);
                // From here on the stored row, with its database id, stands for the category, so
                // links, redirects and children below reference it rather than the incoming copy.
                category = categoryE;
            } else {
                dao.create(category);
            }

            if (category.getLocCategories() != null) {
                Collection<CatAndCatLocE> catAndCatLocs = new ArrayList<>(category.getLocCategories().size());
                for (CategoryLocE loc : category.getLocCategories()) {
                    // Localizations are shared and deduplicated by (lang, name). A link row is
                    // only inserted when the category is not linked to that localization yet.
                    loc = CategoryLocEDao.merge(loc);
                    if (loc != null && findByTwoFields(getCategoryAndCategoryLocDao(), CatAndCatLocE.FIELD_CATEGORY, category, CatAndCatLocE.FIELD_CATEGORY_LOC, loc) == null) {
                        CatAndCatLocE catAndCatLoc = new CatAndCatLocE();
                        catAndCatLoc.setCategoryLoc(loc);
                        catAndCatLoc.setCategory(category);
                        catAndCatLocs.add(catAndCatLoc);
                    }
                }
                // Only the links that are missing are inserted; an empty list still goes through
                // addCollection.
                CatAndCatLocEDao.addCollection(catAndCatLocs);
            }

            if (category.getRedirectCategories() != null) {
                for (CategoryRedirectE redirect : category.getRedirectCategories()) {
                    // Each redirect is pointed at the category row being merged before the
                    // redirects are merged.
                    redirect.setRedirectCategory(category);
                }
                CategoryRedirectEDao.mergeCollection(category.getRedirectCategories());
            }
            if (category.getSubCategories() != null) {
                for (CategoryE subCategory : category.getSubCategories()) {
                    subCategory.setParentCategory(category);
                }
                // Recursion goes depth first, so descendant ids come before the category's own id:
                // a top category with two children yields [child1, child2, top].
                ids.addAll(mergeCollection(category.getSubCategories(), isEmpty));
            }
            ids.add(category.getId());
        }
        return ids;
    }

    /**
     * Loads only the _id column of rows not in ids and deletes those rows by id. Given the ids
     * returned by mergeCollection, this removes every category row that the merge did not touch.
     */
    public static void deleteCascadeByIDsNotIn(Collection<Long> ids) throws SQLException {
        long t1 = System.currentTimeMillis();
        Dao<CategoryE, Long> dao = getCategoryDao();
        QueryBuilder<CategoryE, Long> queryBuilder = dao.queryBuilder();
        queryBuilder.selectColumns("_id").where().notIn("_id", ids);
        List<CategoryE> categories = dao.query(queryBuilder.prepare());
        if (categories != null) {
            List<Long> selectedIDs = new ArrayList<>(categories.size());
            for (CategoryE category : categories) {
                selectedIDs.add(category.getId());
            }
            dao.deleteIds(selectedIDs);
        }
    }

    public static void dropCascade() throws SQLException {
        // Drops thirteen tables one by one, each with ignoreErrors set to true, so a table that
        // does not exist does not stop the tables that follow.
        TableUtils.dropTable(getCategoryDao().getConnectionSource(), CategoryE.class, true);
        TableUtils.dropTable(getCategoryLocDao().getConnectionSource(), CategoryLocE.class, true);
        TableUtils.dropTable(getCategoryRedirectDao().getConnectionSource(), CategoryRedirectE.class, true);
        TableUtils.dropTable(getCategoryParameterDao().getConnectionSource(), CategoryParameterE.class, true);
        TableUtils.dropTable(getCategoryParameterLocDao().getConnectionSource(), CategoryParameterLocE.class, true);
        TableUtils.dropTable(getCategoryParameterValueDao().getConnectionSource(), CategoryParameterValueE.class, true);
        TableUtils.dropTable(getCategoryParamValueLocDao().getConnectionSource(), CategoryParameterValueLocE.class, true);
        TableUtils.dropTable(getCategoryTypeDao().getConnectionSource(), CategoryTypeE.class, true);
        TableUtils.dropTable(getCategoryTypeLocDao().getConnectionSource(), CategoryTypeLocE.class, true);
        TableUtils.dropTable(getCategoryAndCategoryLocDao().getConnectionSource(), CatAndCatLocE.class, true);
        TableUtils.dropTable(getCategoryTypeAndCategoryTypeLocDao().getConnectionSource(), CatTypeAndCatTypeLocE.class, true);
        TableUtils.dropTable(getCategoryParameterAndCategoryParameterLocDao().getConnectionSource(), CatParamAndCatParamLocE.class, true);
        TableUtils.dropTable(getCategoryParamValueAndCategoryParamValueLocDao().getConnectionSource(), CatParamValueAndCatParamValueLocE.class, true);
    }

    /**
     * For each incoming category with a categoryID, finds the stored row by categoryID alone,
     * attaches the incoming types to that stored row, and merges them; a category with no stored
     * row or no types is skipped, and the method returns null.
     */
    public static Void updateTypes(final Collection<CategoryE> categories) throws SQLException {
        if (categories != null) {
            final Dao<CategoryE, Long> dao = getCategoryDao();
            runInTransaction(getHelper(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (CategoryE category : categories) {
                        if (category != null && category.getCategoryID() != null) {
                            System.out.println(category.getCategoryID());
                            CategoryE categoryE = findByField(dao, "categoryID", category.getCategoryID());
                            if (categoryE != null && category.getCategoryTypes() != null) {
                                for (CategoryTypeE type : category.getCategoryTypes()) {
                                    // The stored category is used here so the types reference a
                                    // row that has a database id.
                                    type.setCategory(categoryE);
                                }
                                CategoryTypeEDao.mergeCollection(category.getCategoryTypes());
                            }
                        }
                    }
                    return null;
                }
            });
        }
        return null;
    }

    public static CategoryE findCategory(Long id, boolean isTopLevel) throws SQLException {
        Dao<CategoryE, Long> dao = getCategoryDao();
        QueryBuilder<CategoryE, Long> builder = dao.queryBuilder();
        // The same categoryID can occur at top level and as a child, so the parentCategory null
        // check decides which row matches; the first match is returned, or null.
        if (isTopLevel) {
            builder.where().eq("categoryID", id).and().isNull("parentCategory");
        } else {
            builder.where().eq("categoryID", id).and().isNotNull("parentCategory");
        }
        return dao.queryForFirst(builder.prepare());
    }
}
