package app.theme2

/**
 * BumpBadgeIndigo colour spec; resolveColor gives its value in the current scheme.
 */
data object BumpBadgeIndigo : ColorSpec
