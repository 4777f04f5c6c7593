package app.corefeature

/**
 * Key the app graph is registered under in the services map for core features; no feature graph reads a member of it yet.
 */
interface CoreFeatureDependencies
