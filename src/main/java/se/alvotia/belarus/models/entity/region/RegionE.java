/*
 * Maps one row of the region table through ORMLite and lets the same object travel in an Android
 * Parcel. Regions form a tree: parentRegion is a foreign key to another region row, while
 * subRegions, locRegions and the two account collections are lazy ORMLite foreign collections
 * filled from rows that point back at a region. Only id, regionID, iconSymbol and order cross a
 * Parcel, written and read in that fixed order, so a region rebuilt from a Parcel has no parent
 * and no collections.
 */
package se.alvotia.belarus.models.entity.region;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

import se.alvotia.belarus.models.entity.AccountE;
import se.alvotia.belarus.utils.ParcelableUtils;

@DatabaseTable(tableName = RegionE.TABLE_NAME)
public class RegionE implements Parcelable {

    public static final String FIELD_ID = "_id";
    public static final String FIELD_REGION_ID = "regionID";
    public static final String FIELD_PARENT_REGION = "parentRegion";
    public static final String FIELD_ICON_SYMBOL = "iconSymbol";
    public static final String FIELD_ORDER = "reg_order";
    /**
     * Shared by the regionID and parentRegion columns, so ORMLite builds one composite index over
     * the pair rather than two single-column indexes.
     */
    public static final String FIELD_INDEX = "index_reg_reg_id_and_parent_reg";

    public static final String TABLE_NAME = "region";

    /**
     * Database-assigned key, set on insert; regionID is a separate value stored as an ordinary
     * column.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;

    @DatabaseField(columnName = FIELD_REGION_ID, indexName = FIELD_INDEX)
    private Long regionID;

    /**
     * foreignAutoRefresh makes ORMLite load the parent row's columns when this row is read, so
     * getParentRegion returns a filled object rather than one holding only its id.
     */
    @DatabaseField(columnName = FIELD_PARENT_REGION, foreign = true, foreignAutoRefresh = true, indexName = FIELD_INDEX)
    private RegionE parentRegion;

    @DatabaseField(columnName = FIELD_ICON_SYMBOL)
    private String iconSymbol;

    @DatabaseField(columnName = FIELD_ORDER, index = true)
    private Long order;

    /**
     * With eager false ORMLite queries the related rows only when the collection is iterated,
     * which needs the database to still be reachable at that moment.
     */
    @ForeignCollectionField(eager = false)
    private Collection<RegionLocE> locRegions;

    @ForeignCollectionField(eager = false)
    private Collection<RegionE> subRegions;

    @ForeignCollectionField(eager = false)
    private Collection<AccountE> usersRegions;

    @ForeignCollectionField(eager = false)
    private Collection<AccountE> usersAreas;

    public RegionE() {
    }

    public RegionE(Parcel in) {
        readFromParcel(in);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRegionID() {
        return regionID;
    }

    public void setRegionID(Long regionID) {
        this.regionID = regionID;
    }

    public RegionE getParentRegion() {
        return parentRegion;
    }

    public void setParentRegion(RegionE parentRegion) {
        this.parentRegion = parentRegion;
    }

    public Collection<RegionLocE> getLocRegions() {
        return locRegions;
    }

    public void setLocRegions(Collection<RegionLocE> locRegions) {
        this.locRegions = locRegions;
    }

    public Collection<RegionE> getSubRegions() {
        return subRegions;
    }

    public void setSubRegions(Collection<RegionE> subRegions) {
        this.subRegions = subRegions;
    }

    public String getIconSymbol() {
        return iconSymbol;
    }

    public void setIconSymbol(String iconSymbol) {
        this.iconSymbol = iconSymbol;
    }

    public Collection<AccountE> getUsersRegions() {
        return usersRegions;
    }

    public void setUsersRegions(Collection<AccountE> usersRegions) {
        this.usersRegions = usersRegions;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public Collection<AccountE> getUsersAreas() {
        return usersAreas;
    }

    public void setUsersAreas(Collection<AccountE> usersAreas) {
        this.usersAreas = usersAreas;
    }

    /**
     * Copies regionID, iconSymbol, order and the sub-region and localized-name collections from
     * region; id, parentRegion and both account collections keep their current values. A null
     * argument throws NullPointerException.
     */
    public void update(RegionE region) {
        setRegionID(region.getRegionID());
        setIconSymbol(region.getIconSymbol());
        setOrder(region.getOrder());
        setSubRegions(region.getSubRegions());
        setLocRegions(region.getLocRegions());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here must match readFromParcel exactly, because a Parcel is read back by
        // position and not by name.
        ParcelableUtils.write(out, getId());
        ParcelableUtils.write(out, getRegionID());
        ParcelableUtils.write(out, getIconSymbol());
        ParcelableUtils.write(out, getOrder());
    }

    /**
     * Reads id, regionID, iconSymbol and order in the order writeToParcel wrote them; the Parcel
     * constructor calls it.
     */
    protected void readFromParcel(Parcel in) {
        setId(ParcelableUtils.readLong(in));
        setRegionID(ParcelableUtils.readLong(in));
        setIconSymbol(ParcelableUtils.readString(in));
        setOrder(ParcelableUtils.readLong(in));
    }

    public static final Parcelable.Creator<RegionE> CREATOR = new Parcelable.Creator<RegionE>() {

        @Override
        public RegionE createFromParcel(Parcel in) {
            return new RegionE(in);
        }

        @Override
        public RegionE[] newArray(int size) {
            return new RegionE[size];
        }

    };

}
