/*
 * Shared base for the static DAO classes: it hands out an OrmLite Dao for each entity through the
 * single DatabaseHelper, wraps work in transactions, and builds equality lookups and deletes on
 * one to four columns. Subclasses fetch a Dao and then pass it, with column names and values, to
 * the find and delete helpers, usually inside runInTransaction. Each Dao getter creates the shared
 * helper on first use, so callers need no setup of their own.
 */
package se.alvotia.belarus.persistence.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.entity.AdExtraAccountE;
import se.alvotia.belarus.models.entity.AdExtraParameterE;
import se.alvotia.belarus.models.entity.AdImageE;
import se.alvotia.belarus.models.entity.ModifiedStateE;
import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.entity.UserAccountManageEmailE;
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
import se.alvotia.belarus.models.entity.region.RegionE;
import se.alvotia.belarus.models.entity.region.RegionLocE;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.models.other.SectionParameterType;
import se.alvotia.belarus.persistence.DatabaseHelper;

/**
 * GenericDao
 * <article>
 * DAO extension. Responsible for preparing ormlite <code>Dao</code>s and
 * persisting entities.
 * </article>
 */
public class GenericDao<T, PK> {

    /**
     * Goes through DatabaseHelper.getHelper(), which creates the shared helper with the
     * application context on first use and returns the same one afterwards.
     */
    protected static DatabaseHelper getHelper(){
        return DatabaseHelper.getHelper();
    }


    /**
     * getDao is generic in its return type, so the Long key type comes from this signature and is
     * not checked against the entity's id field. OrmLite's DaoManager caches each Dao, so repeated
     * calls reuse it.
     */
    public static Dao<RegionE, Long> getRegionDao() throws SQLException {
        return getHelper().getDao(RegionE.class);
    }

    public static Dao<RegionLocE, Long> getRegionLocDao() throws SQLException {
        return getHelper().getDao(RegionLocE.class);
    }


    public static Dao<CategoryE, Long> getCategoryDao()  throws SQLException{
        return getHelper().getDao(CategoryE.class);
    }

    public static Dao<CategoryLocE, Long> getCategoryLocDao()  throws SQLException{
        return getHelper().getDao(CategoryLocE.class);
    }


    public static Dao<CategoryRedirectE, Long> getCategoryRedirectDao()  throws SQLException{
        return getHelper().getDao(CategoryRedirectE.class);
    }


    public static Dao<CategoryTypeE, Long> getCategoryTypeDao() throws SQLException {
        return getHelper().getDao(CategoryTypeE.class);
    }

    public static Dao<CategoryTypeLocE, Long> getCategoryTypeLocDao() throws SQLException {
        return getHelper().getDao(CategoryTypeLocE.class);
    }

    public static Dao<CategoryParameterValueE, Long> getCategoryParameterValueDao() throws SQLException {
        return getHelper().getDao(CategoryParameterValueE.class);
    }

    public static Dao<CategoryParameterValueLocE, Long> getCategoryParamValueLocDao() throws SQLException {
        return getHelper().getDao(CategoryParameterValueLocE.class);
    }



    public static Dao<CategoryParameterE, Long> getCategoryParameterDao()  throws SQLException{
        return getHelper().getDao(CategoryParameterE.class);
    }

    public static Dao<CategoryParameterLocE, Long> getCategoryParameterLocDao()  throws SQLException{
        return getHelper().getDao(CategoryParameterLocE.class);
    }


    public static Dao<CatTypeAndCatTypeLocE, Long> getCategoryTypeAndCategoryTypeLocDao() throws SQLException {
        return getHelper().getDao(CatTypeAndCatTypeLocE.class);
    }

    public static Dao<CatAndCatLocE, Long> getCategoryAndCategoryLocDao()  throws SQLException{
        return getHelper().getDao(CatAndCatLocE.class);
    }

    public static Dao<CatParamAndCatParamLocE, Long> getCategoryParameterAndCategoryParameterLocDao()  throws SQLException{
        return getHelper().getDao(CatParamAndCatParamLocE.class);
    }

    public static Dao<CatParamValueAndCatParamValueLocE, Long> getCategoryParamValueAndCategoryParamValueLocDao() throws SQLException {
        return getHelper().getDao(CatParamValueAndCatParamValueLocE.class);
    }

    //AD's
    public static Dao<AdE, Long> getAdDao() throws SQLException {
        // These ad-side getters are the ones used by AdImageEDao, AdExtraParameterEDao and
        // AdExtraAccountEDao.
        return getHelper().getDao(AdE.class);
    }
    public static Dao<AdImageE, Long> getAdImageDao() throws SQLException {
        return getHelper().getDao(AdImageE.class);
    }

