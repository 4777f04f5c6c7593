package app.complaint

/**
 * What the complaint screens take from the app graph. Their Dagger components are not present, so no member is read from it yet.
 */
interface ComplaintDependencies
