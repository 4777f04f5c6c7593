/*
 * Declares an open, empty base class that MathUtils extends.
 */
package app.math

open class MathBase
