package se.alvotia.belarus.models.convertor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import se.alvotia.belarus.models.entity.category.CategoryParameterE;
import se.alvotia.belarus.models.entity.category.CategoryParameterLocE;
import se.alvotia.belarus.models.enums.CategoryParameterType;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.models.enums.SectionType;
import se.alvotia.belarus.models.to.category.CategoryParameterTO;
import se.alvotia.belarus.models.to.category.CategoryParameterValueTO;

/**
 * Converts parameter lists, nesting child parameters under parent parameters of type
 * SPINNER_GROUP_VIEW_EX.
 */
public class CategoryParameterConverter {

    /***
     * It used static HashMap variable for keep parent parameter in HashMap for further use.
     */
    private static HashMap<String, CategoryParameterE> parentParameters = new HashMap<>();

    /***
     * This method convert CategoryParameterTO objects to Collection of CategoryParameterE objects
     */
    public static Collection<CategoryParameterE> convertCategoryParameters(Collection<CategoryParameterTO> categoryParameters, CategoryParameterType categoryParameterType, Lang locale) {
        Collection<CategoryParameterE> categoryParamEntList = new LinkedList<>();
        // The counter advances for skipped parameters too, so returned orders can have gaps.
        long paramOrderNumber = 0;
        for (CategoryParameterTO parameter : categoryParameters) {
            CategoryParameterE parameterEntity = getCategoryParameter(parameter, categoryParameterType, paramOrderNumber, locale);
            if (parameterEntity != null) {
                categoryParamEntList.add(parameterEntity);
            }
            paramOrderNumber++;
        }

        // add parent category parameters (parent parameters already contain values)
        for (String parameterName : parentParameters.keySet()) {
            ((LinkedList<CategoryParameterE>) categoryParamEntList).addFirst(parentParameters.get(parameterName));
        }
        // Clearing stops parents from leaking into the next call, for example the NEWAD list after
        // the LIST list.
        parentParameters.clear();
        return categoryParamEntList;
    }

    /***
     * The function create CategoryParameterE object using CategoryParameterTO object.
     * @param categoryParameterTO CategoryParameterTO object
     * @return CategoryParameterE object, or null if the parameter was kept as or attached to a parent parameter.
     */
    private static CategoryParameterE getCategoryParameter(CategoryParameterTO categoryParameterTO, CategoryParameterType categoryParameterType, long paramOrderNumber, Lang locale) {

        CategoryParameterE categoryParameter = new CategoryParameterE();
        // A null flag from the server means the parameter is required.
        categoryParameter.setIsOptional((categoryParameterTO.getIsOptional() != null) ? categoryParameterTO.getIsOptional() : false);
        categoryParameter.setParameterID(categoryParameterTO.getParameterID());
        categoryParameter.setSectionType(SectionType.getSectionTypeByType(categoryParameterTO.getType(), categoryParameterTO.getStyle(), categoryParameterTO.getParentParameterID() != null));
        categoryParameter.setLocCategoryParameters(getLocCategoryParameters(categoryParameterTO, locale));
        categoryParameter.setParameterType(categoryParameterType);
        categoryParameter.setOrder(paramOrderNumber);
        categoryParameter.setParameterStartID(categoryParameterTO.getParameterStartID());
        categoryParameter.setParameterEndID(categoryParameterTO.getParameterEndID());
        categoryParameter.setStartRange(categoryParameterTO.getStartRange());
        categoryParameter.setEndRange(categoryParameterTO.getEndRange());
        categoryParameter.setStep(categoryParameterTO.getStep());
        categoryParameter.setMinValue(categoryParameterTO.getMinValue());
        categoryParameter.setMaxValue(categoryParameterTO.getMaxValue());

        // if SectionType of categoryParameter is SPINNER_GROUP_VIEW_EX
        // so - categoryParameter is parent parameter and should be used for binding children parameters
        // in such case - parse CategoryParameterValueTO and save in categoryParameter
        if (categoryParameter.getSectionType().equals(SectionType.SPINNER_GROUP_VIEW_EX)) {
            // set categoryParameter values
            if (categoryParameterTO.getValues() != null) {
                categoryParameter.setCategoryValues(CategoryParameterValueConverter.convertCategoryValues(categoryParameterTO.getValues(), categoryParameter.getSectionType(), locale));
            }

            // add (temporarily) parent parameter into HashMap
            parentParameters.put(categoryParameter.getParameterID(), categoryParameter);
            return null;
        }


        // if categoryParameterTO containing parent parameter -> add the parameter to sub parameter and return null
        if (parentParameters.containsKey(categoryParameterTO.getParentParameterID())) {

            CategoryParameterE parentcategoryParameter = parentParameters.get(categoryParameterTO.getParentParameterID());
            // Sub parameters are built from this child's values only the first time; later
            // children of the same parent are dropped.
            if (parentcategoryParameter.getSubParameters() == null) {
                parentcategoryParameter.setSubParameters(getCategorySubParameters(categoryParameterTO, categoryParameter, locale));
            }
            return null;
        }
        // if the sub parameter name of categoryParameterTO refers to a parent parameter in parentParameters Hash map
        // -> add the parameter to the sub parameter list of that parent parameter and return null

        if ((categoryParameterTO.getSubparamName() != null) && parentParameters.containsKey(categoryParameterTO.getSubparamName())) {
            CategoryParameterE parentcategoryParameter = parentParameters.get(categoryParameterTO.getSubparamName());

            List<CategoryParameterE> parameters = new ArrayList<>();
            if (parentcategoryParameter.getSubParameters() != null) {
                parameters.addAll(parentcategoryParameter.getSubParameters());
            }

            // The group ID joins name and value, so name "brand" and value "5" give "brand_5".
            categoryParameter.setParentGroupID(categoryParameterTO.getSubparamName() + "_" + categoryParameterTO.getSubparamValue());
            // Order is 1-based in the sub list: the first child gets 1, the next 2.
            categoryParameter.setOrder(parameters.size() + 1L);
            // Unlike the regular branch, values are converted without a null check, so a null
            // value list fails here.
            categoryParameter.setCategoryValues(CategoryParameterValueConverter.convertCategoryValues(categoryParameterTO.getValues(), categoryParameter.getSectionType(), locale));
            parameters.add(categoryParameter);
            parentcategoryParameter.setSubParameters(parameters);

            return null;
        }


        if (categoryParameterTO.getValues() != null) {
            // list of parameter values of regular parameters (from the list of them!)
            categoryParameter.setCategoryValues(CategoryParameterValueConverter.convertCategoryValues(categoryParameterTO.getValues(), categoryParameter.getSectionType(), locale));
        }

        return categoryParameter;
    }

