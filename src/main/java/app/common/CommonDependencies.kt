package app.common

/**
 * Key the app graph is registered under in the services map for common features; no feature graph reads a member of it yet.
 */
interface CommonDependencies
