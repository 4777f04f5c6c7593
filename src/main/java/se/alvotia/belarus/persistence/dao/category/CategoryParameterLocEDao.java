/*
 * Removes duplicate parameter localizations and reads localized parameters for display. merge
 * searches for a row with the same language, name and, when one is set, suffix, and creates a row
 * only when none exists. The two query methods join categoryParameter through the
 * catParamAndCatParamLocE link table to categoryParameterLoc. They map each row to a
 * SectionParameter with its raw row mapper and order rows by cat_param_order.
 */
package se.alvotia.belarus.persistence.dao.category;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.category.CategoryParameterLocE;
import se.alvotia.belarus.models.enums.CategoryParameterType;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.persistence.dao.GenericDao;

public class CategoryParameterLocEDao extends GenericDao {

  /**
   * Only the lookup values have each single quote doubled: a name of O'Neil is searched as
   * O''Neil. A row created here keeps the original, unescaped text.
   */
  public static CategoryParameterLocE merge(final CategoryParameterLocE categoryParameterLoc) throws SQLException {
    if (categoryParameterLoc == null) return null;
    final Dao<CategoryParameterLocE, Long> dao = getCategoryParameterLocDao();
    return runInTransaction(getHelper(), new Callable<CategoryParameterLocE>() {
      @Override
      public CategoryParameterLocE call() throws Exception {
        CategoryParameterLocE loc = null;
        // With a suffix, the match needs language, name and suffix. Without one, only language and
        // name are compared, so a stored row with any suffix can be returned.
        if (categoryParameterLoc.getSuffix() != null) {
          loc = findByThreeFields(dao,
            "lang", categoryParameterLoc.getLocale(),
            "name", (categoryParameterLoc.getName() != null && categoryParameterLoc.getName().contains("'")) ? categoryParameterLoc.getName().replaceAll("'", "''") : categoryParameterLoc.getName(),
            "suffix", (categoryParameterLoc.getSuffix() != null && categoryParameterLoc.getSuffix().contains("'")) ? categoryParameterLoc.getSuffix().replaceAll("'", "''") : categoryParameterLoc.getSuffix());
        	} else {
        	  loc = findByTwoFields(dao,
  	          "lang", categoryParameterLoc.getLocale(),
  	          "name", (categoryParameterLoc.getName() != null && categoryParameterLoc.getName().contains("'")) ? categoryParameterLoc.getName().replaceAll("'", "''") : categoryParameterLoc.getName());
        	}
        // When nothing matches, the incoming object itself is created and returned, so the caller
        // always gets a stored instance.
        if (loc == null) {
          loc = categoryParameterLoc;
          dao.create(loc);
        }
        return loc;
      }
    });
  }

  /**
   * Returns top-level parameters only (parentParemeter is null) whose catgeoryType equals
   * parentCategoryID. Callers pass a categoryType _id here. The filter on loc_param.lang drops any
   * parameter that has no localization in the requested language, even though the joins are left
   * joins.
   */
  public static Collection<SectionParameter> getSectionParameterByTypeID(Long parentCategoryID, CategoryParameterType parameterType, Lang locale) throws SQLException {
    final Dao<CategoryParameterLocE, Long> dao = getCategoryParameterLocDao();
    GenericRawResults<SectionParameter> result = dao.queryRaw(
      "select param._id, loc_param.name, loc_param.suffix, param.isOptional, param.parameterID, param.parameterSectionType, param.parameterStartID, param.parameterEndID, param.parameterStartRange, param.parameterEndRange, param.minValue, param.maxValue, param.step, param.catgeoryType from "
      + "categoryParameter as param left join catParamAndCatParamLocE as ref on param._id = ref.categoryParameter "
      + "left join categoryParameterLoc as loc_param on ref.categoryParameterLoc = loc_param._id "
      + "where param.parentParemeter is null and param.catgeoryType = " + parentCategoryID + " and param.catgeoryParameterType = '" + parameterType.toString() + "' and loc_param.lang = '" + locale.toString() + "' order by param.cat_param_order", getSectionParameter().getRawRowMapper());
    return result.getResults();
  }
  
  /**
   * Returns nested parameters under the given parentGroupID, which is bound through the ?
   * placeholder. String.valueOf turns a null parentGroupID into the text "null". Unlike the
   * top-level query, this select has no catgeoryType column.
   */
  public static Collection<SectionParameter> getSectionParameterByTypeIDAndParentGroupID(Long parentCategoryID, String parentGroupID, CategoryParameterType parameterType, Lang locale) throws SQLException {
    final Dao<CategoryParameterLocE, Long> dao = getCategoryParameterLocDao();
    GenericRawResults<SectionParameter> result = dao.queryRaw(
      "select param._id, loc_param.name, loc_param.suffix, param.isOptional, param.parameterID, param.parameterSectionType, param.parameterStartID, param.parameterEndID, param.parameterStartRange, param.parameterEndRange, param.minValue, param.maxValue, param.step from "
      + "categoryParameter as param left join catParamAndCatParamLocE as ref on param._id = ref.categoryParameter "
      + "left join categoryParameterLoc as loc_param on ref.categoryParameterLoc = loc_param._id "
      + "where param.catgeoryType = " + parentCategoryID + " and param.parentParemeter is not null and param.parentGroupID = ? and param.catgeoryParameterType = '" + parameterType.toString() + "' and loc_param.lang = '" + locale.toString() + "' order by param.cat_param_order", getSectionParameter().getRawRowMapper(),
      String.valueOf(parentGroupID));
    return result.getResults();
  }
  
}
