/*
 * Holds a redirect target category in the categoryRedirect table via ORMLite. The target is kept
 * both as a foreign reference and as a separate numeric ID column.
 */
package se.alvotia.belarus.models.entity.category;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = CategoryRedirectE.TABLE_NAME)
public class CategoryRedirectE {

    //table
    public static final String TABLE_NAME = "categoryRedirect";
    //fields
    public static final String FIELD_ID = "_id";
    public static final String FIELD_REDIRECT_CATEGORY = "redirectCategory";
    public static final String FIELD_REDIRECT_CATEGORY_ID = "redirectCategoryID";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;

    /**
     * The declared cascade deletes this row when the referenced category row is deleted.
     * foreignAutoRefresh makes each read load the full CategoryE with an extra query.
     */
    @DatabaseField(columnDefinition = "long references category(_id) on delete cascade",
            columnName = FIELD_REDIRECT_CATEGORY, index = true, foreign = true, foreignAutoRefresh = true)
    private CategoryE redirectCategory;

    /**
     * This is a separate column from redirectCategory, and setting either one leaves the other
     * unchanged.
     */
    @DatabaseField(columnName = FIELD_REDIRECT_CATEGORY_ID, index = true)
    private Long redirectCategoryID;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public CategoryE getRedirectCategory() {
        return redirectCategory;
    }

    public void setRedirectCategory(CategoryE redirectCategory) {
        this.redirectCategory = redirectCategory;
    }

    public Long getRedirectCategoryID() {
        return redirectCategoryID;
    }

    public void setRedirectCategoryID(Long redirectCategoryID) {
        this.redirectCategoryID = redirectCategoryID;
    }

    /**
     * Copies both target fields from e but not id, so the receiver keeps its row identity. A null
     * e throws NullPointerException.
     */
    public void update(CategoryRedirectE e) {
        setRedirectCategoryID(e.getRedirectCategoryID());
        setRedirectCategory(e.getRedirectCategory());
    }

}
