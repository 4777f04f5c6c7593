/*
 * Removes duplicate category-type localizations and reads a category's types with localized names.
 * It can also fill each type with its parameters through CategoryParameterLocEDao.
 */
package se.alvotia.belarus.persistence.dao.category;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.category.CategoryTypeLocE;
import se.alvotia.belarus.models.enums.CategoryParameterType;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.models.other.SectionParameterType;
import se.alvotia.belarus.persistence.dao.GenericDao;

public class CategoryTypeLocEDao extends GenericDao {
	
	public static CategoryTypeLocE merge(final CategoryTypeLocE categoryTypeLoc) throws SQLException {
    if (categoryTypeLoc == null) return null;
    final Dao<CategoryTypeLocE, Long> dao = getCategoryTypeLocDao();
    return runInTransaction(getHelper(), new Callable<CategoryTypeLocE>() {
      @Override
      public CategoryTypeLocE call() throws Exception {
        CategoryTypeLocE loc = null;
        // With nameIA set, the match needs language, name and nameIA. Without it, only language
        // and name are compared. Single quotes are doubled only in the lookup values, and a
        // created row keeps the original text.
        if (categoryTypeLoc.getNameIA() != null) {
          loc = findByThreeFields(dao,
        	  "lang", categoryTypeLoc.getLocale(),
        	  "name", (categoryTypeLoc.getName() != null && categoryTypeLoc.getName().contains("'")) ? categoryTypeLoc.getName().replaceAll("'", "''") : categoryTypeLoc.getName(),
        	  "nameIA", (categoryTypeLoc.getNameIA() != null && categoryTypeLoc.getNameIA().contains("'")) ? categoryTypeLoc.getNameIA().replaceAll("'", "''") : categoryTypeLoc.getNameIA());
        } else {
        	loc = findByTwoFields(dao,
        	  "lang", categoryTypeLoc.getLocale(),
        	  "name", (categoryTypeLoc.getName() != null && categoryTypeLoc.getName().contains("'")) ? categoryTypeLoc.getName().replaceAll("'", "''") : categoryTypeLoc.getName());
        }
        if (loc == null) {
          loc = categoryTypeLoc;
          dao.create(loc);
        }
        return loc;
      }
    });
  }
	
	/**
	 * A null categoryID returns null. For example, a categoryID of -12 queries cat.categoryID 12.
	 * Only types with a localization in the requested language are returned, ordered by
	 * type_order.
	 */
	public static Collection<SectionParameterType> getSectionParameterTypesByCategoryID(Long categoryID, CategoryParameterType parameterType, Lang locale) throws SQLException {
		if (categoryID == null) return null;
		long start = System.currentTimeMillis();
		categoryID = Math.abs(categoryID); // the query matches on the absolute category ID
		Collection<SectionParameterType> parameterTypes = getCategoryTypeLocDao().queryRaw(
			"select type._id, loc_type.nameIA, loc_type.name, loc_type.lang, type.noPriceParam, type.category, type.adType from category as cat "
			+ "left join categoryType as type on type.category = cat._id "
			+ "left join catTypeAndCatTypeLocE as ref on ref.categoryType = type._id "
			+ "left join categoryTypeLoc as loc_type on loc_type._id = ref.categoryTypeLoc "
			+ "where cat.categoryID = " + categoryID + " and loc_type.lang = '" + locale.toString() + "' order by type.type_order", getSectionParameterType().getRawRowMapper()).getResults();
		// A null parameterType returns the types without parameters. NEWAD fills newad, and any
		// other type fills list. Each type runs its own query, passing the type's _id as the value
		// matched against catgeoryType.
		if (parameterTypes != null && parameterType != null) for (SectionParameterType type : parameterTypes) {
			if (parameterType.equals(CategoryParameterType.NEWAD)) {
				type.setNewad(
					CategoryParameterLocEDao.getSectionParameterByTypeID(type.getId(), parameterType, locale));
			} else {
				type.setList(
					CategoryParameterLocEDao.getSectionParameterByTypeID(type.getId(), parameterType, locale));
			}
		}
		return parameterTypes;
	}
	
}
