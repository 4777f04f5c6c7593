package app.theme2

/**
 * DeleteIconColor colour spec; resolveColor gives its value in the current scheme.
 */
data object DeleteIconColor : ColorSpec
