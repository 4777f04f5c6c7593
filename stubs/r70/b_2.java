// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package r70;

/** Chartboost's BannerCallback. */
public interface b_2 extends a_2 {
}
