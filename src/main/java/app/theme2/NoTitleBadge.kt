package app.theme2

/**
 * NoTitleBadge colour spec; resolveColor gives its value in the current scheme.
 */
data object NoTitleBadge : ColorSpec
