package app.theme2

/**
 * ComplaintColor colour spec; resolveColor gives its value in the current scheme.
 */
data object ComplaintColor : ColorSpec
