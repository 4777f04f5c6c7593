// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package r70;

/** Chartboost's InterstitialCallback. */
public interface d_2 extends c_2 {
}
