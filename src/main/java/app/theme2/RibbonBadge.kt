package app.theme2

/**
 * RibbonBadge colour spec; resolveColor gives its value in the current scheme.
 */
data object RibbonBadge : ColorSpec
