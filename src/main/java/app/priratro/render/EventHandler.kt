/*
 * Declared as a fun interface, so a lambda can serve as the handler.
 */
package app.priratro.render

fun interface EventHandler {
    fun handleEvent(event: UiEvent)
}
