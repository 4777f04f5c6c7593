// Stand-in for the Chartboost SDK (not served by any registry): its internal network monitor (NetworkMonitorLog's log tag; not the project's app.network3.NetworkMonitor), under the package the copied SDK sources in src/main/java/app/ads/banner name it in (app.ads.banner); only the members they call. No ad is ever served.
package app.ads.banner;

/** The SDK's network monitor; NetworkMonitorLog uses only its simple name as log tag. */
public class NetworkMonitor {
}
