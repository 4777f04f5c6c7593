/*
 * Downloads the account's favourite ads, converts them to AdE entities and delivers them to the
 * update callback inside a ListingDataWithVip. Each transfer object is flagged as a favourite
 * before conversion, so the converted ads carry that flag. The raw reply is kept so that
 * getTotalAds can report the server's total.
 */
package se.alvotia.belarus.persistence.job;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.alvotia.belarus.connections.ACBlocketConnection;
import se.alvotia.belarus.fragments.MBaseAdsListFragment;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.convertor.AdConverter;
import se.alvotia.belarus.models.entity.AdE;
import se.alvotia.belarus.models.to.AdTO;
import se.alvotia.belarus.models.to.ListingDataTO;

public class UploadFavouritesAdsJob extends Job {

    /**
     * Stays null when the request fails or the conversion throws, and is then delivered as null.
     */
    private List<AdE> ads;
    private ListingDataTO data;

    public UploadFavouritesAdsJob(HashMap<String, Object> params, SCallback update, SCallback deleteCallBack) {
        super(params, update, deleteCallBack);
    }

    @Override
    public void execute() {
        data = ACBlocketConnection.myPagesAccountGetFavoritesAds(params);
        if (data != null && data.getAds() != null) {
            try {
                for (AdTO ad: data.getAds()) {
                    ad.setIsFavorite(true);
                }
                ads = new ArrayList<AdE>();
                ads.addAll(AdConverter.getAdsList(null, data.getAds(), false));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public long getTotalAds() {
        long result = 0;
        if (data != null && data.getTotal() != null) {
            result = data.getTotal();
        }
        // Returns 0 when the request has not run, failed, or came back without a total.
        return result;
    }

    @Override
    public void update() {
        super.update();
        // Wraps ads, which may be null after a failed request, in the listing type that the
        // callback expects.
        if (updateCallback != null) {updateCallback.run(new MBaseAdsListFragment.ListingDataWithVip(ads, null));}
    }
}
