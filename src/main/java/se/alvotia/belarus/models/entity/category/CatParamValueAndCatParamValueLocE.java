/*
 * Maps one link row that joins a category parameter value to a localized record of that value. The
 * row holds two foreign references, and each one is fetched automatically when the row is queried.
 * update re-targets an existing link from another instance and leaves its key unchanged.
 */
package se.alvotia.belarus.models.entity.category;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = CatParamValueAndCatParamValueLocE.TABLE_NAME)
public class CatParamValueAndCatParamValueLocE {
    public static final String TABLE_NAME = "catParamValueAndCatParamValueLocE";
    public static final String FIELD_ID = "_id";
    public static final String FIELD_CATEGORY_PARAMETER_VALUE =
            "categoryParamValue";
    public static final String FIELD_CATEGORY_VALUE_LOC =
            "categoryParamValueLoc";
    public static final String FIELD_INDEX =
            "index_param_value_and_param_value_loc";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;
    /**
     * Declares the reference to the categoryParameterValue table by its literal name, with on
     * delete cascade. Removing a value therefore removes the links that point to it. The localized
     * reference below has no cascade clause.
     */
    @DatabaseField(
            columnName = FIELD_CATEGORY_PARAMETER_VALUE,
            foreign = true,
            index = true,
            columnDefinition = "long references categoryParameterValue" +
                    "(_id) on delete cascade",
            foreignAutoRefresh = true)
    private CategoryParameterValueE categoryParamValue;
    /**
     * Only the localized record's _id is stored here. Auto refresh runs a separate query for that
     * row each time a link is loaded.
     */
    @DatabaseField(
            columnName = FIELD_CATEGORY_VALUE_LOC,
            foreign = true,
            foreignAutoRefresh = true,
            index = true)
    private CategoryParameterValueLocE categoryParamValueLoc;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public CategoryParameterValueE getCategoryParamValue() {
        return categoryParamValue;
    }

    public void setCategoryParamValue(CategoryParameterValueE categoryParamValue) {
        this.categoryParamValue = categoryParamValue;
    }

    public CategoryParameterValueLocE getCategoryParamValueLoc() {
        return categoryParamValueLoc;
    }

    public void setCategoryParamValueLoc(CategoryParameterValueLocE categoryParamValueLoc) {
        this.categoryParamValueLoc = categoryParamValueLoc;
    }

    /**
     * Assigns both references from in but leaves id alone, so the receiver keeps its identity. in
     * must not be null.
     */
    public void update(CatParamValueAndCatParamValueLocE in) {
        setCategoryParamValue(in.getCategoryParamValue());
        setCategoryParamValueLoc(in.getCategoryParamValueLoc());
    }
}
