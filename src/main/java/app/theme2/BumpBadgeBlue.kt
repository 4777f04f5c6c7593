package app.theme2

/**
 * BumpBadgeBlue colour spec; resolveColor gives its value in the current scheme.
 */
data object BumpBadgeBlue : ColorSpec
