/*
 * Holds a single AccessCreator, exposed as a read-only property.
 */
package app.access

class AccessCreatorHolder(val accessCreator: AccessCreator)
