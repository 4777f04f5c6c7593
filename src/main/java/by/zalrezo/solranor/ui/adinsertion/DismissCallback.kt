/*
 * Declares a single no-argument hook to run when something is dismissed.
 */
package by.zalrezo.solranor.ui.adinsertion

interface DismissCallback {

  fun onDismiss()

}
