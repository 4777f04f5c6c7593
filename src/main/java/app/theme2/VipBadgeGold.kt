package app.theme2

/**
 * VipBadgeGold colour spec; resolveColor gives its value in the current scheme.
 */
data object VipBadgeGold : ColorSpec
