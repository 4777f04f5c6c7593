/*
 * Declares the two tabs of the ads screen: my ads and paid bundles.
 */
package app.ads

sealed interface Tab {
    data object MyAds : Tab
    data object PaidBundles : Tab
}
