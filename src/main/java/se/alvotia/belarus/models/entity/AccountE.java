/*
 * Holds the contact and registration details shared by account records, maps them to database
 * columns through ORMLite annotations, and carries them between Android components as a
 * Parcelable. The class is abstract, so each subclass supplies its own table and
 * Parcelable.Creator. A subclass calls the protected Parcel constructor first and then reads its
 * own fields, which matches a writeToParcel that calls this one first. Two merge methods copy
 * values from another account, either overwriting everything or filling only gaps, and a private
 * emptiness test decides what counts as a gap. Region and area are linked rows, while regionID,
 * areaID and regionAndArea live only in memory and in parcels.
 */
package se.alvotia.belarus.models.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

import se.alvotia.belarus.models.entity.region.RegionE;

public abstract class AccountE implements Parcelable {
    /**
     * These constants let the annotations below and any query code share one spelling of each
     * column name.
     */
    public static final String FIELD_ID = "_id";
    public static final String FIELD_IS_COMPANY_AD = "isCompanyAdvert";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_PHONE = "phone";
    public static final String FIELD_IS_PHONE_HIDDEN = "isPhoneHidden";
    public static final String FIELD_EMAIL = "email";
    public static final String FIELD_REGION = "region";
    public static final String FIELD_AREA = "area";
    public static final String FIELD_COMPANY_ADDRESS = "companyAddress";
    public static final String FIELD_VAT_NUMBER = "vatNumber";
    public static final String FIELD_COMPANY_NUMBER = "companyNumber";
    public static final String FIELD_CONTACT_PERSON = "contactPerson";
    public static final String FIELD_COMMERCIAL_REGISTER_NUMBER = "commercialRegisterNumber";
    public static final String FIELD_COMMERCIAL_REGISTER_DATE = "commercialRegisterDate";
    public static final String FIELD_WEB_SHOP_LINK = "webShopLink";
    public static final String FIELD_SHOP_ADDRESS = "shopAddress";
    public static final String FIELD_GENDER = "gender";
    public static final String FIELD_DATE_OF_BIRTH = "date_of_birth";
    public static final String FIELD_PHOTO_ID = "photoID";
    public static final String FIELD_VERIFIED_PHONE = "verified_phone";
    public static final String FIELD_DOMESTIC_REGISTER_NUMBER = "domestic_register_number";
    public static final String FIELD_DOMESTIC_REGISTER_DATE = "domestic_register_date";
    public static final String FIELD_EGR_NUMBER = "egr_number";
    public static final String FIELD_EGR_DATE = "egr_date";
    public static final String FIELD_EGR_AUTHORITY = "egr_authority";
    public static final String FIELD_PARTNER_TYPE = "partner_type";

    /**
     * With generatedId, the database assigns the key on insert, so a new account has a null id
     * until it is created.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    @DatabaseField(columnName = FIELD_IS_COMPANY_AD)
    private Boolean isCompanyAd;

    @DatabaseField(columnName = FIELD_NAME)
    private String name;

    @DatabaseField(columnName = FIELD_CONTACT_PERSON)
    private String contactPerson;

    @DatabaseField(columnName = FIELD_PHONE)
    private String phone;

    @DatabaseField(columnName = FIELD_IS_PHONE_HIDDEN)
    private Boolean isPhoneHidden;

    @DatabaseField(columnName = FIELD_EMAIL)
    private String email;

    /**
     * With foreignAutoRefresh, ORMLite loads the referenced region row whenever this account is
     * read, so getRegion returns a filled object rather than one that carries only its id.
     */
    @DatabaseField(columnName = FIELD_REGION, foreign = true, foreignAutoRefresh = true)
    private RegionE region;

    /**
     * Area is also a RegionE row and is loaded the same way as region.
     */
    @DatabaseField(columnName = FIELD_AREA, foreign = true, foreignAutoRefresh = true)
    private RegionE area;

    @DatabaseField(columnName = FIELD_COMPANY_ADDRESS)
    private String companyAddress;

    @DatabaseField(columnName = FIELD_VAT_NUMBER)
    private String vatNumber;

    @DatabaseField(columnName = FIELD_COMPANY_NUMBER)
    private String companyNumber;

    @DatabaseField(columnDefinition = FIELD_COMMERCIAL_REGISTER_NUMBER)
    private String commercialRegisterNumber;

    @DatabaseField(columnName = FIELD_COMMERCIAL_REGISTER_DATE)
    private String commercialRegisterDate;

