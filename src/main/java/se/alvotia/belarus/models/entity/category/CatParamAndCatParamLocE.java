/*
 * Maps one link row that pairs a category parameter with one of its localized records, so that a
 * parameter can carry several localizations through a separate table. Both sides are foreign
 * references that ORMLite loads automatically whenever a link row is read. update copies the pair
 * from another link without touching the generated id.
 */
package se.alvotia.belarus.models.entity.category;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = CatParamAndCatParamLocE.TABLE_NAME)
public class CatParamAndCatParamLocE {
    public static final String TABLE_NAME = "catParamAndCatParamLocE";
    public static final String FIELD_ID = "_id";
    public static final String FIELD_CAETGORY_PARAMETER = "categoryParameter";
    public static final String FIELD_CATEGORY_PARAMETER_LOC =
            "categoryParameterLoc";
    public static final String FIELD_INDEX =
            "index_param_and_param_loc";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;
    /**
     * Stored as the parameter's _id. The hand-written column definition adds on delete cascade, so
     * deleting the parameter row also deletes its link rows in the database. The localized side
     * below has no such clause.
     */
    @DatabaseField(
            columnName = FIELD_CAETGORY_PARAMETER,
            foreign = true,
            index = true,
            columnDefinition = "long references " +
                    CategoryParameterE.TABLE_NAME +
                    "(_id) on delete cascade",
            foreignAutoRefresh = true)
    private CategoryParameterE categoryParameter;
    @DatabaseField(
            columnName = FIELD_CATEGORY_PARAMETER_LOC,
            foreign = true,
            index = true,
            foreignAutoRefresh = true)
    private CategoryParameterLocE categoryParameterLoc;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public CategoryParameterLocE getCategoryParameterLoc() {
        return categoryParameterLoc;
    }

    public void setCategoryParameterLoc(CategoryParameterLocE categoryParameterLoc) {
        this.categoryParameterLoc = categoryParameterLoc;
    }

    public CategoryParameterE getCategoryParameter() {
        return categoryParameter;
    }

    public void setCategoryParameter(CategoryParameterE categoryParameter) {
        this.categoryParameter = categoryParameter;
    }

    /**
     * Copies only the two references. Calling it on a persisted row and then saving re-points the
     * link while its _id stays the same. in must be non-null, or the first getter call throws.
     */
    public void update(CatParamAndCatParamLocE in) {
        setCategoryParameter(in.getCategoryParameter());
        setCategoryParameterLoc(in.getCategoryParameterLoc());
    }
}
