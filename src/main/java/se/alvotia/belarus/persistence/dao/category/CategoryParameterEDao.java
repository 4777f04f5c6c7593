/*
 * Stores category parameters as upserts and then cascades to their related rows. mergeCollection
 * opens one transaction and passes each parameter to merge. merge looks the parameter up by its
 * identifying fields, then either updates the stored row or creates a new one. It then merges the
 * parameter's localizations through CategoryParameterLocEDao and records link rows for them. Next
 * it points each value at the parameter and merges the values through CategoryParameterValueEDao.
 * Last, it points each sub-parameter at the parameter and merges them by calling mergeCollection
 * again.
 */
package se.alvotia.belarus.persistence.dao.category;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

import se.alvotia.belarus.models.entity.category.CatParamAndCatParamLocE;
import se.alvotia.belarus.models.entity.category.CategoryParameterE;
import se.alvotia.belarus.models.entity.category.CategoryParameterLocE;
import se.alvotia.belarus.models.entity.category.CategoryParameterValueE;
import se.alvotia.belarus.persistence.dao.GenericDao;

public class CategoryParameterEDao extends GenericDao {

  /**
   * A null collection returns at once. In every case the result is null, because Void only lets
   * the method fit the Callable-style signature.
   */
  public static Void mergeCollection(final Collection<CategoryParameterE> parameters) throws SQLException {
    if (parameters == null) return null;
    final Dao<CategoryParameterE, Long> dao = getCategoryParameterDao();
    runInTransaction(getHelper(), new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        for (CategoryParameterE parameter : parameters) merge(dao, parameter);
        return null;
      }
    });
    return null;
  }
  
  /**
   * A null parameter, or one with no parameterID, is skipped without error. The lookup key depends
   * on parentGroupID: without one, a row must match parameterID, parameter type and category type;
   * with one, parentGroupID must match too, so the same parameterID in two groups is kept as two
   * rows.
   */
  private static Void merge(Dao<CategoryParameterE, Long> dao, CategoryParameterE parameter) throws SQLException {
    if (parameter == null || parameter.getParameterID() == null)  return null;
    System.out.println(parameter.getParameterID());
    CategoryParameterE pastParameter = null;
    if (parameter.getParentGroupID() == null) {
      pastParameter = findByThreeFields(dao, 
        "parameterID", parameter.getParameterID(),
        "catgeoryParameterType", parameter.getParameterType(),
        "catgeoryType", parameter.getCategoryType());
    } else {
      pastParameter = findByFourFields(dao, 
        "parameterID", parameter.getParameterID(),
        "parentGroupID", parameter.getParentGroupID(),
        "catgeoryParameterType", parameter.getParameterType(),
        "catgeoryType", parameter.getCategoryType());
    }
    // When a stored row matches, its fields are refreshed from the incoming object and the local
    // variable switches to the stored instance. Links, values and sub-parameters below then
    // reference the persisted row rather than the unsaved copy.
    if (pastParameter != null) {
      pastParameter.update(parameter);
      dao.update(pastParameter);
      parameter = pastParameter;
    } else {
      dao.create(parameter);
    }
    
    // work with loc categories
    if (parameter.getLocCategoryParameters() != null) {
      Collection<CatParamAndCatParamLocE> collection = new ArrayList<CatParamAndCatParamLocE>(
        parameter.getLocCategoryParameters().size());
      for (CategoryParameterLocE loc : parameter.getLocCategoryParameters()) {
        // The loc merge returns an existing row with the same language and name (and suffix, when
        // set), or the newly created row. It returns null only for a null entry, and such entries
        // get no link.
        loc = CategoryParameterLocEDao.merge(loc);
        if (loc != null) {
          CatParamAndCatParamLocE link = new CatParamAndCatParamLocE();
          link.setCategoryParameter(parameter);
          link.setCategoryParameterLoc(loc);
          collection.add(link);
        }
      }
      CatParamAndCatParamLocEDao.addCollection(collection);
    }
    
    // add values
    if (parameter.getCategoryValues() != null) {
      for (CategoryParameterValueE value : parameter.getCategoryValues()) {
        // The owning parameter must be set before merging, because
        // CategoryParameterValueEDao.merge skips values that have no parameter and uses the
        // parameter in its lookup.
        value.setCategoryParameter(parameter);
      }
      CategoryParameterValueEDao.mergeCollection(parameter.getCategoryValues());
    }
    
    // add sub parameters
    if (parameter.getSubParameters() != null) {
      for (CategoryParameterE subParameter : parameter.getSubParameters()) 
        subParameter.setParentParameter(parameter);
      // This recursion handles nested sub-parameters at any depth the data holds. A sub-parameter
      // reuses the category type already assigned by its caller, since only the parent link is set
      // here.
      CategoryParameterEDao.mergeCollection(parameter.getSubParameters());
    }
    
    return null;
  }
  
}
