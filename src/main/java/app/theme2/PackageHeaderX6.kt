package app.theme2

/**
 * PackageHeaderX6 colour spec; resolveColor gives its value in the current scheme.
 */
data object PackageHeaderX6 : ColorSpec
