/*
 * Fetches listing summaries for a set of ad ids from the search backend and exposes each as an
 * ItemDataUi for messaging screens. One lazily created instance owns a Retrofit client built on
 * the shared OkHttp builder. provideAdsFromList turns the ids into one query and calls the search
 * endpoint through AdsApiRest. It then unwraps the Ads envelope into its list, where each Ad maps
 * JSON keys onto fields and formats price, thumbnail and name for display.
 */
package se.alvotia.belarus.messaging.providers;

import by.zalrezo.re.core.backend.BackendUrls;
import by.zalrezo.re.core.backend.entity.Image;

import com.google.gson.annotations.SerializedName;
import com.oblera.domain.messaging.AdProvider;
import com.oblera.domain.messaging.model.ItemDataUi;
import com.squareup.moshi.Json;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class AdsProvider implements AdProvider<AdsProvider.Ad> {
    private static AdsProvider instance;

    /**
     * Creates the instance on the first call and returns that same object later, so the Retrofit
     * client is built once.
     */
    public static AdsProvider getInstance() {
        if (instance == null) {
            instance = new AdsProvider();
        }
        return instance;
    }

    private Retrofit retrofit;

    private AdsProvider() {
        // BODY level logs full request and response bodies, not only headers, for every call made
        // through this client.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpBuilderProvider().provideBuilder()
                .addInterceptor(logging)
                .build();

        // The RxJava2 adapter created with Schedulers.io() subscribes each call on the I/O pool,
        // so the returned Observables do network work off the caller's thread.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(BackendUrls.INSTANCE.getSEARCH_API())
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    @Override
    public Observable<List<Ad>> provideAdsFromList(List<String> adIds) {
        // Builds the lsi value as "v.or:" plus the comma-joined ids, e.g. ["12","34"] gives
        // "v.or:12,34," and then "v.or:12,34".
        StringBuilder sb = new StringBuilder("v.or:");
        for (String id : adIds) {
            sb.append(id);
            sb.append(",");
        }
        // Drops the loop's trailing comma; with no ids the last character is ':', so nothing is
        // removed and the query is just "v.or:".
        int lastPosition = sb.length()-1;
        if (sb.charAt(lastPosition) == ',') sb.deleteCharAt(lastPosition);

        String query = sb.toString();
        AdsApiRest service = retrofit.create(AdsApiRest.class);
        // size asks for as many results as ids were given, and map strips the Ads wrapper.
        return service.getAdData(query, adIds.size()).map(ads -> ads.ads);
    }


    public static class Ad implements ItemDataUi {

        @Json(name = "list_id")
        private String id;

        @Json(name = "price_byn")
        private String price;

        @Json(name = "images")
        private List<Image> images;

        @Json(name = "subject")
        private String subject;

        @Json(name = "integrations")
        private List<String> integrations;

        @Override
        public String getItemId() {
            return id;
        }

        @Override
        public String getItemPrice() {
            // Only prices containing a digit are split: the last two characters become kopecks and
            // the rest roubles, e.g. "12550" gives "125р.50к.", "50" gives "50к." and "5" gives
            // "5к."; other text is returned unchanged.
            if (price.matches(".*\\d+.*")) {
                String rub = price.length() > 2 ? price.substring(0, price.length() - 2) + "р." : "";
                int kopCount = price.length() == 1 ? 1 : 2;
                String kop = price.substring(price.length() - kopCount) + "к.";
                return rub + kop;
            }
            return price;
        }

        @Override
        public String getItemImage() {
            // Thumbnail of the first image, or an empty string when the list is missing or empty.
            return images != null && images.size() > 0 ? images.get(0).getThumb() : "";
        }

        @Override
        public String getItemName() {
            return subject;
        }

        @Override
        public List<String> getItemIntegrationList() {
            return integrations;
        }
    }

    public static class Ads {

        @SerializedName(value = "ads")
        public List<Ad> ads;
    }

    public interface AdsApiRest {

        /**
         * The leading slash makes Retrofit resolve the path against the host of the base URL
         * instead of appending it to the base path.
         */
        @GET("/v1/search/rendered-paginated")
        Observable<Ads> getAdData(
                @Query(value = "lsi") String lsi,
                @Query(value = "size") int size);
    }
}
