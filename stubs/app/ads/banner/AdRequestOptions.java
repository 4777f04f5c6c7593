// Stand-in for the Chartboost SDK (not served by any registry): its internal ad request options (the orientation-lock flags app.display.OrientationUtils reads; AdSdkComponents keeps them in an AtomicReference), under the package the copied SDK sources in src/main/java/app/ads/banner name it in (app.ads.banner); only the members they call. No ad is ever served.
package app.ads.banner;

/** The SDK's ad request options: whether the ad may and should pin the screen orientation while it shows. */
public class AdRequestOptions {
    /** The ad may lock the activity's orientation; OrientationUtils locks/unlocks only when this and shouldLockOrientation are set. */
    public boolean canLockOrientation;
    /** The ad asks for the orientation to be locked. */
    public boolean shouldLockOrientation;
}
