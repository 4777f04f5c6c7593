/*
 * Holds one ad both as an ORMLite row and as a Parcelable. Each scalar field maps to one column.
 * The account, extra account, category and category group are foreign rows that ORMLite loads
 * automatically with the ad, while the images and extra parameters are plain lists kept outside
 * the table but carried in the parcel. writeToParcel and readFromParcel list each field in the
 * same order, since the parcel carries no names; the two child kinds that point back at their ad
 * are parceled without that reference and relinked to the new instance on reading. Apart from the
 * parcel code and the accessors, only updateStatistics and isMy carry logic.
 */
package se.alvotia.belarus.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.alvotia.belarus.models.entity.category.CategoryE;
import se.alvotia.belarus.models.enums.AdType;
import se.alvotia.belarus.models.enums.CurrencyType;
import se.alvotia.belarus.models.enums.Status;
import se.alvotia.belarus.models.to.StatisticsItemTO;
import se.alvotia.belarus.utils.ParcelableUtils;

/**
 * Database row for one ad (the "ad" table the DAOs query by adID and adListID); it also travels
 * between screens as a Parcelable. Filled from the server's ad by AdConverter, which also sets the
 * display texts (split price, category/region line). Its images and extra parameters live in their
 * own tables (adImage, adExtraParameter, each with a foreign "ad" column) and are held here in memory.
 */
@DatabaseTable(tableName = AdE.TABLE_NAME)
public class AdE implements Parcelable {

    /**
     * These constants are public so DAO queries can name the table and columns without literals.
     * The adID and adListID columns below are declared with literals equal to FIELD_AD_ID and
     * FIELD_AD_LIST_ID, so renaming one of these constants without its matching annotation makes
     * queries name a column the table does not have.
     */
    public static final String TABLE_NAME = "ad";
    /**
     * Local primary key generated by the database; it is unrelated to the server's adID and
     * adListID.
     */
    public static final String FIELD_ID = "_id";
    /** Columns the DAOs look ads up by. */
    public static final String FIELD_AD_ID = "adID";
    public static final String FIELD_AD_LIST_ID = "adListID";
    /**
     * Column of the foreign account link; ORMLite stores the UserAccountE's id there, not the
     * whole row.
     */
    public static final String FIELD_ACCOUNT = "account";
    /**
     * The column holds the Status as its constant name (ENUM_STRING on adStatus), so a query on it
     * compares against names, and renaming a Status constant changes which stored rows match.
     */
    public static final String FIELD_AD_STATUS = "adStatus";
    /**
     * The my-ads cursor readers (DataForDeleteOrEdit.fromCursor) read the category and group ids
     * from "category"/"categoryGroup" and the company flag from "isCompanyAdvert" (the name
     * AccountE uses), so the id columns carry those names and the CategoryE links are stored
     * beside them.
     */
    public static final String FIELD_CATEGORY = "category";
    public static final String FIELD_CATEGORY_GROUP = "categoryGroup";
    public static final String FIELD_IS_COMPANY_AD = "isCompanyAdvert";


