/*
 * Sends an add-to-favourites or remove-from-favourites request for one ad, then reports the change
 * as an analytics event. execute first stores the server reply in the inherited response field. It
 * then builds an AnalyticsAdvert from the AdE and passes it to the Pulse tracker together with the
 * new favourite state. The analytics step runs whatever the reply was, and every failure inside it
 * is caught and logged, so it cannot block or undo the request.
 */
package se.alvotia.belarus.persistence.job;

import by.zalrezo.analytics.entity.AnalyticsAdvert;
import by.zalrezo.analytics.pulse.PulseAnalyticsAndroid;
import by.zalrezo.re.sharedmodels.utils.AdvertUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.entity.AdImageE;
import se.alvotia.belarus.models.enums.AdType;
import se.alvotia.belarus.models.enums.CurrencyType;

import timber.log.Timber;

public class FavoriteAddJob extends Job {

    /**
     * True selects the add endpoint and false the remove endpoint; the same value is sent as the
     * state in the analytics event.
     */
    private boolean isFavorite;
    /**
     * Used only to fill the analytics event; the request itself is built from params.
     */
    private AdE ad;

    public FavoriteAddJob(AdE ad, HashMap<String, Object> params, boolean isFavorite, SCallback update, SCallback delateCallBack) {
        super(params, update, delateCallBack);
        this.isFavorite = isFavorite;
        this.ad = ad;
    }

    @Override
    public void execute() {
        if (isFavorite) {
            response = ACBlocketConnection.myPagesAccountAddToFavorites(params);
        }else{
            response = ACBlocketConnection.myPagesAccountRemoveFromFavorites(params);
        }

        // Runs even when the request failed or returned null, because the reply is not checked
        // before this call.
        sendFavoriteEventInPulse(ad, isFavorite);
    }

    private void sendFavoriteEventInPulse(AdE ad, Boolean isFavorite) {
        try {
            AnalyticsAdvert.Type type = null;
            // Ad types s and a are reported as SELL; every other type, including null, falls
            // through to RENT.
            if (ad.getType() == AdType.s || ad.getType() == AdType.a) {
                type = AnalyticsAdvert.Type.SELL;
            } else {
                type = AnalyticsAdvert.Type.RENT;
            }

            // Only these three currencies map to a code; any other value leaves the currency null
            // in the event.
            String sCurrency = null;
            if (ad.getCurrency() == CurrencyType.BYR) {
                sCurrency = "BYR";
            } else if (ad.getCurrency() == CurrencyType.EUR) {
                sCurrency = "EUR";
            } else if (ad.getCurrency() == CurrencyType.USD) {
                sCurrency = "USD";
            }


            AnalyticsAdvert.UserType userType = AnalyticsAdvert.UserType.PRIVATE;

            if (ad.isCompanyAd()) {
                userType = AnalyticsAdvert.UserType.PRO;
            }

            Double price = null;
            try {
                // The stored price is divided by 10000, so a stored 1500000 is sent as 150.0; a
                // missing or unparsable price is logged and sent as null.
                price = (double) Double.valueOf(ad.getPrice()) / 10000.0;
            } catch (Exception e) {
                Timber.e(e);
            }


            // Uses the device's default time zone; a null date throws here, and the outer catch
            // then drops the whole event.
            ZonedDateTime zonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(ad.getDate().getTime()), ZoneId.systemDefault());

            Long regionId = null;

            try {
                // Region and area are parsed in separate try blocks, so a bad value in one leaves
                // only that id null.
                regionId = Long.valueOf(ad.getRegion());
            } catch (Exception e) {
                Timber.e(e);
            }
            Long areaId = null;
            try {
                areaId = Long.valueOf(ad.getArea());
            } catch (Exception e) {
                Timber.e(e);
            }
            List<String> imagesIds = new ArrayList<>();
            if (ad.getImages() != null && ad.getImages().size() > 0) {
                for (AdImageE adImage : ad.getImages()) {
                    imagesIds.add(adImage.getImageID());
                }
            }
            boolean hasVips = false;
            // Any failure while reading the VIP flag is ignored, and the event then reports false.
            try {
                hasVips = ad.getVip();
            } catch (Exception e) {

            }
            Long accountId = null;
            if (ad.getAccount() != null && (ad.getAccount().getAccountID() != null)) {
                accountId = ad.getAccount().getAccountID();
            }

            // These are positional arguments, so they must follow the AnalyticsAdvert constructor
            // order exactly; the empty string and the trailing nulls, flags and -1 fill fields
            // this event does not supply.
            AnalyticsAdvert analyticsAdvert = new AnalyticsAdvert(
                    ad.getAdID(),
                    ad.getAdListID(),
                    ad.getSubject(),

                    AdvertUtils.getParentId(ad.getCategoryID()),
                    ad.getCategoryName(),
                    type,
                    sCurrency,
                    userType,
                    price,
                    zonedDateTime,
                    ad.getCategoryID(),
                    ad.isCompanyAd(),
                    regionId,
                    ad.getRegionName(),
                    areaId,
                    ad.getAreaName(),
                    null,
                    null,
                    imagesIds,
                    hasVips,
                    null,
                    accountId,
                    "",
                    false,
                    // The remaining parameters at AnalyticsAdvert's own defaults (Java cannot skip them).
                    null, null, null, null, null, false, false, null, null, false, null, false, -1,
                    null, null, null, null, null
            );

            PulseAnalyticsAndroid.INSTANCE.logFavoriteAdvertEvent(analyticsAdvert, isFavorite);
        } catch (Exception ex) {
            // Catching every exception here keeps analytics errors from leaving execute.
            Timber.e(ex);
        }
    }
}
