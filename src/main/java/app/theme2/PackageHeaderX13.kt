package app.theme2

/**
 * PackageHeaderX13 colour spec; resolveColor gives its value in the current scheme.
 */
data object PackageHeaderX13 : ColorSpec
