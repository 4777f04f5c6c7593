// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


/** Made by MaticooDependencies and only held; the copied adapter calls no member of it. */
public final class ConsentSetter {
}
