package app.theme2

/**
 * VipHeader colour spec; resolveColor gives its value in the current scheme.
 */
data object VipHeader : ColorSpec
