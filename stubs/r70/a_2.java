// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package r70;

import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ShowError;

/** Chartboost's AdCallback: what every ad format reports. */
public interface a_2 {
    void onAdClicked(s70.b_2 event, ClickError error);
    void onAdLoaded(s70.a_2 event, CacheError error);
    void onAdRequestedToShow(s70.f_2 event);
    void onAdShown(s70.f_2 event, ShowError error);
    void onImpressionRecorded(s70.d_2 event);
}
