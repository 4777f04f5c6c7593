package app.theme2

/**
 * PackagesHeader colour spec; resolveColor gives its value in the current scheme.
 */
data object PackagesHeader : ColorSpec
