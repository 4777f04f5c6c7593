// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package com.chartboost.sdk.impl;

/** Chartboost's interstitial loader (the type of app.ads.banner.AdSdkComponents.interstitialLoader); the callers name only the type. */
public class h1_2 {
}
