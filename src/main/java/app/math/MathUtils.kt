/*
 * Declares a final, empty subclass of MathBase with no added members.
 */
package app.math

class MathUtils : MathBase()
