/*
 * Maps one row that links a category type to a localized record of it. The row stores two foreign
 * ids, loads both targets on read and offers update to copy them from another instance.
 */
package se.alvotia.belarus.models.entity.category;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = CatTypeAndCatTypeLocE.TABLE_NAME)
public class CatTypeAndCatTypeLocE {
    public static final String TABLE_NAME = "catTypeAndCatTypeLocE";
    public static final String FIELD_ID = "_id";
    public static final String FIELD_CATEGORY_TYPE = "categoryType";
    public static final String FIELD_CATEGORY_TYPE_LOC = "categoryTypeLoc";
    public static final String FIELD_INDEX = "index_cat_type_and_cat_type_loc";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;
    /**
     * Cascading delete on the categoryType reference removes this link when its type row is
     * deleted. Auto refresh loads the full type on every query.
     */
    @DatabaseField(
            columnName = FIELD_CATEGORY_TYPE,
            foreign = true,
            foreignAutoRefresh = true,
            columnDefinition = "long references categoryType" +
                    "(_id) on delete cascade",
            index = true)
    private CategoryTypeE categoryType;
    @DatabaseField(
            columnName = FIELD_CATEGORY_TYPE_LOC,
            foreign = true,
            foreignAutoRefresh = true,
            index = true)
    private CategoryTypeLocE categoryTypeLoc;

    public CategoryTypeE getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(CategoryTypeE categoryType) {
        this.categoryType = categoryType;
    }

    public CategoryTypeLocE getCategoryTypeLoc() {
        return categoryTypeLoc;
    }

    public void setCategoryTypeLoc(CategoryTypeLocE categoryTypeLoc) {
        this.categoryTypeLoc = categoryTypeLoc;
    }

    /**
     * Copies both references from in. The class declares no id accessor, so the generated key is
     * set only by the database.
     */
    public void update(CatTypeAndCatTypeLocE in) {
        setCategoryType(in.getCategoryType());
        setCategoryTypeLoc(in.getCategoryTypeLoc());
    }
}
