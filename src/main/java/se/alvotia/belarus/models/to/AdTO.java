/*
 * Holds one ad as read from JSON: Gson fills each field either from its @SerializedName key or
 * from its own field name, builds the nested picture list, statistics block and extra-parameter
 * list from their own TO types, and turns the currency, type and status values into enums. AdTO
 * extends ResponseTO, so the fields of the shared response wrapper arrive in the same object as
 * the ad's own data. Five flags are stored as Integer so that a 0/1 number parses without error;
 * their getters and setters convert to and from Boolean. No method validates or cross-checks a
 * field, so any key missing from the payload leaves its field null, and readers such as
 * AdConverter must handle that.
 */
package se.alvotia.belarus.models.to;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import se.alvotia.belarus.models.enums.AdType;
import se.alvotia.belarus.models.enums.CurrencyType;
import se.alvotia.belarus.models.enums.Status;

/**
 * One ad as the older API sends it (an ad page, a listing row, a synced ad); AdConverter turns it
 * into an AdE. Keys are those the same API's ad gives elsewhere in the sources
 * (by.zalrezo.myads.backend.entities.MyAd, Thumb, MyAdStatistics); the fields whose key the sources
 * never give are mapped by their field name, like the other TOs. The flags the API sends as 0/1
 * (highlight, polepos, halva, is_favourite, phone_hidden) are read as numbers and handed out as
 * Boolean; company_ad and prolong_perm stay text ("1" = yes), as AdConverter reads them.
 */
public class AdTO extends ResponseTO {

    /**
     * Three separate identifiers, each from its own key and each nullable. Nothing here ties one
     * to another, so a payload may fill one of them and leave the others null.
     */
    @SerializedName("ad_id")
    private Long adID;
    @SerializedName("list_id")
    private Long adListID;
    @SerializedName("action_id")
    private Long actionID;
    private Long uid;
    /**
     * The price is kept as the raw text the API sends, with no parsing or currency formatting.
     * oldPrice below has no annotation, so it is only filled when the payload carries a key
     * spelled exactly "oldPrice".
     */
    @SerializedName("price")
    private String price;
    private String oldPrice;
    @SerializedName("subject")
    private String subject;
    @SerializedName("body")
    private String body;
    /**
     * Gson turns the value into a Date using the date format of the Gson instance that reads this
     * TO. A value in another format fails the whole parse rather than leaving this one field null.
     */
    @SerializedName("date")
    private Date date;
    /**
     * deleteTimeStamp is mapped by its field name, while deleteFrom reads "delete_from_date". The
     * two are separate fields, and neither is derived from the other.
     */
    private Date deleteTimeStamp;
    @SerializedName("delete_from_date")
    private Date deleteFrom;
    private Long modifiedState;
    /**
     * Under Gson's default enum handling, a currency string that matches no CurrencyType constant
     * comes out null and does not raise an error. The same applies to type and adStatus.
     */
    @SerializedName("currency")
    private CurrencyType currency;
    private AdType type;
    private String typeName;
    private LocalItem typeNameLoc;
    @SerializedName("ad_status")
    private Status adStatus;
    @SerializedName("db_status")
    private String dbStatus;
    /**
     * Stored as Integer because the API sends 0 or 1. A JSON boolean here would not parse into
     * this field, which is why the public accessors expose a Boolean instead.
     */
    @SerializedName("is_favourite")
    private Integer isFavorite;
    private String thumb;
    private String refusalReason;
    /**
     * The ad's own category and its parent category ("category_parent", kept here as
     * categoryGroup) come in as two ids, each with its own name string. The class does not check
     * that the parent matches the child.
     */
    @SerializedName("category")
    private Long category;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("category_parent")
    private Long categoryGroup;
    @SerializedName("category_parent_name")
    private String categoryGroupName;
    @SerializedName("region")
    private Long region;
    @SerializedName("region_name")
    private String regionName;
    private Long area;
    private String areaName;
    @SerializedName("link")
    private String link;
    /**
     * Like isFavorite, this is a 0/1 number held as an Integer behind a Boolean accessor, as are
     * halva, vip and isPhoneHidden.
     */
    @SerializedName("highlight")
    private Integer isHighlighted;
    @SerializedName("remuneration_type")
    private Long remunerationType;
    @SerializedName("halva")
    private Integer halva;
    /**
     * The "polepos" key fills the field named vip, so getVip and setVip read and write the polepos
     * flag.
     */
    @SerializedName("polepos")
    private Integer vip;
    /**
     * The "ribbons" value stays a plain string and is not split or parsed here.
     */
    @SerializedName("ribbons")
    private String ribbon;
    private String creditLink;
    private Long slotId;
    /**
     * Kept as text, with "1" meaning yes. It has no Boolean accessor, so callers compare the
     * string themselves.
     */
    @SerializedName("company_ad")
    private String isCompanyAdStr;
    private Boolean yamsStorage;
    @SerializedName("prolong_perm")
    private String prolongPerm;
    /**
     * The list is null when the "thumbs" key is absent and empty when the key holds [], so readers
     * should check both cases.
     */
    @SerializedName("thumbs")
    private List<AdImageTO> thumbs;
    @SerializedName("statistics")
    private StatisticsItemTO stats;
    private List<AdExtraParameterTO> extraParameters;
    private Boolean isHaveAccount;
    private Long accountID;
    private String name;
    private String contactPerson;
    private String phone;
    @SerializedName("phone_hidden")
    private Integer isPhoneHidden;
    private String email;
    private String companyAddress;
    private String vatNumber;
    private String companyNumber;
    private String commercialRegister;
    private String shopAddress;
    private String webShopLink;
    private String photoID;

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