    @DatabaseField(columnName = FIELD_WEB_SHOP_LINK)
    private String webShopLink;

    @DatabaseField(columnName = FIELD_SHOP_ADDRESS)
    private String shopAddress;

    @DatabaseField(columnName = FIELD_GENDER)
    private String gender;

    /**
     * DATE_STRING stores the date as formatted text in the column rather than as a number.
     */
    @DatabaseField(columnName = FIELD_DATE_OF_BIRTH, dataType = DataType.DATE_STRING)
    private Date dateOfBirth;

    @DatabaseField(columnName = FIELD_PHOTO_ID)
    private String photoID;

    @DatabaseField(columnName = FIELD_VERIFIED_PHONE)
    private String verifiedPhone;

    /**
     * These three fields have no DatabaseField, so ORMLite never saves them; they exist only in
     * memory and are carried through parcels.
     */
    private Long regionID;
    private Long areaID;
    private String regionAndArea;

    @DatabaseField(columnName = FIELD_DOMESTIC_REGISTER_NUMBER)
    private String domesticRegisterNumber;

    @DatabaseField(columnName = FIELD_DOMESTIC_REGISTER_DATE)
    private String domesticRegisterDate;

    @DatabaseField(columnName = FIELD_EGR_NUMBER)
    private String egrNumber;

    @DatabaseField(columnName = FIELD_EGR_DATE)
    private String egrDate;

    @DatabaseField(columnName = FIELD_EGR_AUTHORITY)
    private String egrAuthority;

    @DatabaseField(columnName = FIELD_PARTNER_TYPE)
    private String partnerType;

    /**
     * ORMLite needs this no-argument constructor to build instances when it reads rows.
     */
    public AccountE() {

    }

    /**
     * Overwrites this account's values with those of the given one, nulls included, so a null in
     * the source clears the field here. The id is not copied, so this object keeps its own key,
     * and regionID, areaID and regionAndArea are left as they are.
     */
    public void update(AccountE account) {
        setIsCompanyAd(account.getIsCompanyAd());
        setName(account.getName());
        setContactPerson(account.getContactPerson());
        setPhone(account.getPhone());
        setIsPhoneHidden(account.getIsPhoneHidden());
        setEmail(account.getEmail());
        setRegion(account.getRegion());
        setArea(account.getArea());
        setCompanyAddress(account.getCompanyAddress());
        setVatNumber(account.getVatNumber());
        setCompanyNumber(account.getCompanyNumber());
        setCommercialRegisterNumber(account.getCommercialRegisterNumber());
        setWebShopLink(account.getWebShopLink());
        setShopAddress(account.getShopAddress());
        setGender(account.getGender());
        setDateOfBirth(account.getDateOfBirth());
        setPhotoID(account.getPhotoID());
        setVerifiedPhone(account.getVerifiedPhone());
        setDomesticRegisterNumber(account.getDomesticRegisterNumber());
        setDomesticRegisterDate(account.getDomesticRegisterDate());
        setEgrNumber(account.getEgrNumber());
        setEgrDate(account.getEgrDate());
        setEgrAuthority(account.getEgrAuthority());
        setPartnerType(account.getPartnerType());
    }

