// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package r70;

/** Chartboost's DismissibleAdCallback. */
public interface c_2 extends a_2 {
    void onAdDismiss(s70.c_2 event);
}
