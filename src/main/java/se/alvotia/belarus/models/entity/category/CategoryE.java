/*
 * Describes a category node that is stored in the category table and passed between Android
 * components as a Parcelable. Rows form a tree through the self-referencing parent column. The
 * lazy foreign collections query related rows only when they are iterated. update copies content
 * from another instance into a persisted one. The parcel methods carry only six scalar fields, so
 * a category rebuilt from a parcel has no parent, no children and null collections.
 */
package se.alvotia.belarus.models.entity.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.utils.ParcelableUtils;

@DatabaseTable(tableName = CategoryE.TABLE_NAME)
public class CategoryE implements Parcelable {
    public final static String TABLE_NAME = "category";
    public final static String FIELD_ID = "_id";
    public final static String FIELD_CATEGORY_ID = "categoryID";
    public final static String FIELD_PARENT_CATEGORY = "parentCategory";
    public final static String FIELD_ICON_SYMBOL = "iconSymbol";
    public final static String FIELD_ORDER = "cat_order";
    public final static String FIELD_VERSION = "version";

    /**
     * Local key generated by the database. categoryID below is a separate value with its own
     * index.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;
    @DatabaseField(columnName = FIELD_CATEGORY_ID, index = true)
    private Long categoryID;
    /**
     * Self-reference that holds the parent's _id. on delete cascade removes the child rows when
     * their parent is deleted, and this repeats down the tree.
     */
    @DatabaseField(
            columnName = FIELD_PARENT_CATEGORY,
            columnDefinition = "long references " +
                    CategoryE.TABLE_NAME +
                    "(_id) on delete cascade",
            foreign = true,
            foreignAutoRefresh = true)
    private CategoryE parentCategory;
    /**
     * ORMLite fills this from rows whose parentCategory column points at this row. Because it is
     * lazy, each iteration runs a query.
     */
    @ForeignCollectionField(eager = false)
    private Collection<CategoryE> subCategories;
    @DatabaseField(columnName = FIELD_ICON_SYMBOL)
    private String iconSymbol;
    @ForeignCollectionField(eager = false)
    private Collection<CategoryRedirectE> redirectCategories;
    /**
     * Not annotated, so it is never saved to the table. It exists only in memory and in the
     * parcel.
     */
    private Long redirectCategoryID;
    @ForeignCollectionField(eager = false)
    private Collection<CategoryTypeE> categoryTypes;
    /**
     * The column is named cat_order rather than order, which is a reserved SQL word.
     */
    @DatabaseField(columnName = FIELD_ORDER, index = true)
    private Long order;
    @ForeignCollectionField(eager = false)
    private Collection<AdE> categoryAds;
    @ForeignCollectionField(eager = false)
    private Collection<AdE> categoryGroupAds;
    @DatabaseField(columnName = FIELD_VERSION)
    private Long version;
    /**
     * Lazy like the other foreign collections. update does not copy it, unlike locCategories
     * below.
     */
    @ForeignCollectionField(eager = false)
    private Collection<CatAndCatLocE> catAndCatLocs;
    /**
     * Unannotated, so it is kept in memory only. update copies it, but the database never stores
     * it.
     */
    private Collection<CategoryLocE> locCategories;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(Long categoryID) {
        this.categoryID = categoryID;
    }

    public CategoryE getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(CategoryE parentCategory) {
        this.parentCategory = parentCategory;
    }

    public Collection<CategoryE> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(Collection<CategoryE> subCategories) {
        this.subCategories = subCategories;
    }

    public String getIconSymbol() {
        return iconSymbol;
    }

    public void setIconSymbol(String iconSymbol) {
        this.iconSymbol = iconSymbol;
    }

    public Collection<CategoryRedirectE> getRedirectCategories() {
        return redirectCategories;
    }

    public void setRedirectCategories(Collection<CategoryRedirectE> redirectCategories) {
        this.redirectCategories = redirectCategories;
    }

    public Long getRedirectCategoryID() {
        return redirectCategoryID;
    }

    public void setRedirectCategoryID(Long redirectCategoryID) {
        this.redirectCategoryID = redirectCategoryID;
    }

    public Collection<CategoryTypeE> getCategoryTypes() {
        return categoryTypes;
    }

    public void setCategoryTypes(Collection<CategoryTypeE> categoryTypes) {
        this.categoryTypes = categoryTypes;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public Collection<AdE> getCategoryAds() {
        return categoryAds;
    }

    public void setCategoryAds(Collection<AdE> categoryAds) {
        this.categoryAds = categoryAds;
    }

    public Collection<AdE> getCategoryGroupAds() {
        return categoryGroupAds;
    }

    public void setCategoryGroupAds(Collection<AdE> categoryGroupAds) {
        this.categoryGroupAds = categoryGroupAds;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public Collection<CatAndCatLocE> getCatAndCatLocs() {
        return catAndCatLocs;
    }

    public void setCatAndCatLocs(Collection<CatAndCatLocE> catAndCatLocs) {
        this.catAndCatLocs = catAndCatLocs;
    }

    public Collection<CategoryLocE> getLocCategories() {
        return locCategories;
    }

    public void setLocCategories(Collection<CategoryLocE> locCategories) {
        this.locCategories = locCategories;
    }

    /**
     * Copies every field except id, parentCategory, catAndCatLocs and redirectCategoryID, so the
     * receiver keeps its key and its place in the tree. Collections are assigned by reference, so
     * both instances share the same collection objects afterwards. in must not be null.
     */
    public void update(CategoryE in) {
        setCategoryID(in.getCategoryID());
        setIconSymbol(in.getIconSymbol());
        setOrder(in.getOrder());
        setRedirectCategories(in.getRedirectCategories());
        setSubCategories(in.getSubCategories());
        setCategoryTypes(in.getCategoryTypes());
        setCategoryAds(in.getCategoryAds());
        setCategoryGroupAds(in.getCategoryGroupAds());
        setVersion(in.getVersion());
        setLocCategories(in.getLocCategories());
    }

    /**
     * ORMLite needs this no-argument constructor to create instances before it fills their fields
     * from a row.
     */
    public CategoryE() {
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel. newArray only
     * allocates the typed array.
     */
    public static final Parcelable.Creator<CategoryE> CREATOR = new Parcelable.Creator<CategoryE>() {
        public CategoryE createFromParcel(final Parcel p) {
            return new CategoryE(p);
        }

        public CategoryE[] newArray(final int size) {
            return new CategoryE[size];
        }
    };

    public CategoryE(final Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes six values in a fixed order: id, categoryID, order, version, iconSymbol,
     * redirectCategoryID. A parcel is read sequentially, so readFromParcel must read the values
     * back in exactly this order. Adding a field means changing both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelableUtils.write(parcel, getId());
        ParcelableUtils.write(parcel, getCategoryID());
        ParcelableUtils.write(parcel, getOrder());
        ParcelableUtils.write(parcel, getVersion());
        ParcelableUtils.write(parcel, getIconSymbol());
        ParcelableUtils.write(parcel, getRedirectCategoryID());
    }

    /**
     * Mirrors writeToParcel step for step. A mismatch shifts the values; for example, swapping the
     * order and version reads would give each field the other's value.
     */
    protected void readFromParcel(Parcel in) {
        setId(ParcelableUtils.readLong(in));
        setCategoryID(ParcelableUtils.readLong(in));
        setOrder(ParcelableUtils.readLong(in));
        setVersion(ParcelableUtils.readLong(in));
        setIconSymbol(ParcelableUtils.readString(in));
        setRedirectCategoryID(ParcelableUtils.readLong(in));
    }
}
