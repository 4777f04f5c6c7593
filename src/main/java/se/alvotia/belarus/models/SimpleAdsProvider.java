/*
 * Fetches ad summaries for a list of ids from a REST endpoint and returns them through the
 * AdProvider interface. The ids are joined into one query parameter, and the RxJava 1 response
 * from Retrofit is awaited inside an RxJava 2 Observable. Ad maps the JSON fields onto ItemDataUi.
 */
package se.alvotia.belarus.models;

import com.google.gson.annotations.SerializedName;
import com.oblera.domain.messaging.AdProvider;
import com.oblera.domain.messaging.model.ItemDataUi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class SimpleAdsProvider implements AdProvider<SimpleAdsProvider.Ad>
{
    /**
     * The JSON envelope of the response. Only the ads list is read here, and status is not used.
     */
    public static class Ads
    {
        @SerializedName("status")
        public String status;
        @SerializedName("ads")
        public List<Ad> ads;
    }

    public static class Ad implements ItemDataUi
    {
        @SerializedName("id")
        private String id;
        @SerializedName("price")
        private String price;
        @SerializedName("image")
        private String image;
        @SerializedName("subject")
        private String subject;
        /**
         * The JSON key "userId" fills the owner field.
         */
        @SerializedName("userId")
        private String owner;

        @Override
        public String getItemId() {
            return id;
        }

        /** The owner of the ad (model.ItemDataUi has no owner; kept for the ad's readers). */
        public String getItemOwnerId() {
            return owner;
        }

        @Override
        public String getItemPrice() {
            return price;
        }

        @Override
        public String getItemImage() {
            return image;
        }

        /** The ad list answers no integrations for an ad. */
        @Override
        public List<String> getItemIntegrationList() {
            return Collections.emptyList();
        }

        @Override
        public String getItemName() {
            return subject;
        }
    }
    /**
     * Retrofit interface for GET /ad_list with the ids passed as a single comma-separated query
     * value.
     */
    public interface AdsApiRest
    {
        @GET("/ad_list")
        Observable<Ads> getAdData(@Query("ids") String ids);
    }

    /**
     * One adapter per provider, set to log full requests and responses.
     */
    private final RestAdapter restAdapter = new RestAdapter.Builder()
            .setLogLevel(RestAdapter.LogLevel.FULL)
            .setEndpoint("https://www.marketplace.example/api/v1/messaging/")
            .build();

    @Override
    public io.reactivex.Observable<List<Ad>> provideAdsFromList(List<String> listOfIds)
    {
        // Joins the ids with commas and trims the trailing comma. For example, ["7", "9"] becomes
        // "7,9", and an empty list becomes "".
        String ids = "";
        for (String id : listOfIds)
        {
            ids += id + ",";
        }
        if (ids.endsWith(","))
        {
            ids = ids.substring(0, ids.length()-1);
        }
        AdsApiRest adsApiRest = restAdapter.create(AdsApiRest.class);
        // Retrofit 1 answers with an RxJava 1 Observable; AdProvider hands out an RxJava 2 one, which
        // runs the request when it is subscribed.
        final String query = ids;
        // toBlocking().first() holds the subscribing thread until the single response is mapped,
        // so the request runs on whatever thread subscribes.
        return io.reactivex.Observable.fromCallable(() -> adsApiRest.getAdData(query).map(new Func1<Ads, List<Ad>>() {
            @Override
            public List<Ad> call(Ads ads) {
                // The ads are copied into a new ArrayList, which is the list that gets emitted.
                List<Ad> adList = new ArrayList<>();
                for (Ad ad : ads.ads)
                {
                    adList.add(ad);
                }
                return adList;
            }
        }).toBlocking().first());
    }
}
