package app.theme2

/**
 * PackageBadgeX9 colour spec; resolveColor gives its value in the current scheme.
 */
data object PackageBadgeX9 : ColorSpec
