package app.visual

/**
 * Key the app graph is registered under in the services map for visual features; no feature graph reads a member of it yet.
 */
interface VisualDependencies
