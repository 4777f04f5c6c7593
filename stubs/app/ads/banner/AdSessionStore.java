// Stand-in for the Chartboost SDK (not served by any registry): its internal ad session store, under the package the copied SDK sources in src/main/java/app/ads/banner name it in (app.ads.banner); only the members they call. No ad is ever served.
package app.ads.banner;

/** The SDK's ad session store; AdSdkComponents names only the type. */
public class AdSessionStore {
}
