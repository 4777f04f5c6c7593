/*
 * Builds a UserAccountE from either the AccountInfoTO transfer object or the library Account
 * model, copying profile and company fields mostly one to one. Both overloads first resolve the
 * region and area IDs to stored RegionE rows through RegionEDao, which is why they throw
 * SQLException, and a missing ID leaves that field null. The transfer object gives the company
 * flag as a string, a ready birth date and a manage-email list. The model gives booleans, a local
 * birth date, a gender and partner type that need turning into text, and no manage-email list.
 */
package se.alvotia.belarus.models.convertor;

import by.zalrezo.account.model.Account;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.entity.UserAccountManageEmailE;
import se.alvotia.belarus.models.entity.region.RegionE;
import se.alvotia.belarus.models.to.AccountInfoTO;
import se.alvotia.belarus.models.to.AccountManageEmailTO;
import se.alvotia.belarus.persistence.dao.region.RegionEDao;

public class UserAccountConverter {

    public static UserAccountE getAccount(AccountInfoTO accountInfoTO) throws SQLException {

        UserAccountE accountE = new UserAccountE();

        // Both lookups run before any field is copied, so a failing query throws without returning
        // a partly filled entity.
        RegionE region = (accountInfoTO.getRegion() != null) ? RegionEDao.findRegion(accountInfoTO.getRegion(), true) : null;
        RegionE area = (accountInfoTO.getArea() != null) ? RegionEDao.findRegion(accountInfoTO.getArea(), false) : null;

        accountE.setAccountID(accountInfoTO.getAccountID());
        // Only the exact string "1" marks a company, so null, "0" or any other text gives false.
        accountE.setIsCompanyAd("1".equals(accountInfoTO.getIsCompanyAdStr()));
        accountE.setName(accountInfoTO.getName());
        accountE.setContactPerson(accountInfoTO.getContactPerson());
        accountE.setPhone(accountInfoTO.getPhone());
        accountE.setIsPhoneHidden(accountInfoTO.getIsPhoneHidden());
        accountE.setEmail(accountInfoTO.getEmail());
        accountE.setRegion(region);
        accountE.setArea(area);
        accountE.setCompanyAddress(accountInfoTO.getCompanyAddress());
        accountE.setVatNumber(accountInfoTO.getVatNumber());
        accountE.setCompanyNumber(accountInfoTO.getCompanyNumber());
        accountE.setCommercialRegisterNumber(accountInfoTO.getCommercialRegister());
        accountE.setCommercialRegisterDate(accountInfoTO.getCommercialRegisterDate());
        accountE.setShopAddress(accountInfoTO.getShopAddress());
        accountE.setWebShopLink(accountInfoTO.getWebShopLink());
        accountE.setGender(accountInfoTO.getGender());
        accountE.setDateOfBirth(accountInfoTO.getDateOfBirth());
        accountE.setPhotoID(accountInfoTO.getPhotoID());
        accountE.setVerifiedPhone(accountInfoTO.getVerifiedPhone());
        accountE.setDomesticRegisterNumber(accountInfoTO.getDomesticRegisterNumber());
        accountE.setDomesticRegisterDate(accountInfoTO.getDomesticRegisterDate());
        accountE.setEgrNumber(accountInfoTO.getEgrNumber());
        accountE.setEgrAuthority(accountInfoTO.getEgrAuthority());
        accountE.setEgrDate(accountInfoTO.getEgrDate());
        accountE.setPartnerType(accountInfoTO.getPartnerType());

        // The manage-email list is converted only when it was sent; otherwise the collection is
        // left unset.
        if (accountInfoTO.getManageEmailList() != null) {
            accountE.setAccountManageEmailCollection(getAccountManageEmailDataList(accountInfoTO.getManageEmailList()));
        }

        return accountE;
    }

    public static UserAccountE getAccount(Account account) throws SQLException {

        UserAccountE accountE = new UserAccountE();

        RegionE region = (account.getRegion() != null) ? RegionEDao.findRegion(account.getRegion(), true) : null;
        RegionE area = (account.getArea() != null) ? RegionEDao.findRegion(account.getArea(), false) : null;

        accountE.setAccountID(account.getId());
        accountE.setIsCompanyAd(account.isCompany());
        accountE.setName(account.getName());
        accountE.setContactPerson(account.getContactPerson());
        accountE.setPhone(account.getPhone());
        accountE.setIsPhoneHidden(account.isPhoneHidden());
        accountE.setEmail(account.getEmail());
        accountE.setRegion(region);
        accountE.setArea(area);
        accountE.setCompanyAddress(account.getCompanyAddress());
        accountE.setVatNumber(account.getVatNumber());
        accountE.setCompanyNumber(account.getCompanyNumber());
        accountE.setCommercialRegisterNumber(account.getCommercialRegisterNumber());
        accountE.setCommercialRegisterDate(account.getCommercialRegisterDate());
        accountE.setShopAddress(account.getShopAddress());
        accountE.setWebShopLink(account.getWebShopLink());
        accountE.setGender(String.valueOf(account.getGender()));

        if (account.getDateOfBirth() != null) {
            // A birth date becomes the last nanosecond of that day in the device's default time
            // zone and is then converted to a Date. Date keeps milliseconds, so the value reads
            // 23:59:59.999 local time on that day. A null birth date leaves the field unset.
            accountE.setDateOfBirth(DateTimeUtils.toDate(account.getDateOfBirth().atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant()));
        }

        accountE.setPhotoID(account.getPhotoId());
        accountE.setVerifiedPhone(account.getVerifiedPhone());
        accountE.setDomesticRegisterNumber(account.getDomesticRegisterNumber());
        accountE.setDomesticRegisterDate(account.getDomesticRegisterDate());
        accountE.setEgrNumber(account.getEgrNumber());
        accountE.setEgrAuthority(account.getEgrAuthority());
        accountE.setEgrDate(account.getEgrDate());

        // The partner type is stored as its toString text, and only when present.
        if (account.getPartnerType() != null) {
            accountE.setPartnerType(account.getPartnerType().toString());
        }

        return accountE;
    }

    /**
     * Produces one entity per transfer object, in input order.
     */
    private static List<UserAccountManageEmailE> getAccountManageEmailDataList(List<AccountManageEmailTO> accountManageEmailTOs) {

        List<UserAccountManageEmailE> accountManageEmails = new ArrayList<>();

        for (AccountManageEmailTO accountManageEmailTO : accountManageEmailTOs) {
            accountManageEmails.add(getAccountManageEmailData(accountManageEmailTO));
        }

        return accountManageEmails;

    }

    private static UserAccountManageEmailE getAccountManageEmailData(AccountManageEmailTO accountManageEmailTO) {

        UserAccountManageEmailE accountManageEmail = new UserAccountManageEmailE();

        accountManageEmail.setParameterID(accountManageEmailTO.getId());
        accountManageEmail.setValue(accountManageEmailTO.getValue());

        // The BY and RU labels are copied only when a localized label object exists; otherwise
        // both stay unset.
        if (accountManageEmailTO.getLabelLoc() != null) {
            accountManageEmail.setLabelBY(accountManageEmailTO.getLabelLoc().getBY());
            accountManageEmail.setLabelRU(accountManageEmailTO.getLabelLoc().getRU());
        }

        return accountManageEmail;

    }
}
