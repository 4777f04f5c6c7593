package app.theme2

/**
 * PackageBadgeX6 colour spec; resolveColor gives its value in the current scheme.
 */
data object PackageBadgeX6 : ColorSpec
