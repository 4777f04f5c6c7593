package se.alvotia.belarus.models.entity.category;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Join table linking a category to one of its localized rows (the category-level counterpart of
 * CatTypeAndCatTypeLocE; CategoryE.catAndCatLocs and CategoryLocE.catAndCatLocs are its two sides).
 */
@DatabaseTable(tableName = CatAndCatLocE.TABLE_NAME)
public class CatAndCatLocE {
    public static final String TABLE_NAME = "catAndCatLocE";
    public static final String FIELD_ID = "_id";
    public static final String FIELD_CATEGORY = "category";
    public static final String FIELD_CATEGORY_LOC = "categoryLoc";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;
    /**
     * Deleting the category row cascades to this link.
     */
    @DatabaseField(
            columnName = FIELD_CATEGORY,
            foreign = true,
            foreignAutoRefresh = true,
            columnDefinition = "long references " + CategoryE.TABLE_NAME + "(_id) on delete cascade",
            index = true)
    private CategoryE category;
    @DatabaseField(
            columnName = FIELD_CATEGORY_LOC,
            foreign = true,
            foreignAutoRefresh = true,
            index = true)
    private CategoryLocE categoryLoc;

    public CategoryE getCategory() {
        return category;
    }

    public void setCategory(CategoryE category) {
        this.category = category;
    }

    public CategoryLocE getCategoryLoc() {
        return categoryLoc;
    }

    public void setCategoryLoc(CategoryLocE categoryLoc) {
        this.categoryLoc = categoryLoc;
    }

    /**
     * Copies both references but not the id.
     */
    public void update(CatAndCatLocE in) {
        setCategory(in.getCategory());
        setCategoryLoc(in.getCategoryLoc());
    }
}