    /**
     * Fills only the gaps in this account from the given one: a field is replaced when isEmpty
     * says so and kept otherwise. For example, a name of "" is replaced by the source's "ABC", but
     * an isPhoneHidden of false is kept even if the source has true, because only null counts as
     * empty for non-String values. The source value is not checked, so a gap may be filled with
     * null or an empty string.
     */
    public void updateOnlyEmptyFields(AccountE account) {
        if (isEmpty(getName())) {
            setName(account.getName());
        }
        if (isEmpty(getContactPerson())) {
            setContactPerson(account.getContactPerson());
        }
        if (isEmpty(getPhone())) {
            setPhone(account.getPhone());
        }
        // For a Boolean only null counts as empty, so an explicit false here is never replaced.
        if (isEmpty(getIsPhoneHidden())) {
            setIsPhoneHidden(account.getIsPhoneHidden());
        }
        if (isEmpty(getRegion())) {
            setRegion(account.getRegion());
        }
        if (isEmpty(getArea())) {
            setArea(account.getArea());
        }
        if (isEmpty(getCompanyAddress())) {
            setCompanyAddress(account.getCompanyAddress());
        }
        if (isEmpty(getVatNumber())) {
            setVatNumber(account.getVatNumber());
        }
        if (isEmpty(getCompanyNumber())) {
            setCompanyNumber(account.getCompanyNumber());
        }
        if (isEmpty(getCommercialRegisterNumber())) {
            setCommercialRegisterNumber(account.getCommercialRegisterNumber());
        }
        if (isEmpty(getCommercialRegisterDate())) {
            setCommercialRegisterDate(account.getCommercialRegisterDate());
        }
        if (isEmpty(getWebShopLink())) {
            setWebShopLink(account.getWebShopLink());
        }
        if (isEmpty(getShopAddress())) {
            setShopAddress(account.getShopAddress());
        }
        if (isEmpty(getGender())) {
            setGender(account.getGender());
        }
        // A Date counts as empty only when it is null, so any set date, even one at the epoch, is
        // kept.
        if (isEmpty(getDateOfBirth())) {
            setDateOfBirth(account.getDateOfBirth());
        }
        if (isEmpty(getVerifiedPhone())) {
            setVerifiedPhone(account.getVerifiedPhone());
        }
        if (isEmpty(getDomesticRegisterNumber())) {
            setDomesticRegisterNumber(account.getDomesticRegisterNumber());
        }
        if (isEmpty(getDomesticRegisterDate())) {
            setDomesticRegisterDate(account.getDomesticRegisterDate());
        }
        if (isEmpty(getEgrNumber())) {
            setEgrNumber(account.getEgrNumber());
        }
        if (isEmpty(getEgrDate())) {
            setEgrDate(account.getEgrDate());
        }
        if (isEmpty(getEgrAuthority())) {
            setEgrAuthority(account.getEgrAuthority());
        }
        if (isEmpty(getPartnerType())) {
            setPartnerType(account.getPartnerType());
        }
    }

