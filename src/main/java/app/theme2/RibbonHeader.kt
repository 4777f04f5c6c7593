package app.theme2

/**
 * RibbonHeader colour spec; resolveColor gives its value in the current scheme.
 */
data object RibbonHeader : ColorSpec
