package app.theme2

/**
 * BumpBadgeTeal colour spec; resolveColor gives its value in the current scheme.
 */
data object BumpBadgeTeal : ColorSpec
