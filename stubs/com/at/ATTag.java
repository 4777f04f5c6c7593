// Stand-in for the AT Internet (XiTi) tag SDK's com.at.ATTag (not served by any registry): only the members this
// project calls (by.zalrezo.analytics.xiti.XitiAnalytics.init). It keeps the subdomain, site id and debug flag it is
// given; nothing is sent.
package com.at;

import android.content.Context;

public class ATTag {

    private static ATTag instance;

    private final String subdomain;
    private final String siteId;
    private boolean debug;

    private ATTag(String subdomain, String siteId) {
        this.subdomain = subdomain;
        this.siteId = siteId;
    }

    /** Sets up the tagger for the given subdomain and site and returns it (the last one set up). */
    public static synchronized ATTag init(Context context, String subdomain, String siteId) {
        instance = new ATTag(subdomain, siteId);
        return instance;
    }

    public ATTag setModeDebug(boolean debug) {
        this.debug = debug;
        return this;
    }
}
