package app.dependencies

/**
 * Key the app graph is registered under in the services map; no feature graph reads a member of it yet.
 */
interface DependencyProvider
