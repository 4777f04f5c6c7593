package app.theme2

/**
 * BumpBadgeRed colour spec; resolveColor gives its value in the current scheme.
 */
data object BumpBadgeRed : ColorSpec