    public LocalItem getTypeNameLoc() {
        return typeNameLoc;
    }

    public void setTypeNameLoc(LocalItem typeNameLoc) {
        this.typeNameLoc = typeNameLoc;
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

    /** Null when the key is missing; any non-zero number is true. */
    public Boolean getIsFavorite() {
        // For example, a stored 1 or 2 yields true, a stored 0 yields false, and a missing key
        // yields null. Because the getter can return null, unboxing the result straight into a
        // boolean throws a NullPointerException for an ad with no is_favourite key.
        return isFavorite != null ? isFavorite != 0 : null;
    }

    public void setIsFavorite(Boolean isFavorite) {
        // This is the reverse of the getter: true stores 1, false stores 0 and null stays null. If
        // this TO is serialized again, the flag goes out in its 0/1 number form. A read of 2
        // followed by a set stores 1.
        this.isFavorite = isFavorite == null ? null : (isFavorite ? 1 : 0);
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getRefusalReason() {
        return refusalReason;
    }

    public void setRefusalReason(String refusalReason) {
        this.refusalReason = refusalReason;
    }

    public Long getCategory() {
        return category;
    }

    public void setCategory(Long category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getCategoryGroup() {
        return categoryGroup;
    }

    public void setCategoryGroup(Long categoryGroup) {
        this.categoryGroup = categoryGroup;
    }

    public String getCategoryGroupName() {
        return categoryGroupName;
    }

    public void setCategoryGroupName(String categoryGroupName) {
        this.categoryGroupName = categoryGroupName;
    }

    public Long getRegion() {
        return region;
    }

    public void setRegion(Long region) {
        this.region = region;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Long getArea() {
        return area;
    }

    public void setArea(Long area) {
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

    /** Null when the key is missing; any non-zero number is true. */
    public Boolean getIsHighlighted() {
        // Uses the same conversion as getIsFavorite: a non-zero value gives true, zero gives false
        // and a missing key gives null.
        return isHighlighted != null ? isHighlighted != 0 : null;
    }

    public void setIsHighlighted(Boolean isHighlighted) {
        this.isHighlighted = isHighlighted == null ? null : (isHighlighted ? 1 : 0);
    }

    public Long getRemunerationType() {
        return remunerationType;
    }

    public void setRemunerationType(Long remunerationType) {
        this.remunerationType = remunerationType;
    }

    /** Null when the key is missing; any non-zero number is true. */
    public Boolean getHalva() {
        return halva != null ? halva != 0 : null;
    }

    public void setHalva(Boolean halva) {
        this.halva = halva == null ? null : (halva ? 1 : 0);
    }

    /** Null when the key is missing; any non-zero number is true. */
    public Boolean getVip() {
        // Reads the "polepos" number. For example, polepos 1 makes getVip return true, and a
        // payload without polepos returns null rather than false.
        return vip != null ? vip != 0 : null;
    }

    public void setVip(Boolean vip) {
        // Writing false stores 0, so the ad is then seen as not being on the polepos, and the
        // distinction from an unknown state (null) is kept.
        this.vip = vip == null ? null : (vip ? 1 : 0);
    }

    public String getRibbon() {
        return ribbon;
    }

    public void setRibbon(String ribbon) {
        this.ribbon = ribbon;
    }

    public String getCreditLink() {
        return creditLink;
    }

    public void setCreditLink(String creditLink) {
        this.creditLink = creditLink;
    }

    public Long getSlotId() {
        return slotId;
    }

    public void setSlotId(Long slotId) {
        this.slotId = slotId;
    }

    public String getIsCompanyAdStr() {
        return isCompanyAdStr;
    }

    public void setIsCompanyAdStr(String isCompanyAdStr) {
        this.isCompanyAdStr = isCompanyAdStr;
    }

    public Boolean getYamsStorage() {
        return yamsStorage;
    }

    public void setYamsStorage(Boolean yamsStorage) {
        this.yamsStorage = yamsStorage;
    }

    public String getProlongPerm() {
        return prolongPerm;
    }

    public void setProlongPerm(String prolongPerm) {
        this.prolongPerm = prolongPerm;
    }

    public List<AdImageTO> getThumbs() {
        return thumbs;
    }

    public void setThumbs(List<AdImageTO> thumbs) {
        this.thumbs = thumbs;
    }

    public StatisticsItemTO getStats() {
        return stats;
    }

    public void setStats(StatisticsItemTO stats) {
        this.stats = stats;
    }

    public List<AdExtraParameterTO> getExtraParameters() {
        return extraParameters;
    }

    public void setExtraParameters(List<AdExtraParameterTO> extraParameters) {
        this.extraParameters = extraParameters;
    }

    public Boolean getIsHaveAccount() {
        return isHaveAccount;
    }

    public void setIsHaveAccount(Boolean isHaveAccount) {
        this.isHaveAccount = isHaveAccount;
    }

    public Long getAccountID() {
        return accountID;
    }

    public void setAccountID(Long accountID) {
        this.accountID = accountID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /** Null when the key is missing; any non-zero number is true. */
    public Boolean getIsPhoneHidden() {
        // Uses the same null-keeping conversion as the other flag getters. A null result here
        // means the payload did not say whether the phone is hidden, not that it is visible.
        return isPhoneHidden != null ? isPhoneHidden != 0 : null;
    }

    public void setIsPhoneHidden(Boolean isPhoneHidden) {
        this.isPhoneHidden = isPhoneHidden == null ? null : (isPhoneHidden ? 1 : 0);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public String getCompanyNumber() {
        return companyNumber;
    }

    public void setCompanyNumber(String companyNumber) {
        this.companyNumber = companyNumber;
    }

    public String getCommercialRegister() {
        return commercialRegister;
    }

    public void setCommercialRegister(String commercialRegister) {
        this.commercialRegister = commercialRegister;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getWebShopLink() {
        return webShopLink;
    }

    public void setWebShopLink(String webShopLink) {
        this.webShopLink = webShopLink;
    }

    public String getPhotoID() {
        return photoID;
    }

    public void setPhotoID(String photoID) {
        this.photoID = photoID;
    }

}
