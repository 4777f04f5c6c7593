/*
 * Turns AdTO transfer objects from the backend into AdE entities. getAd copies plain fields,
 * builds an AdExtraAccountE for the seller, and converts thumbnails and extra parameters through
 * the image and extra-parameter converters. It pulls the kufargo, VIP-end and ribbon parameters
 * into dedicated fields. When updateDictionaries is set it also resolves category and region
 * entities through the DAOs, the source of SQLException. Its last step computes location and price
 * display text through Controller, which reads fields already set on the entity, so that step must
 * stay last.
 */
package se.alvotia.belarus.models.convertor;

import android.text.TextUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.entity.AdExtraAccountE;
import se.alvotia.belarus.models.entity.UserAccountE;
import se.alvotia.belarus.models.enums.CurrencyType;
import se.alvotia.belarus.models.to.AdExtraParameterTO;
import se.alvotia.belarus.models.to.AdTO;
import se.alvotia.belarus.persistence.dao.category.CategoryEDao;
import se.alvotia.belarus.persistence.dao.region.RegionEDao;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public class AdConverter {
    /**
     * Read once when the class is initialized, so later changes to the preference are not seen
     * here.
     */
    private static final boolean IS_SLICED_PRICE = PreferencesUtils.getBooleanFromSharedPreferences("is_slice_price");

    /**
     * One AdE per AdTO in the same order; an empty list gives an empty list, and a SQLException
     * from any element stops the whole conversion.
     */
    public static List<AdE> getAdsList(UserAccountE account, List<AdTO> sourceList, boolean updateDictionaries) throws SQLException {
        List<AdE> destinationList = new ArrayList<>();
        for (AdTO source : sourceList) {
            destinationList.add(getAd(account, source, updateDictionaries));
        }
        return destinationList;
    }

    public static AdE getAd(UserAccountE account, AdTO source, boolean updateDictionaries) throws SQLException {
        AdE adE = new AdE();

        adE.setAccount(account);
        adE.setAdID(source.getAdID());
        adE.setAdListID(source.getAdListID());
        adE.setActionID(source.getActionID());
        adE.setUid(source.getUid());
        adE.setPrice(source.getPrice());
        adE.setOldPrice(source.getOldPrice());
        adE.setSubject(source.getSubject());
        adE.setBody(source.getBody());
        adE.setDate(source.getDate());
        adE.setDeleteTimeStamp(source.getDeleteTimeStamp());
        adE.setDeleteFrom(source.getDeleteFrom());
        adE.setModifiedState(source.getModifiedState());
        adE.setCurrency(source.getCurrency());
        adE.setType(source.getType());
        adE.setTypeName(source.getTypeName());
        adE.setAdStatus(source.getAdStatus());
        adE.setDbStatus(source.getDbStatus());
        adE.setIsFavorite(source.getIsFavorite());
        adE.setThumb(source.getThumb());
        // Seller data goes into a separate entity; its region and area entities are looked up only
        // when updateDictionaries is true.
        adE.setExtraAccount(getExtraAccount(source, updateDictionaries));
        adE.setRefusalReason(source.getRefusalReason());
        adE.setCategoryID(source.getCategory());
        adE.setCategoryName(source.getCategoryName());
        adE.setCategoryGroupName(source.getCategoryGroupName());
        adE.setCategoryGroupID(source.getCategoryGroup());
        adE.setRegionName(source.getRegionName());
        adE.setAreaName(source.getAreaName());
        adE.setLink(source.getLink());
        adE.setIsHighlighted(source.getIsHighlighted());
        adE.setRemunerationType(source.getRemunerationType());
        adE.setHalva(source.getHalva());
        adE.setVip(source.getVip());
        adE.setRibbon(source.getRibbon());
        adE.setCreditLink(source.getCreditLink());
        // String.valueOf turns a null area or region into the text "null" rather than null.
        adE.setArea(String.valueOf(source.getArea()));
        adE.setRegion(String.valueOf(source.getRegion()));

        adE.setSlotId(source.getSlotId());
        // Only the exact string "1" counts as true; null or any other value gives false, and
        // prolongPerm below follows the same rule.
        adE.setIsCompanyAd("1".equals((source.getIsCompanyAdStr())));


        adE.setYamsStorage(source.getYamsStorage());
        adE.setProlongPerm("1".equals(source.getProlongPerm()));

        // Without a localized type name the RU and BY names stay unset.
        if (source.getTypeNameLoc() != null) {
            adE.setTypeNameRU(source.getTypeNameLoc().getRU());
            adE.setTypeNameBY(source.getTypeNameLoc().getBY());
        }

        if (source.getThumbs() != null) {
            adE.setImages(AdImageConverter.getImageList(source.getThumbs()));
        }

        if (source.getStats() != null) {
            adE.updateStatistics(source.getStats());
        }

        // Defaults keep these fields defined when there are no extra parameters or none of the
        // special ones; the loop only overrides them.
        adE.setKufargo(false);
        adE.setHasRibbon(false);
        adE.setVipEndDate(0l);
        if (source.getExtraParameters() != null) {
            // An Iterator lets matched entries be removed from the AdTO's own list, so the special
            // entries never reach the converted extra parameters and the source list is changed.
            Iterator<AdExtraParameterTO> it = source.getExtraParameters().iterator();
            while (it.hasNext()) {
                AdExtraParameterTO aePar = it.next();
                // An entry whose param is "kufargo" is consumed whatever its id, before any id
                // check runs.
                if (!TextUtils.isEmpty(aePar.getParam()) && aePar.getParam().equals("kufargo")) {
                    adE.setKufargo(true);
                    it.remove();
                    continue;
                }
                if (!TextUtils.isEmpty(aePar.getId())) {
                    if (aePar.getId().equals("polepos_end")) {
                        // The param must hold a number; otherwise Long.valueOf throws
                        // NumberFormatException out of getAd.
                        adE.setVipEndDate(Long.valueOf(aePar.getParam()));
                        it.remove();
                    } else if (aePar.getId().equals("ribbons_end")) {
                        Long ribbonEndDate = Long.valueOf(aePar.getParam());
                        // The end value is compared with the current Unix time in seconds, e.g. an
                        // end of 1000 against a current 999 sets hasRibbon; the end date is stored
                        // either way.
                        if (ribbonEndDate > System.currentTimeMillis() / 1000) {
                            adE.setHasRibbon(true);
                        }
                        adE.setRibbonEndDate(ribbonEndDate);
                        it.remove();
                    } else if (aePar.getId().equals("ribbons")) {
                        // Overrides the ribbon copied from source.getRibbon() above.
                        adE.setRibbon(aePar.getParam());
                        it.remove();
                    }
                }
            }
            adE.setExtraParameters(AdExtraParameterConverter.getExtraParameterList(source.getExtraParameters()));
        }

        // Category ids are looked up with false and group ids with true; null ids are skipped.
        if (updateDictionaries) {
            if (source.getCategory() != null) {
                adE.setCategory(CategoryEDao.findCategory(source.getCategory(), false));
            }
            if (source.getCategoryGroup() != null) {
                adE.setCategoryGroup(CategoryEDao.findCategory(source.getCategoryGroup(), true));
            }
        }

        // Update extra fields
        adE.setCategoryAndRegionAndAreaText(Controller.getCategoryAndRegionAndArea(adE));
        // Controller formats the split price from the raw price, remuneration type and category;
        // the BYR-formatted price is kept as the old price only when it differs, otherwise
        // splitedPriceOld stays unset.
        adE.setSplitedPrice(Controller.getNewPrice(adE.getPrice(), adE.getRemunerationType(), adE.getCategoryID()));
        String price = Controller.getPrice(adE.getPrice(), CurrencyType.BYR, adE.getRemunerationType(), adE.getCategoryID());
        if (!adE.getSplitedPrice().equals(price)) {
            adE.setSplitedPriceOld(price);
        }

        return adE;
    }

    /**
     * Region is looked up with true and area with false, only when updateDictionaries is set,
     * while the raw region and area ids are always copied.
     */
    private static AdExtraAccountE getExtraAccount(AdTO source, boolean updateDictionaries) throws SQLException {
        AdExtraAccountE extraAccountE = new AdExtraAccountE();
        if (updateDictionaries) {
            if (source.getRegion() != null) {
                extraAccountE.setRegion(RegionEDao.findRegion(source.getRegion(), true));
            }
            if (source.getArea() != null) {
                extraAccountE.setArea(RegionEDao.findRegion(source.getArea(), false));
            }
        }

        extraAccountE.setIsHaveAccount(source.getIsHaveAccount());
        extraAccountE.setAccountID(source.getAccountID());
        // Same "1"-only rule as the ad's own company flag, so both entities agree.
        extraAccountE.setIsCompanyAd("1".equals(source.getIsCompanyAdStr()));
        extraAccountE.setName(source.getName());
        extraAccountE.setContactPerson(source.getContactPerson());
        extraAccountE.setPhone(source.getPhone());
        extraAccountE.setIsPhoneHidden(source.getIsPhoneHidden());
        extraAccountE.setEmail(source.getEmail());
        extraAccountE.setRegionID(source.getRegion());
        extraAccountE.setAreaID(source.getArea());
        extraAccountE.setCompanyAddress(source.getCompanyAddress());
        extraAccountE.setVatNumber(source.getVatNumber());
        extraAccountE.setCompanyNumber(source.getCompanyNumber());
        // Display text combining the ad's region and area names.
        extraAccountE.setRegionAndArea(Controller.getRegionAndArea(source.getRegionName(), source.getAreaName()));
        extraAccountE.setCommercialRegisterNumber(source.getCommercialRegister());
        extraAccountE.setShopAddress(source.getShopAddress());
        extraAccountE.setWebShopLink(source.getWebShopLink());
        extraAccountE.setPhotoID(source.getPhotoID());

        return extraAccountE;
    }
}
