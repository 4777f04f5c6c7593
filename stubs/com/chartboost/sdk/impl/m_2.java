// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package com.chartboost.sdk.impl;

/** Chartboost's banner loader (the type of app.ads.banner.AdSdkComponents.bannerLoader); the callers name only the type. */
public class m_2 {
}
