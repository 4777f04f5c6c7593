// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.base;

import android.content.Context;
import java.util.Map;

public interface MediatedBidderTokenLoader {
    void loadBidderToken(Context context, Map<String, String> extras, MediatedBidderTokenLoadListener listener);
}
