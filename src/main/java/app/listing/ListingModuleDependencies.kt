package app.listing

/**
 * Key the app graph is registered under in the services map for the listing module; no feature graph reads a member of it yet.
 */
interface ListingModuleDependencies
