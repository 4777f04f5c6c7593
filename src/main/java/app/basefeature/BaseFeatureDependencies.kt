package app.basefeature

/**
 * Key the app graph is registered under in the services map for base features; no feature graph reads a member of it yet.
 */
interface BaseFeatureDependencies
