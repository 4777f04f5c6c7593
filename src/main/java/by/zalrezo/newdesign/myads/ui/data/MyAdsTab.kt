/*
 * Enumerates the five tabs; valueOf and ordinal depend on these names and this order.
 */
package by.zalrezo.newdesign.myads.ui.data

enum class MyAdsTab {
    ACTIVE,
    PENDING_SLOT,
    INACTIVE,
    REFUSED,
    DEACTIVATED;
}
