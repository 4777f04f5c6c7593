/*
 * Declares an empty marker interface with no members to implement.
 */
package by.zalrezo.analytics

interface Tracker
