/*
 * Wraps one AccessCreator instance in an immutable read-only property.
 */
package app.access

class AccessCreatorWrapper(val accessCreator: AccessCreator)