    /**
     * Null on a new ad until ORMLite inserts the row and fills in the generated value; a parceled
     * copy keeps whatever id the source had.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Long id;
    /**
     * foreignAutoRefresh makes each read of an ad also query the linked row, and the same holds
     * for extraAccount, categoryE and categoryGroupE. Loading one ad therefore costs one extra
     * query per non-null link, up to four.
     */
    @DatabaseField(columnName = FIELD_ACCOUNT, foreign = true, foreignAutoRefresh = true)
    private UserAccountE account;
    /**
     * Indexed, as lookups go by this id and by adListID.
     */
    @DatabaseField(columnName = "adID", index = true)
    private Long adID;
    @DatabaseField(columnName = "adListID", index = true)
    private Long adListID;
    @DatabaseField(columnName = "actionID")
    private Long actionID;
    @DatabaseField(columnName = "uid")
    private Long uid;
    @DatabaseField(columnName = "price")
    private String price;
    @DatabaseField(columnName = "oldPrice")
    private String oldPrice;
    @DatabaseField(columnName = "subject")
    private String subject;
    @DatabaseField(columnName = "body")
    private String body;
    /**
     * DATE_LONG keeps the date as epoch milliseconds in an integer column; deleteTimeStamp and
     * deleteFrom below use the same form, and a null date stays null.
     */
    @DatabaseField(columnName = "date", dataType = DataType.DATE_LONG)
    private Date date;
    @DatabaseField(columnName = "deleteTimeStamp", dataType = DataType.DATE_LONG)
    private Date deleteTimeStamp;
    @DatabaseField(columnName = "deleteFrom", dataType = DataType.DATE_LONG)
    private Date deleteFrom;
    @DatabaseField(columnName = "modifiedState")
    private Long modifiedState;
    /**
     * Stored by constant name, like adStatus, so renaming a CurrencyType or AdType constant
     * changes what stored rows read back as.
     */
    @DatabaseField(columnName = "currency", dataType = DataType.ENUM_STRING)
    private CurrencyType currency;
    @DatabaseField(columnName = "type", dataType = DataType.ENUM_STRING)
    private AdType type;
    @DatabaseField(columnName = "typeName")
    private String typeName;
    @DatabaseField(columnName = "typeNameRU")
    private String typeNameRU;
    @DatabaseField(columnName = "typeNameBY")
    private String typeNameBY;
    @DatabaseField(columnName = FIELD_AD_STATUS, dataType = DataType.ENUM_STRING)
    private Status adStatus;
    @DatabaseField(columnName = "dbStatus")
    private String dbStatus;
    /**
     * Boolean wrappers let these columns be null. Only kufargo, isCompanyAd and prolongPerm are
     * read through getters that turn null into false; the other flag getters hand null on to the
     * caller.
     */
    @DatabaseField(columnName = "isFavorite")
    private Boolean isFavorite;
    @DatabaseField(columnName = "isEnableStar")
    private Boolean isEnableStar;
    @DatabaseField(columnName = "thumb")
    private String thumb;
    @DatabaseField(columnName = "extraAccount", foreign = true, foreignAutoRefresh = true)
    private AdExtraAccountE extraAccount;
    @DatabaseField(columnName = "refusalReason")
    private String refusalReason;
    /**
     * The category is kept twice: as this foreign link in the categoryE column and as the plain id
     * in the category column. setCategory and setCategoryID each touch only their own field, so
     * whoever fills the ad has to keep the two in step, and the same goes for the group pair.
     */
    @DatabaseField(columnName = "categoryE", foreign = true, foreignAutoRefresh = true)
    private CategoryE category;
    @DatabaseField(columnName = FIELD_CATEGORY)
    private Long categoryID;
    @DatabaseField(columnName = "categoryName")
    private String categoryName;
    @DatabaseField(columnName = "categoryGroupE", foreign = true, foreignAutoRefresh = true)
    private CategoryE categoryGroup;
    @DatabaseField(columnName = FIELD_CATEGORY_GROUP)
    private Long categoryGroupID;
    @DatabaseField(columnName = "categoryGroupName")
    private String categoryGroupName;
    @DatabaseField(columnName = "region")
    private String region;
    @DatabaseField(columnName = "regionName")
    private String regionName;
    @DatabaseField(columnName = "area")
    private String area;
    @DatabaseField(columnName = "areaName")
    private String areaName;
    @DatabaseField(columnName = "link")
    private String link;
    @DatabaseField(columnName = "creditLink")
    private String creditLink;
    @DatabaseField(columnName = "isHighlighted")
    private Boolean isHighlighted;
    @DatabaseField(columnName = "remunerationType")
    private Long remunerationType;
    @DatabaseField(columnName = "halva")
    private Boolean halva;
    @DatabaseField(columnName = "vip")
    private Boolean vip;
    /**
     * A raw number, unlike date, which is converted from a Date; ribbonEndDate is stored the same
     * raw way.
     */
    @DatabaseField(columnName = "vipEndDate")
    private Long vipEndDate;
    @DatabaseField(columnName = "ribbon")
    private String ribbon;
    @DatabaseField(columnName = "hasRibbon")
    private Boolean hasRibbon;
    @DatabaseField(columnName = "ribbonEndDate")
    private Long ribbonEndDate;
    @DatabaseField(columnName = "kufargo")
    private Boolean kufargo;
    @DatabaseField(columnName = "slotId")
    private Long slotId;
    @DatabaseField(columnName = FIELD_IS_COMPANY_AD)
    private Boolean isCompanyAd;
    @DatabaseField(columnName = "yamsStorage")
    private Boolean yamsStorage;
    @DatabaseField(columnName = "prolongPerm")
    private Boolean prolongPerm;
    /**
     * Counters that updateStatistics overwrites field by field.
     */
    @DatabaseField(columnName = "views")
    private Long views;
    @DatabaseField(columnName = "phoneViews")
    private Long phoneViews;
    @DatabaseField(columnName = "favourites")
    private Long favourites;
    /**
     * Display texts filled in from outside; setPrice, setOldPrice and the category and region
     * setters do not recompute them.
     */
    @DatabaseField(columnName = "categoryAndRegionAndAreaText")
    private String categoryAndRegionAndAreaText;
    @DatabaseField(columnName = "splitedPrice")
    private String splitedPrice;
    @DatabaseField(columnName = "splitedPriceOld")
    private String splitedPriceOld;

