package app.catalog

/**
 * Key the app graph is registered under in the services map for the catalog; no feature graph reads a member of it yet.
 */
interface CatalogDependencies
