package app.theme2

/**
 * PackageBadgeX13 colour spec; resolveColor gives its value in the current scheme.
 */
data object PackageBadgeX13 : ColorSpec
