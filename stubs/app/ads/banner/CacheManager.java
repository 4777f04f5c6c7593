// Stand-in for the Chartboost SDK (not served by any registry): its internal cache manager (CacheManagerLog's log tag), under the package the copied SDK sources in src/main/java/app/ads/banner name it in (app.ads.banner); only the members they call. No ad is ever served.
package app.ads.banner;

/** The SDK's cache manager; CacheManagerLog uses only its simple name as log tag. */
public class CacheManager {
}
