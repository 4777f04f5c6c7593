/*
 * Declares one read-only string value that implementers must expose.
 */
package common

interface ValueProvider {
    public val value: String
}
