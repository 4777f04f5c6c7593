/*
 * Removes duplicate value localizations by language and name, and returns a cursor over the
 * localized values of one parameter.
 */
package se.alvotia.belarus.persistence.dao.category;

import android.database.Cursor;

import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.category.CategoryParameterValueLocE;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.persistence.dao.GenericDao;

public class CategoryParameterValueLocEDao extends GenericDao {
	
	/**
	 * Returns the stored localization with the same language and name, or creates the incoming
	 * one. As in the other loc merges, single quotes are doubled only in the lookup values.
	 */
	public static CategoryParameterValueLocE merge(final CategoryParameterValueLocE categoryValueLoc) throws SQLException {
    if (categoryValueLoc == null) return null;
    final Dao<CategoryParameterValueLocE, Long> dao = getCategoryParamValueLocDao();
    return runInTransaction(getHelper(), new Callable<CategoryParameterValueLocE>() {
      @Override
      public CategoryParameterValueLocE call() throws Exception {
	      CategoryParameterValueLocE loc = findByTwoFields(dao, 
	      	"lang", categoryValueLoc.getLocale(),
	      	"name", (categoryValueLoc.getName() != null && categoryValueLoc.getName().contains("'")) ? categoryValueLoc.getName().replaceAll("'", "''") : categoryValueLoc.getName());
	      if (loc == null) {
	        loc = categoryValueLoc;
	        dao.create(loc);
	      }
	      return loc;
      }
    });
  }
	
	/**
	 * The cursor columns are the localization _id, the name, valueID and iconSymbol, ordered by
	 * cat_value_order. Only values with a localization in the requested language appear. The raw
	 * Android cursor is taken from the results iterator and nothing here closes it, so the caller
	 * must close the returned cursor.
	 */
	public static Cursor getCategoryParameterValueLocByParameterID(Long categoryParameterID, Lang locale) throws SQLException {
		long start = System.currentTimeMillis();
		String sql = "select param_value_loc._id, param_value_loc.name, param_value.valueID, param_value.iconSymbol "
			+ "from categoryParameterValue as param_value "
			+ " left join catParamValueAndCatParamValueLocE as ref on param_value._id = ref.categoryParamValue "
			+ "left join categoryParameterValueLoc as param_value_loc on ref.categoryParamValueLoc = param_value_loc._id "
			+ "where param_value.categoryParameter = " + categoryParameterID + " and param_value_loc.lang = '" + locale.toString() + "' order by param_value.cat_value_order";
		GenericRawResults<String[]> rawResults =  getCategoryParamValueLocDao().queryRaw(sql);
		return ((AndroidDatabaseResults) rawResults.closeableIterator().getRawResults()).getRawCursor();
	}
	
}
