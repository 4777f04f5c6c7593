package app.theme2

/**
 * BumpBadgeAmber colour spec; resolveColor gives its value in the current scheme.
 */
data object BumpBadgeAmber : ColorSpec
