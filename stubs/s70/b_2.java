// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package s70;

/** Chartboost's ClickEvent: the ad it is about. */
public class b_2 {
    private final String adId;
    private final Object ad;

    public b_2(String adId, Object ad) { this.adId = adId; this.ad = ad; }

    public String getAdID() { return adId; }
    public Object getAd() { return ad; }
    /** The ad the event is about. */
    public com.chartboost.sdk.ads.Ad a() { return (com.chartboost.sdk.ads.Ad) ad; }
}