    /**
     * Treats null as empty for every type, and also a String of length zero. Any other non-null
     * object, such as a Boolean, Date or RegionE, is never empty. Only an exact String class gets
     * the length test, and a value such as " " has length 1, so it is not empty.
     */
    private boolean isEmpty(Object obj) {
        if (obj == null) return true;
        boolean isEmpty = false;
        if (obj.getClass() == String.class) {
            isEmpty = ((String) obj).length() == 0;
        }
        return isEmpty;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getIsCompanyAd() {
        return isCompanyAd;
    }

    public void setIsCompanyAd(Boolean isCompanyAd) {
        this.isCompanyAd = isCompanyAd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getIsPhoneHidden() {
        return isPhoneHidden;
    }

    public void setIsPhoneHidden(Boolean isPhoneHidden) {
        this.isPhoneHidden = isPhoneHidden;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public RegionE getRegion() {
        return region;
    }

    public void setRegion(RegionE region) {
        this.region = region;
    }

    public RegionE getArea() {
        return area;
    }

    public void setArea(RegionE area) {
        this.area = area;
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

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getRegionAndArea() {
        return regionAndArea;
    }

    public void setRegionAndArea(String regionAndArea) {
        this.regionAndArea = regionAndArea;
    }

    /**
     * These are plain in-memory ids kept apart from the linked region and area rows; nothing in
     * this class keeps them in step with setRegion or setArea.
     */
    public Long getRegionID() {
        return regionID;
    }

    public void setRegionID(Long regionID) {
        this.regionID = regionID;
    }

    public Long getAreaID() {
        return areaID;
    }

    public void setAreaID(Long areaID) {
        this.areaID = areaID;
    }

    public String getCommercialRegisterNumber() {
        return commercialRegisterNumber;
    }

    public void setCommercialRegisterNumber(String commercialRegisterNumber) {
        this.commercialRegisterNumber = commercialRegisterNumber;
    }

    public String getCommercialRegisterDate() {
        return commercialRegisterDate;
    }

    public void setCommercialRegisterDate(String commercialRegisterDate) {
        this.commercialRegisterDate = commercialRegisterDate;
    }

    public String getWebShopLink() {
        return webShopLink;
    }

    public void setWebShopLink(String webShopLink) {
        this.webShopLink = webShopLink;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getPhotoID() {
        return photoID;
    }

    public void setPhotoID(String photoID) {
        this.photoID = photoID;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getVerifiedPhone() {
        return verifiedPhone;
    }

    public void setVerifiedPhone(String verifiedPhone) {
        this.verifiedPhone = verifiedPhone;
    }

    public String getDomesticRegisterNumber() {
        return domesticRegisterNumber;
    }

    public void setDomesticRegisterNumber(String domesticRegisterNumber) {
        this.domesticRegisterNumber = domesticRegisterNumber;
    }

    public String getDomesticRegisterDate() {
        return domesticRegisterDate;
    }

    public void setDomesticRegisterDate(String domesticRegisterDate) {
        this.domesticRegisterDate = domesticRegisterDate;
    }

    public String getEgrNumber() {
        return egrNumber;
    }

    public String getPartnerType() {
        return partnerType;
    }

    public void setPartnerType(String partnerType) {
        this.partnerType = partnerType;
    }

    public void setEgrNumber(String egrNumber) {
        this.egrNumber = egrNumber;
    }

    public String getEgrDate() {
        return egrDate;
    }

    public void setEgrDate(String egrDate) {
        this.egrDate = egrDate;
    }

    public String getEgrAuthority() {
        return egrAuthority;
    }

    public void setEgrAuthority(String egrAuthority) {
        this.egrAuthority = egrAuthority;
    }

    /**
     * Returning 0 means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed Integer, Boolean and Long fields because it records a
        // type tag and so can carry null, which writeInt or writeByte could not.
        dest.writeValue(this.id);
        dest.writeValue(this.isCompanyAd);
        dest.writeString(this.name);
        dest.writeString(this.contactPerson);
        dest.writeString(this.phone);
        dest.writeValue(this.isPhoneHidden);
        dest.writeString(this.email);
        // Region and area are written as nested Parcelables; a null is written as a null marker
        // and read back as null.
        dest.writeParcelable(this.region, flags);
        dest.writeParcelable(this.area, flags);
        dest.writeString(this.companyAddress);
        dest.writeString(this.vatNumber);
        dest.writeString(this.companyNumber);
        dest.writeString(this.commercialRegisterNumber);
        dest.writeString(this.commercialRegisterDate);
        dest.writeString(this.webShopLink);
        dest.writeString(this.shopAddress);
        dest.writeString(this.gender);
        // A Date cannot be written directly, so it goes as its millisecond time, with -1 marking
        // null. For example, a Date whose getTime() is 1000 is written as 1000 and read back as an
        // equal Date, while null becomes -1 and is read back as null.
        dest.writeLong(this.dateOfBirth != null ? this.dateOfBirth.getTime() : -1);
        dest.writeString(this.photoID);
        dest.writeString(this.verifiedPhone);
        dest.writeValue(this.regionID);
        dest.writeValue(this.areaID);
        dest.writeString(this.regionAndArea);
        // Any new field must be added to both lists at the same position.
        dest.writeString(this.domesticRegisterNumber);
        dest.writeString(this.domesticRegisterDate);
        dest.writeString(this.egrNumber);
        dest.writeString(this.egrDate);
        dest.writeString(this.egrAuthority);
        dest.writeString(this.partnerType);
    }

    /**
     * Rebuilds an account from a parcel by reading fields in exactly the order writeToParcel wrote
     * them, since a mismatch in order or type shifts every later read. Only a subclass constructor
     * can call it, and that constructor must do so before reading its own fields.
     */
    protected AccountE(Parcel in) {
        // readValue returns an Object that is cast back to the boxed type, and a null that was
        // written comes back as null.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isCompanyAd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.name = in.readString();
        this.contactPerson = in.readString();
        this.phone = in.readString();
        this.isPhoneHidden = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.email = in.readString();
        // The RegionE class loader is passed so that the nested Parcelable's class and its Creator
        // can be found.
        this.region = in.readParcelable(RegionE.class.getClassLoader());
        this.area = in.readParcelable(RegionE.class.getClassLoader());
        this.companyAddress = in.readString();
        this.vatNumber = in.readString();
        this.companyNumber = in.readString();
        this.commercialRegisterNumber = in.readString();
        this.commercialRegisterDate = in.readString();
        this.webShopLink = in.readString();
        this.shopAddress = in.readString();
        this.gender = in.readString();
        // Reverses the -1 convention used when writing.
        long tmpDateOfBirth = in.readLong();
        this.dateOfBirth = tmpDateOfBirth == -1 ? null : new Date(tmpDateOfBirth);
        this.photoID = in.readString();
        this.verifiedPhone = in.readString();
        this.regionID = (Long) in.readValue(Long.class.getClassLoader());
        this.areaID = (Long) in.readValue(Long.class.getClassLoader());
        this.regionAndArea = in.readString();
        // The register and partner fields come last, matching their place at the end of
        // writeToParcel.
        this.domesticRegisterNumber = in.readString();
        this.domesticRegisterDate = in.readString();
        this.egrNumber = in.readString();
        this.egrDate = in.readString();
        this.egrAuthority = in.readString();
        this.partnerType = in.readString();
    }

}
