package app.theme2

/**
 * HighlightHeader colour spec; resolveColor gives its value in the current scheme.
 */
data object HighlightHeader : ColorSpec