    /**
     * Not columns: the images and extra parameters are stored through AdImageEDao and
     * AdExtraParameterEDao, which link them to this row by their "ad" column.
     */
    private List<AdImageE> images;
    private List<AdExtraParameterE> extraParameters;

    /**
     * ORMLite needs a no-argument constructor to build rows it reads.
     */
    public AdE() {
    }

    /**
     * Called by CREATOR; all state comes from readFromParcel, in the order writeToParcel wrote it.
     */
    protected AdE(Parcel in) {
        readFromParcel(in);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public UserAccountE getAccount() {
        return account;
    }

    public void setAccount(UserAccountE account) {
        this.account = account;
    }

    public Long getAdID() {
        return adID;
    }

    public void setAdID(Long adID) {
        this.adID = adID;
    }

    public Long getAdListID() {
        return adListID;
    }

    public void setAdListID(Long adListID) {
        this.adListID = adListID;
    }

    public Long getActionID() {
        return actionID;
    }

    public void setActionID(Long actionID) {
        this.actionID = actionID;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDeleteTimeStamp() {
        return deleteTimeStamp;
    }

    public void setDeleteTimeStamp(Date deleteTimeStamp) {
        this.deleteTimeStamp = deleteTimeStamp;
    }

    public Date getDeleteFrom() {
        return deleteFrom;
    }

    public void setDeleteFrom(Date deleteFrom) {
        this.deleteFrom = deleteFrom;
    }

    public Long getModifiedState() {
        return modifiedState;
    }

    public void setModifiedState(Long modifiedState) {
        this.modifiedState = modifiedState;
    }

    public CurrencyType getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyType currency) {
        this.currency = currency;
    }

    public AdType getType() {
        return type;
    }

    public void setType(AdType type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeNameRU() {
        return typeNameRU;
    }

    public void setTypeNameRU(String typeNameRU) {
        this.typeNameRU = typeNameRU;
    }

    public String getTypeNameBY() {
        return typeNameBY;
    }

    public void setTypeNameBY(String typeNameBY) {
        this.typeNameBY = typeNameBY;
    }

    public Status getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(Status adStatus) {
        this.adStatus = adStatus;
    }

    public String getDbStatus() {
        return dbStatus;
    }

    public void setDbStatus(String dbStatus) {
        this.dbStatus = dbStatus;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public Boolean getIsEnableStar() {
        return isEnableStar;
    }

    public void setIsEnableStar(Boolean isEnableStar) {
        this.isEnableStar = isEnableStar;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public AdExtraAccountE getExtraAccount() {
        return extraAccount;
    }

    public void setExtraAccount(AdExtraAccountE extraAccount) {
        this.extraAccount = extraAccount;
    }

    public String getRefusalReason() {
        return refusalReason;
    }

    public void setRefusalReason(String refusalReason) {
        this.refusalReason = refusalReason;
    }

    /**
     * Filled by ORMLite on read through foreignAutoRefresh; null when the row has no category
     * link.
     */
    public CategoryE getCategory() {
        return category;
    }

    public void setCategory(CategoryE category) {
        this.category = category;
    }

    public Long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(Long categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public CategoryE getCategoryGroup() {
        return categoryGroup;
    }

    public void setCategoryGroup(CategoryE categoryGroup) {
        this.categoryGroup = categoryGroup;
    }

    public Long getCategoryGroupID() {
        return categoryGroupID;
    }

    public void setCategoryGroupID(Long categoryGroupID) {
        this.categoryGroupID = categoryGroupID;
    }

    public String getCategoryGroupName() {
        return categoryGroupName;
    }

    public void setCategoryGroupName(String categoryGroupName) {
        this.categoryGroupName = categoryGroupName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCreditLink() {
        return creditLink;
    }

    public void setCreditLink(String creditLink) {
        this.creditLink = creditLink;
    }

    public Boolean getIsHighlighted() {
        return isHighlighted;
    }

    public void setIsHighlighted(Boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    public Long getRemunerationType() {
        return remunerationType;
    }

    public void setRemunerationType(Long remunerationType) {
        this.remunerationType = remunerationType;
    }

    public Boolean getHalva() {
        return halva;
    }

    public void setHalva(Boolean halva) {
        this.halva = halva;
    }

    public Boolean getVip() {
        return vip;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }

    public Long getVipEndDate() {
        return vipEndDate;
    }

    public void setVipEndDate(Long vipEndDate) {
        this.vipEndDate = vipEndDate;
    }

    public String getRibbon() {
        return ribbon;
    }

    public void setRibbon(String ribbon) {
        this.ribbon = ribbon;
    }

    public Boolean getHasRibbon() {
        return hasRibbon;
    }

    public void setHasRibbon(Boolean hasRibbon) {
        this.hasRibbon = hasRibbon;
    }

    public Long getRibbonEndDate() {
        return ribbonEndDate;
    }

    public void setRibbonEndDate(Long ribbonEndDate) {
        this.ribbonEndDate = ribbonEndDate;
    }

    /** A null flag reads as false. */
    public boolean getKufargo() {
        return kufargo != null && kufargo;
    }

    /**
     * Accepts null, which getKufargo then reports as false while the field itself stays null.
     */
    public void setKufargo(Boolean kufargo) {
        this.kufargo = kufargo;
    }

    public Long getSlotId() {
        return slotId;
    }

    public void setSlotId(Long slotId) {
        this.slotId = slotId;
    }

    /** A null flag (old rows) reads as a private ad. */
    public boolean isCompanyAd() {
        return isCompanyAd != null && isCompanyAd;
    }

    public void setIsCompanyAd(Boolean isCompanyAd) {
        this.isCompanyAd = isCompanyAd;
    }

    public Boolean getYamsStorage() {
        return yamsStorage;
    }

    public void setYamsStorage(Boolean yamsStorage) {
        this.yamsStorage = yamsStorage;
    }

    /** A null flag reads as false. */
    public boolean getProlongPerm() {
        return prolongPerm != null && prolongPerm;
    }

    public void setProlongPerm(Boolean prolongPerm) {
        this.prolongPerm = prolongPerm;
    }

    public Long getViews() {
        return views;
    }

    public void setViews(Long views) {
        this.views = views;
    }

    public Long getPhoneViews() {
        return phoneViews;
    }

    public void setPhoneViews(Long phoneViews) {
        this.phoneViews = phoneViews;
    }

    public Long getFavourites() {
        return favourites;
    }

    public void setFavourites(Long favourites) {
        this.favourites = favourites;
    }

    public String getCategoryAndRegionAndAreaText() {
        return categoryAndRegionAndAreaText;
    }

    public void setCategoryAndRegionAndAreaText(String categoryAndRegionAndAreaText) {
        this.categoryAndRegionAndAreaText = categoryAndRegionAndAreaText;
    }

    public String getSplitedPrice() {
        return splitedPrice;
    }

    public void setSplitedPrice(String splitedPrice) {
        this.splitedPrice = splitedPrice;
    }

    public String getSplitedPriceOld() {
        return splitedPriceOld;
    }

    public void setSplitedPriceOld(String splitedPriceOld) {
        this.splitedPriceOld = splitedPriceOld;
    }

    /**
     * Not a column, so ORMLite never fills this list; an ad read from the table has null images
     * and extra parameters until someone sets them or they come in through a parcel.
     */
    public List<AdImageE> getImages() {
        return images;
    }

    public void setImages(List<AdImageE> images) {
        this.images = images;
    }

    public List<AdExtraParameterE> getExtraParameters() {
        return extraParameters;
    }

    public void setExtraParameters(List<AdExtraParameterE> extraParameters) {
        this.extraParameters = extraParameters;
    }

    /**
     * Copies the counters of the ad's statistics row (views, phone views, favourites); a null
     * counter from the server leaves the stored one.
     */
    public void updateStatistics(StatisticsItemTO stats) {
        if (stats == null) return;
        // Each counter is copied only when present: views 5, phoneViews null and favourites 2 give
        // views 5, the old phone views, and favourites 2. Only the in-memory object changes, and
        // saving it is left to the caller.
        if (stats.getViews() != null) setViews(stats.getViews());
        if (stats.getPhoneViews() != null) setPhoneViews(stats.getPhoneViews());
        if (stats.getFavourites() != null) setFavourites(stats.getFavourites());
    }

    /**
     * True when the ad belongs to the given account: its owner id (uid) or the account it was
     * loaded for matches. A null account id is never the owner.
     */
    public boolean isMy(Long accountID) {
        if (accountID == null) return false;
        // Long.equals compares values, where == on two boxed Longs would compare references, and a
        // null uid simply fails this test. For example, accountID 7 with uid 9 falls through to
        // the account check and is true only if the loaded account's id is 7.
        if (accountID.equals(uid)) return true;
        return account != null && accountID.equals(account.getAccountID());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readFromParcel reads in this same order.
        ParcelableUtils.write(dest, this.id);
        ParcelableUtils.writeParcelable(dest, this.account, flags);
        ParcelableUtils.write(dest, this.adID);
        ParcelableUtils.write(dest, this.adListID);
        ParcelableUtils.write(dest, this.actionID);
        ParcelableUtils.write(dest, this.uid);
        ParcelableUtils.write(dest, this.price);
        ParcelableUtils.write(dest, this.oldPrice);
        ParcelableUtils.write(dest, this.subject);
        ParcelableUtils.write(dest, this.body);
        // Dates travel as epoch milliseconds or null, and readFromParcel builds new Date objects
        // from them.
        ParcelableUtils.write(dest, this.date != null ? this.date.getTime() : null);
        ParcelableUtils.write(dest, this.deleteTimeStamp != null ? this.deleteTimeStamp.getTime() : null);
        ParcelableUtils.write(dest, this.deleteFrom != null ? this.deleteFrom.getTime() : null);
        ParcelableUtils.write(dest, this.modifiedState);
        ParcelableUtils.writeParcelable(dest, this.currency, flags);
        ParcelableUtils.writeParcelable(dest, this.type, flags);
        ParcelableUtils.write(dest, this.typeName);
        ParcelableUtils.write(dest, this.typeNameRU);
        ParcelableUtils.write(dest, this.typeNameBY);
        ParcelableUtils.writeParcelable(dest, this.adStatus, flags);
        ParcelableUtils.write(dest, this.dbStatus);
        ParcelableUtils.write(dest, this.isFavorite);
        ParcelableUtils.write(dest, this.isEnableStar);
        ParcelableUtils.write(dest, this.thumb);
        // The children point back at their ad; they are written without it (it is this ad) and
        // linked again on reading, so the parcel does not recurse.
        AdE extraAccountAd = extraAccount != null ? extraAccount.getAd() : null;
        if (extraAccount != null) extraAccount.setAd(null);
        ParcelableUtils.writeParcelable(dest, this.extraAccount, flags);
        // The saved reference is put back right after writing, so the live ad and its extra
        // account stay linked once this returns.
        if (extraAccount != null) extraAccount.setAd(extraAccountAd);
        ParcelableUtils.write(dest, this.refusalReason);
        ParcelableUtils.writeParcelable(dest, this.category, flags);
        ParcelableUtils.write(dest, this.categoryID);
        ParcelableUtils.write(dest, this.categoryName);
        ParcelableUtils.writeParcelable(dest, this.categoryGroup, flags);
        ParcelableUtils.write(dest, this.categoryGroupID);
        ParcelableUtils.write(dest, this.categoryGroupName);
        ParcelableUtils.write(dest, this.region);
        ParcelableUtils.write(dest, this.regionName);
        ParcelableUtils.write(dest, this.area);
        ParcelableUtils.write(dest, this.areaName);
        ParcelableUtils.write(dest, this.link);
        ParcelableUtils.write(dest, this.creditLink);
        ParcelableUtils.write(dest, this.isHighlighted);
        ParcelableUtils.write(dest, this.remunerationType);
        ParcelableUtils.write(dest, this.halva);
        ParcelableUtils.write(dest, this.vip);
        ParcelableUtils.write(dest, this.vipEndDate);
        ParcelableUtils.write(dest, this.ribbon);
        ParcelableUtils.write(dest, this.hasRibbon);
        ParcelableUtils.write(dest, this.ribbonEndDate);
        // Written as the raw Boolean, so a null survives the parcel even though getKufargo reports
        // it as false; isCompanyAd and prolongPerm below behave the same way.
        ParcelableUtils.write(dest, this.kufargo);
        ParcelableUtils.write(dest, this.slotId);
        ParcelableUtils.write(dest, this.isCompanyAd);
        ParcelableUtils.write(dest, this.yamsStorage);
        ParcelableUtils.write(dest, this.prolongPerm);
        ParcelableUtils.write(dest, this.views);
        ParcelableUtils.write(dest, this.phoneViews);
        ParcelableUtils.write(dest, this.favourites);
        ParcelableUtils.write(dest, this.categoryAndRegionAndAreaText);
        ParcelableUtils.write(dest, this.splitedPrice);
        ParcelableUtils.write(dest, this.splitedPriceOld);
        // Images are written without any detaching, and readFromParcel does not relink them.
        ParcelableUtils.writeParcelableList(dest, this.images);
        // Remembers each parameter's ad by position before clearing it. With three parameters the
        // list holds three entries, possibly null, and the loop below puts entry i back on
        // parameter i.
        List<AdE> parameterAds = new ArrayList<>();
        if (extraParameters != null) {
            for (AdExtraParameterE parameter : extraParameters) {
                parameterAds.add(parameter.getAd());
                parameter.setAd(null);
            }
        }
        ParcelableUtils.writeParcelableList(dest, this.extraParameters);
        if (extraParameters != null) {
            // Restoring by index works because the list does not change between the two loops.
            for (int i = 0; i < extraParameters.size(); i++) {
                extraParameters.get(i).setAd(parameterAds.get(i));
            }
        }
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order. Dropping the price read, for
     * example, would load the price text into oldPrice and shift each later field by one.
     */
    private void readFromParcel(Parcel in) {
        this.id = ParcelableUtils.readLong(in);
        this.account = (UserAccountE) ParcelableUtils.readParcelable(in);
        this.adID = ParcelableUtils.readLong(in);
        this.adListID = ParcelableUtils.readLong(in);
        this.actionID = ParcelableUtils.readLong(in);
        this.uid = ParcelableUtils.readLong(in);
        this.price = ParcelableUtils.readString(in);
        this.oldPrice = ParcelableUtils.readString(in);
        this.subject = ParcelableUtils.readString(in);
        this.body = ParcelableUtils.readString(in);
        // Null stays null; any other value becomes a new Date with the same millisecond time.
        Long dateTime = ParcelableUtils.readLong(in);
        this.date = dateTime != null ? new Date(dateTime) : null;
        Long deleteTimeStampTime = ParcelableUtils.readLong(in);
        this.deleteTimeStamp = deleteTimeStampTime != null ? new Date(deleteTimeStampTime) : null;
        Long deleteFromTime = ParcelableUtils.readLong(in);
        this.deleteFrom = deleteFromTime != null ? new Date(deleteFromTime) : null;
        this.modifiedState = ParcelableUtils.readLong(in);
        this.currency = (CurrencyType) ParcelableUtils.readParcelable(in);
        this.type = (AdType) ParcelableUtils.readParcelable(in);
        this.typeName = ParcelableUtils.readString(in);
        this.typeNameRU = ParcelableUtils.readString(in);
        this.typeNameBY = ParcelableUtils.readString(in);
        this.adStatus = (Status) ParcelableUtils.readParcelable(in);
        this.dbStatus = ParcelableUtils.readString(in);
        this.isFavorite = ParcelableUtils.readBoolean(in);
        this.isEnableStar = ParcelableUtils.readBoolean(in);
        this.thumb = ParcelableUtils.readString(in);
        // The nested object comes back untyped and is cast, so the type read here has to be the
        // one written at the same position.
        this.extraAccount = (AdExtraAccountE) ParcelableUtils.readParcelable(in);
        // Points the new extra account at this new ad instance, not at the sender's.
        if (this.extraAccount != null) this.extraAccount.setAd(this);
        this.refusalReason = ParcelableUtils.readString(in);
        this.category = (CategoryE) ParcelableUtils.readParcelable(in);
        this.categoryID = ParcelableUtils.readLong(in);
        this.categoryName = ParcelableUtils.readString(in);
        this.categoryGroup = (CategoryE) ParcelableUtils.readParcelable(in);
        this.categoryGroupID = ParcelableUtils.readLong(in);
        this.categoryGroupName = ParcelableUtils.readString(in);
        this.region = ParcelableUtils.readString(in);
        this.regionName = ParcelableUtils.readString(in);
        this.area = ParcelableUtils.readString(in);
        this.areaName = ParcelableUtils.readString(in);
        this.link = ParcelableUtils.readString(in);
        this.creditLink = ParcelableUtils.readString(in);
        this.isHighlighted = ParcelableUtils.readBoolean(in);
        this.remunerationType = ParcelableUtils.readLong(in);
        this.halva = ParcelableUtils.readBoolean(in);
        this.vip = ParcelableUtils.readBoolean(in);
        this.vipEndDate = ParcelableUtils.readLong(in);
        this.ribbon = ParcelableUtils.readString(in);
        this.hasRibbon = ParcelableUtils.readBoolean(in);
        this.ribbonEndDate = ParcelableUtils.readLong(in);
        this.kufargo = ParcelableUtils.readBoolean(in);
        this.slotId = ParcelableUtils.readLong(in);
        this.isCompanyAd = ParcelableUtils.readBoolean(in);
        this.yamsStorage = ParcelableUtils.readBoolean(in);
        this.prolongPerm = ParcelableUtils.readBoolean(in);
        this.views = ParcelableUtils.readLong(in);
        this.phoneViews = ParcelableUtils.readLong(in);
        this.favourites = ParcelableUtils.readLong(in);
        this.categoryAndRegionAndAreaText = ParcelableUtils.readString(in);
        this.splitedPrice = ParcelableUtils.readString(in);
        this.splitedPriceOld = ParcelableUtils.readString(in);
        // When the helper yields null, images stays null rather than becoming an empty list;
        // otherwise a new ArrayList is filled with each item cast to AdImageE.
        List<Parcelable> imageList = ParcelableUtils.readParcelableList(in, AdImageE.CREATOR);
        if (imageList != null) {
            this.images = new ArrayList<>();
            for (Parcelable p : imageList) this.images.add((AdImageE) p);
        }
        // Handled like images, so a null list leaves extraParameters null.
        List<Parcelable> parameterList = ParcelableUtils.readParcelableList(in, AdExtraParameterE.CREATOR);
        if (parameterList != null) {
            this.extraParameters = new ArrayList<>();
            for (Parcelable p : parameterList) {
                AdExtraParameterE parameter = (AdExtraParameterE) p;
                // Each parameter gets this instance as its ad, undoing the detaching done in
                // writeToParcel.
                parameter.setAd(this);
                this.extraParameters.add(parameter);
            }
        }
    }

    /**
     * Android finds the creator of a Parcelable through this public static field named CREATOR, so
     * renaming it stops AdE from being read back from a parcel.
     */
    public static final Parcelable.Creator<AdE> CREATOR = new Parcelable.Creator<AdE>() {
        @Override
        public AdE createFromParcel(Parcel source) {
            return new AdE(source);
        }

        @Override
        public AdE[] newArray(int size) {
            // Returns an array of nulls, for code that reads typed arrays.
            return new AdE[size];
        }
    };
}
