package app.theme2

/**
 * BumpBadgeGreen colour spec; resolveColor gives its value in the current scheme.
 */
data object BumpBadgeGreen : ColorSpec