    public static Dao<AdExtraParameterE, Long> getAdExtraParameterDao() throws SQLException {
        return getHelper().getDao(AdExtraParameterE.class);
    }

    public static Dao<UserAccountE, Long> getUserAccountDao() throws SQLException {
        return getHelper().getDao(UserAccountE.class);
    }

    public static Dao<AdExtraAccountE, Long> getAdExtraAccountDao() throws SQLException {
        return getHelper().getDao(AdExtraAccountE.class);
    }
    public static Dao<ModifiedStateE, Long> getModifyStateDao() throws SQLException {
        return getHelper().getDao(ModifiedStateE.class);
    }
    public static Dao<UserAccountManageEmailE, Long> getUserAccountManageEmailDao() throws SQLException {
        return getHelper().getDao(UserAccountManageEmailE.class);
    }

    public static Dao<SectionParameterType, Long> getSectionParameterType() throws SQLException {
        return getHelper().getDao(SectionParameterType.class);
    }

    public static Dao<SectionParameter, Long> getSectionParameter() throws SQLException {
        return getHelper().getDao(SectionParameter.class);
    }

    /**
     * Builds a new TransactionManager over the helper's connection source on each call.
     * callInTransaction commits if the callable returns and rolls back if it throws, rethrowing as
     * SQLException. Helpers called inside the callable, such as deleteItems from
     * mergeImagesByAdID, use the same connection source and so take part in that transaction.
     */
    protected static <T> T runInTransaction( DatabaseHelper helper, Callable<T> callcable ) throws SQLException {
        TransactionManager transactionManager = new TransactionManager(helper.getConnectionSource());
        return transactionManager.callInTransaction(callcable);
    }

    /**
     * Find the first object whose field equals the given value.
     * @param fieldName field name
     * @param value  object
     * @return saved object
     */
    protected static <T> T findByField( final Dao<T, Long> dao, String fieldName, Object value) throws SQLException {
        // queryForFirst gives null when nothing matches; no ORDER BY is set, so with several
        // matches SQLite decides which row comes back.
        QueryBuilder<T, Long> query = dao.queryBuilder();
        query.where().eq(fieldName, value );
        return dao.queryForFirst( query.prepare() );
    }

    /**
     * Delete objects whose field equals the given value.
     * @param fieldName field name
     * @param value object
     */
    protected static <T> void deleteByField( final Dao<T, Long> dao, String fieldName, Object value) throws SQLException {
        // Deletes every matching row, not just the first; for a foreign column such as ad, passing
        // the entity compares by its id.
        DeleteBuilder<T, Long> deleteBuilder = dao.deleteBuilder();
        deleteBuilder.where().eq(fieldName, value);
        dao.delete(deleteBuilder.prepare());
    }


    protected static <T> T findByTwoFields( final Dao<T, Long> dao, String fieldName, Object value, String fieldName1, Object value1 ) throws SQLException {
        QueryBuilder<T, Long> query = dao.queryBuilder();
        // Conditions are joined with AND. For example, fields ad and parameterID with values 5 and
        // 9 build WHERE ad = 5 AND parameterID = 9, and the method returns the first match or
        // null.
        query.where().eq(fieldName, value).and().eq(fieldName1, value1);
        return dao.queryForFirst(query.prepare());
    }

    protected static <T> T findByThreeFields( final Dao<T, Long> dao, String fieldName, Object value, String fieldName1, Object value1, String fieldName2, Object value2 ) throws SQLException {
        QueryBuilder<T, Long> query = dao.queryBuilder();
        // Three-column variant of the same AND lookup, with the same first-row and null rules.
        query.where().eq(fieldName, value).and().eq(fieldName1, value1).and().eq(fieldName2, value2);
        return dao.queryForFirst(query.prepare());
    }

    protected static <T> T findByFourFields( final Dao<T, Long> dao, String fieldName, Object value, String fieldName1, Object value1, String fieldName2, Object value2, String fieldName3, Object value3 ) throws SQLException {
        QueryBuilder<T, Long> query = dao.queryBuilder();
        // Four-column variant; each extra pair adds one more AND equality.
        query.where().eq(fieldName, value).and().eq(fieldName1, value1).and().eq(fieldName2, value2).and().eq(fieldName3, value3);
        return dao.queryForFirst(query.prepare());
    }


}