    /**
     * Splits the values into one sub parameter per distinct value parent ID, each a copy of the
     * parent parameter.
     */
    private static Collection<CategoryParameterE> getCategorySubParameters(CategoryParameterTO parentParameterTO, CategoryParameterE parentParameter, Lang locale) {
        // map for keeping parameters
        Map<String, CategoryParameterE> parameterEntityMap = new HashMap<>();

        SectionType sectionType = parentParameter.getSectionType();
        String parentID = null;
        CategoryParameterE parameterEntity = null;
        // Value order restarts at 0 whenever the parent ID changes, so values for one parent ID
        // that come back after another reset their count.
        long valueOrderNumber = 0;
        long paramOrderNumber = 0;
        for (CategoryParameterValueTO value : parentParameterTO.getValues()) {
            // new parentID
            if (parentID == null || !parentID.equals(value.getParentID())) {
                // current parameter is not exists
                if (!parameterEntityMap.containsKey(value.getParentID())) {
                    parameterEntity = new CategoryParameterE();
                    // basic parent values
                    parameterEntity.update(parentParameter);
                    // Sets the ID to itself, so the ID copied from the parent is kept.
                    parameterEntity.setParameterID(parameterEntity.getParameterID());
                    parameterEntity.setOrder(paramOrderNumber);
                    parameterEntity.setParentGroupID(value.getParentID());
                    // create new list
                    parameterEntity.setCategoryValues(new LinkedList<>());

                    // add parameter into collection
                    parameterEntityMap.put(value.getParentID(), parameterEntity);
                    paramOrderNumber++;
                } else {
                    parameterEntity = parameterEntityMap.get(value.getParentID());
                }

                // starting new list (list starts with new value of parentID -> nullify valueOrderNumber
                valueOrderNumber = 0;
            }

            // add value into
            parameterEntity.getCategoryValues().add(CategoryParameterValueConverter.getCategoryParamValue(value, sectionType, valueOrderNumber, locale));
            valueOrderNumber++;

            parentID = value.getParentID();

        } // end of categories (parameter values) cycle

        // HashMap values come back in unspecified order; the order field, not the iteration order,
        // holds the sequence.
        return parameterEntityMap.values();
    }

    private static Collection<CategoryParameterLocE> getLocCategoryParameters(CategoryParameterTO categoryParameterTO, Lang locale) {

        Collection<CategoryParameterLocE> locCategoryParameters = new ArrayList<>(1);

        CategoryParameterLocE categoryParameterLoc = new CategoryParameterLocE();
        categoryParameterLoc.setName((categoryParameterTO.getTitle() != null) ? categoryParameterTO.getTitle().trim() : null);
        // An empty suffix becomes null; one made only of spaces survives as an empty string after
        // trim.
        categoryParameterLoc.setSuffix((categoryParameterTO.getSuffix() != null && categoryParameterTO.getSuffix().length() > 0) ? categoryParameterTO.getSuffix().trim() : null);
        categoryParameterLoc.setLocale(locale);

        locCategoryParameters.add(categoryParameterLoc);

        return locCategoryParameters;

    }

}
