/*
 * Single-method contract returning an Int; implementations choose where it comes from.
 */
package app.numbers

interface NumberProvider {
  fun getNumber(): Int
}
