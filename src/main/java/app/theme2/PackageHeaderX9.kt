package app.theme2

/**
 * PackageHeaderX9 colour spec; resolveColor gives its value in the current scheme.
 */
data object PackageHeaderX9 : ColorSpec
