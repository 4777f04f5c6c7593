package app.theme2

/**
 * VipHeaderX10 colour spec; resolveColor gives its value in the current scheme.
 */
data object VipHeaderX10 : ColorSpec
