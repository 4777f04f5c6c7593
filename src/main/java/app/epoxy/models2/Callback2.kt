/*
 * Contract for a single no-argument callback, invoked through onAction.
 */
package app.epoxy.models2

interface Callback2 {

    fun onAction()
}
