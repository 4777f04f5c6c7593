/*
 * Gson model of a user's account profile returned by the server, extending ResponseTO. It covers
 * personal contact data, a location given as region and area IDs with their names, company and
 * registry details, and a list of manage-email entries. Fields map through @SerializedName or
 * their own names. The phone-hidden flag is the exception: it keeps the server's "1"/"0" string
 * and is exposed as a Boolean. Accessors read and write each field without validation.
 */
package se.alvotia.belarus.models.to;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class AccountInfoTO extends ResponseTO {
    
    private Boolean isShowFirstLoginDialog;

    private String name;
    private String email;

    /**
     * Gson parses this into a Date, so the JSON text has to match the date format of the Gson
     * instance that reads it.
     */
    @SerializedName("date_of_birth")
    private Date dateOfBirth;

    /**
     * Kept as the raw server string; the accessors getIsPhoneHidden and setIsPhoneHidden convert
     * it to and from Boolean.
     */
    @SerializedName("phone_hidden")
    private String isPhoneHidden;
    @SerializedName("verified_phone")
    private String verifiedPhone;
    private String phone;

    @SerializedName("shop_address")
    private String shopAddress;

    /**
     * Also kept as a raw string, but with no Boolean conversion: callers get the server text as
     * is.
     */
    @SerializedName("company_ad")
    private String isCompanyAdStr;
    /**
     * Boxed Long, null when the key is absent.
     */
    @SerializedName("account_id")
    private Long accountID;

    @SerializedName("company_number")
    private String companyNumber;

    /**
     * Like name, email, phone and gender, the token maps through its own field name.
     */
    private String token;

    @SerializedName("region_name")
    private String regionName;

    @SerializedName("vat_number")
    private String vatNumber;

    private String gender;

    @SerializedName("egr_number")
    private String egrNumber;

    @SerializedName("egr_date")
    private String egrDate;

    @SerializedName("egr_authority")
    private String egrAuthority;

    @SerializedName("area_name")
    private String areaName;

    @SerializedName("contact_person")
    private String contactPerson;

    @SerializedName("company_address")
    private String companyAddress;

    @SerializedName("commercial_register_number")
    private String commercialRegister;

    @SerializedName("commercial_register_date")
    private String commercialRegisterDate;

    /**
     * Numeric region and area IDs mapped by their own names; regionName and areaName hold the
     * matching display names.
     */
    private Long region;
    private Long area;

    @SerializedName("web_shop_link")
    private String webShopLink;

    /**
     * Boxed Boolean, so an absent key gives null, which is distinct from false.
     */
    @SerializedName("is_account")
    private Boolean isHaveAccount;

    @SerializedName("domestic_register_number")
    private String domesticRegisterNumber;

    @SerializedName("domestic_register_date")
    private String domesticRegisterDate;

    @SerializedName("contact_phones")
    private String contactPhones;

    /**
     * The JSON key profile_image is stored here as a string ID.
     */
    @SerializedName("profile_image")
    private String photoID;

    /**
     * Each element of the JSON array is parsed into an AccountManageEmailTO; the list is null when
     * the key is missing.
     */
    @SerializedName("manage_email")
    private List<AccountManageEmailTO> manageEmailList;

    @SerializedName("partner_type")
    private String partnerType;

    public Long getAccountID() {
        return accountID;
    }

    public void setAccountID(Long accountID) {
        this.accountID = accountID;
    }

    public Long getArea() {
        return area;
    }

    public void setArea(Long area) {
        this.area = area;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String addres) {
        this.companyAddress = addres;
    }

    public String getCompanyNumber() {
        return companyNumber;
    }

    public void setCompanyNumber(String companyNumber) {
        this.companyNumber = companyNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public Long getRegion() {
        return region;
    }

    public void setRegion(Long region) {
        this.region = region;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public Boolean getIsPhoneHidden() {
        // Only the exact string "1" counts as hidden. "0", null or any other value returns false,
        // so this never returns null.
        return "1".equals(isPhoneHidden);
    }

    public void setIsPhoneHidden(Boolean isPhoneHidden) {
        // Unboxes the argument, so it needs a non-null value; true stores "1" and false stores
        // "0".
        this.isPhoneHidden = isPhoneHidden ? "1" : "0";
    }

    public String getVerifiedPhone() {
        return verifiedPhone;
    }

    public void setVerifiedPhone(String verifiedPhone) {
        this.verifiedPhone = verifiedPhone;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    /**
     * Can return null when the key was absent, unlike getIsPhoneHidden.
     */
    public Boolean getIsShowFirstLoginDialog() {
        return isShowFirstLoginDialog;
    }

    public void setIsShowFirstLoginDialog(Boolean isShowFirstLoginDialog) {
        this.isShowFirstLoginDialog = isShowFirstLoginDialog;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    /**
     * Returns the raw company-ad string without interpretation.
     */
    public String getIsCompanyAdStr() { return isCompanyAdStr; }

    public void setIsCompanyAdStr(String isCompanyAdStr) { this.isCompanyAdStr = isCompanyAdStr; }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getCommercialRegister() {
        return commercialRegister;
    }

    public void setCommercialRegister(String commercialRegister) {
        this.commercialRegister = commercialRegister;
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

    public Boolean getIsHaveAccount() {
        return isHaveAccount;
    }

    public void setIsHaveAccount(Boolean isHaveAccount) {
        this.isHaveAccount = isHaveAccount;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<AccountManageEmailTO> getManageEmailList() {
        return manageEmailList;
    }

    public void setManageEmailList(List<AccountManageEmailTO> manageEmailList) {
        this.manageEmailList = manageEmailList;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this
     * instance.
     */
    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getPhotoID() {
        return photoID;
    }

    public void setPhotoID(String photoID) {
        this.photoID = photoID;
    }

    public String getContactPhones() {
        return contactPhones;
    }

    public void setContactPhones(String contactPhones) {
        this.contactPhones = contactPhones;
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

    public void setEgrNumber(String egrNumber) {
        this.egrNumber = egrNumber;
    }

    public String getPartnerType() {
        return partnerType;
    }

    public void setPartnerType(String partnerType) {
        this.partnerType = partnerType;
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

    public String getCommercialRegisterDate() {
        return commercialRegisterDate;
    }

    public void setCommercialRegisterDate(String commercialRegisterDate) {
        this.commercialRegisterDate = commercialRegisterDate;
    }
}
