package app.theme2

/**
 * BumpHeader colour spec; resolveColor gives its value in the current scheme.
 */
data object BumpHeader : ColorSpec
